package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.local_db.AppDatabase
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the DAO from the one AppDatabase the module builds, so all local_db DAOs share it.
 */
internal object ShopsCacheDaoProvider : (Scope, DefinitionParameters) -> ShopsCacheDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopsCacheDao {
        return scope.get<AppDatabase>().shopsCacheDao()
    }
}
