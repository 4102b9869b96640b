package net.jalvono.customerapplication.module

import androidx.room.Room

import net.jalvono.customerapplication.application.MyApp
import net.jalvono.trendypalbusinesslogic.repository.local_db.AppDatabase
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object ShopWithBadgeDaoProvider : (Scope, DefinitionParameters) -> ShopWithBadgeDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopWithBadgeDao {
        val appContext = MyApp.getInstance()
        // The name must match the other local_db providers so they open the same file. A schema
        // version change without a migration wipes stored rows.
        val appDatabase = Room.databaseBuilder(
            appContext,
            AppDatabase::class.java, "local_db"
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        return appDatabase.shopWithBadgeDao()
    }
}
