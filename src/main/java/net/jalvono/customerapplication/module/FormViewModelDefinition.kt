/*
 * Gives Koin a definition lambda that builds FormViewModel from a repository resolved out of the
 * scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModel
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This fails if no RepositoryInterface is registered in Koin, and the parameters go unused.
 */
val FormViewModelDefinition: Function2<Scope, DefinitionParameters, FormViewModel> = { scope, _ ->
    FormViewModel(scope.get<RepositoryInterface>())
}
