/*
 * Gives Koin a definition lambda that constructs a ShopInvitesDaoImpl.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.shop_invites.ShopInvitesDaoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This needs nothing from the scope or the parameters.
 */
val ShopInvitesDaoDefinition: Function2<Scope, DefinitionParameters, ShopInvitesDaoImpl> = { _, _ ->
    ShopInvitesDaoImpl()
}
