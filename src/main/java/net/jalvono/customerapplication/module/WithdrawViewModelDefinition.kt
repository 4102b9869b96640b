/*
 * Gives Koin a definition lambda that builds WithdrawViewModel around the RepositoryInterface
 * resolved from the scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.view_model.WithdrawViewModel
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are unused, and the repository lookup matches the other view-model definitions.
 */
val WithdrawViewModelDefinition: Function2<Scope, DefinitionParameters, WithdrawViewModel> = { scope, _ ->
    WithdrawViewModel(scope.get<RepositoryInterface>())
}
