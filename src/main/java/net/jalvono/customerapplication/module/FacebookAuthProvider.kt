/*
 * Returns a new FacebookAuth from its no-argument constructor each time Koin invokes it, without
 * looking anything up in the scope.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.facebook.FacebookAuth

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FacebookAuthProvider : (Scope, DefinitionParameters) -> FacebookAuth {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FacebookAuth {
        return FacebookAuth()
    }

}
