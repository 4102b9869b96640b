/*
 * Gives Koin a definition lambda that constructs a FeaturedTrendyPalsDaoImpl.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals.FeaturedTrendyPalsDaoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The scope and the parameters are both unused, because the DAO takes no dependencies.
 */
val FeaturedTrendyPalsDaoDefinition: Function2<Scope, DefinitionParameters, FeaturedTrendyPalsDaoImpl> = {
    _, _ -> FeaturedTrendyPalsDaoImpl()
}
