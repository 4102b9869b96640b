/*
 * Gives Koin a definition lambda that builds RewardsViewModel, handing it the RepositoryInterface
 * resolved from the scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.view_model.RewardsViewModel
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution fails if no repository is registered.
 */
val RewardsViewModelDefinition: Function2<Scope, DefinitionParameters, RewardsViewModel> = { scope, _ ->
    RewardsViewModel(scope.get<RepositoryInterface>())
}
