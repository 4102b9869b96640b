package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.local_db.AppDatabase
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the DAO from the one AppDatabase the module builds, so all local_db DAOs share it.
 */
internal object AddMoneyDaoProvider : (Scope, DefinitionParameters) -> AddMoneyDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddMoneyDao {
        return scope.get<AppDatabase>().addMoneyDao()
    }
}
