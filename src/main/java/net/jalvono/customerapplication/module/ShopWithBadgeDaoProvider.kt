package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.local_db.AppDatabase
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the DAO from the one AppDatabase the module builds, so all local_db DAOs share it.
 */
internal object ShopWithBadgeDaoProvider : (Scope, DefinitionParameters) -> ShopWithBadgeDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopWithBadgeDao {
        return scope.get<AppDatabase>().shopWithBadgeDao()
    }
}
