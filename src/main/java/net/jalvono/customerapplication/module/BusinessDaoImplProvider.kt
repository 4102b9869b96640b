/*
 * Builds a BusinessDaoImpl with its no-argument constructor whenever Koin calls this definition,
 * and resolves nothing from the scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.business.BusinessDaoImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BusinessDaoImplProvider : (Scope, DefinitionParameters) -> BusinessDaoImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BusinessDaoImpl {
        return BusinessDaoImpl()
    }

}
