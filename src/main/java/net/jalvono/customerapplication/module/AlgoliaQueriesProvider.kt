/*
 * Hands Koin a fresh AlgoliaQueries each time it is invoked. It is built with no arguments, and
 * both the scope and the definition parameters are ignored.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.algolia.AlgoliaQueries

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlgoliaQueriesProvider : (Scope, DefinitionParameters) -> AlgoliaQueries {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlgoliaQueries {
        return AlgoliaQueries()
    }

}
