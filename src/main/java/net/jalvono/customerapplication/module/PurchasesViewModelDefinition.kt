/*
 * Gives Koin a definition lambda that builds PurchasesViewModel from a repository resolved out of
 * the calling scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.view_model.PurchasesViewModel
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored.
 */
val PurchasesViewModelDefinition: Function2<Scope, DefinitionParameters, PurchasesViewModel> = { scope, _ ->
    PurchasesViewModel(scope.get<RepositoryInterface>())
}
