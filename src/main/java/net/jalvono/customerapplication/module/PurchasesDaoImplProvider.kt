/*
 * Gives Koin a newly constructed PurchasesDaoImpl on each call. It takes no dependencies from the
 * scope and ignores any definition parameters.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.purchases.PurchasesDaoImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PurchasesDaoImplProvider : (Scope, DefinitionParameters) -> PurchasesDaoImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchasesDaoImpl {
        return PurchasesDaoImpl()
    }

}
