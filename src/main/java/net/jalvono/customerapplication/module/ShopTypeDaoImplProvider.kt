/*
 * Supplies a new ShopTypeDaoImpl on each invocation, using its no-argument constructor and
 * ignoring both arguments Koin hands to the function.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.shop_type_dao.ShopTypeDaoImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopTypeDaoImplProvider : (Scope, DefinitionParameters) -> ShopTypeDaoImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopTypeDaoImpl {
        return ShopTypeDaoImpl()
    }

}
