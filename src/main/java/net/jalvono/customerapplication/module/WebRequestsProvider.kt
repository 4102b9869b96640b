/*
 * Creates a new WebRequests on each invocation with no arguments, so it takes no dependencies from
 * the Koin scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.web_request.WebRequests

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebRequestsProvider : (Scope, DefinitionParameters) -> WebRequests {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebRequests {
        return WebRequests()
    }

}
