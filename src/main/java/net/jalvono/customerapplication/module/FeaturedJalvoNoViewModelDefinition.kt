/*
 * Builds FeaturedJalvoNoViewModel for Koin from one dependency, resolved from the scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.featured_trendy_pal_page_activity.view_model.FeaturedJalvoNoViewModel
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 *Koin definitions for view models that have simplest constructor
 *
 */
internal object FeaturedJalvoNoViewModelDefinition : Function2<Scope, DefinitionParameters, FeaturedJalvoNoViewModel> {
    /**
     * The repository is requested by its interface type, so any binding registered for
     * RepositoryInterface is injected.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters)
            = FeaturedJalvoNoViewModel(scope.get<RepositoryInterface>())
}
