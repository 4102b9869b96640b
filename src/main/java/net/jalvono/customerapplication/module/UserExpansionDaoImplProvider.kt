/*
 * Makes a UserExpansionDaoImpl through its no-argument constructor whenever Koin invokes this
 * definition. The scope and the definition parameters are left unused.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.user_expansion.UserExpansionDaoImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserExpansionDaoImplProvider : (Scope, DefinitionParameters) -> UserExpansionDaoImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserExpansionDaoImpl {
        return UserExpansionDaoImpl()
    }

}
