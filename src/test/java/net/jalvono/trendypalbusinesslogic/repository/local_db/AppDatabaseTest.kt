/*
 * Checks the Room DAOs on an in-memory AppDatabase: per-user pending add-money rows, the cached
 * shops list, and shop badges observed through LiveData. The builder runs queries on the calling
 * thread, so each DAO call has finished when it returns. The database is closed after every test.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db

import android.os.Looper
import androidx.room.Room
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoney
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadge
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopCache
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    /**
     * With the inline query executor, LiveData queries run without background threads, though the
     * main looper still has to be idled to deliver their results.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()

    @After
    fun close() = db.close()

    @Test
    fun addMoneyIsKeptPerUserUntilDeleted() {
        val dao = db.addMoneyDao()
        assertNull(dao.findByUserId("u1"))
        dao.insertAddMoney(AddMoney("u1", 12.5))
        dao.insertAddMoney(AddMoney("u2", 3.0))
        assertEquals(12.5, dao.findByUserId("u1")!!.amountOfMoneyToAdd, 0.0)
        // One row per user: a second insert for the same user is refused.
        assertTrue(runCatching { dao.insertAddMoney(AddMoney("u1", 1.0)) }.isFailure)
        dao.deleteByUserId("u1")
        assertNull(dao.findByUserId("u1"))
        assertEquals(3.0, dao.findByUserId("u2")!!.amountOfMoneyToAdd, 0.0)
    }

    @Test
    fun theShopsCacheIsReplacedWhole() {
        val dao = db.shopsCacheDao()
        dao.insertAllShopsList(listOf(ShopCache(shopAsJson = "{a}"), ShopCache(shopAsJson = "{b}")))
        dao.insertShop(ShopCache(shopAsJson = "{c}"))
        // The test does not rely on read order, so the texts are sorted before comparing.
        assertEquals(listOf("{a}", "{b}", "{c}"), dao.getAllCachedShops().map { it.shopAsJson }.sorted())
        dao.deleteAllCachedShops()
        assertEquals(0, dao.getAllCachedShops().size)
    }

    @Test
    fun shopBadgesReachTheirObserver() {
        val dao = db.shopWithBadgeDao()
        var seen: List<ShopWithBadge>? = null
        dao.getAllShopWithBadge().observeForever { seen = it }
        val row = ShopWithBadge("s1", "gold", "img", "Ann")
        dao.insertAllShopsList(listOf(row, ShopWithBadge("s2")))
        // The LiveData update is posted to the main looper; idling it delivers the new list to the
        // observer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(row, ShopWithBadge("s2")), seen!!.toSet())
        // A duplicate shopId fails the whole batch.
        assertTrue(runCatching { dao.insertAllShopsList(listOf(ShopWithBadge("s3"), ShopWithBadge("s1"))) }.isFailure)
        dao.deleteAllShopWithBadge()
        shadowOf(Looper.getMainLooper()).idle()
        // After the delete, the observer receives an empty list, not null.
        assertEquals(emptyList<ShopWithBadge>(), seen)
    }
}
