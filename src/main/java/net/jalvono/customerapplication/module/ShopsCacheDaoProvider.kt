package net.jalvono.customerapplication.module

import androidx.room.Room

import net.jalvono.customerapplication.application.MyApp
import net.jalvono.trendypalbusinesslogic.repository.local_db.AppDatabase
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object ShopsCacheDaoProvider : (Scope, DefinitionParameters) -> ShopsCacheDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopsCacheDao {
        val appContext = MyApp.getInstance()
        // Each invoke builds another database object on the same local_db file, so the name must
        // stay identical across these providers.
        val appDatabase = Room.databaseBuilder(
            appContext,
            AppDatabase::class.java, "local_db"
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        return appDatabase.shopsCacheDao()
    }
}
