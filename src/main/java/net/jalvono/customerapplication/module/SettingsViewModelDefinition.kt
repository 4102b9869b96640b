/*
 * Gives Koin a definition lambda that constructs SettingsViewModel with the scope's
 * RepositoryInterface.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.home_screen_activity.navigation.settings.view_model.SettingsViewModel
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Any DefinitionParameters passed at injection are discarded, and only the scope is read.
 */
val SettingsViewModelDefinition: Function2<Scope, DefinitionParameters, SettingsViewModel> = { scope, _ ->
    SettingsViewModel(scope.get<RepositoryInterface>())
}
