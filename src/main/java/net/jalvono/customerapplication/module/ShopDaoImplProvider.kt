/*
 * Constructs a ShopDaoImpl with no arguments whenever Koin runs this definition, whatever the
 * scope contains.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.shop.ShopDaoImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopDaoImplProvider : (Scope, DefinitionParameters) -> ShopDaoImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopDaoImpl {
        return ShopDaoImpl()
    }

}
