/*
 * Produces a SharedPrefs through its no-argument constructor. Nothing is read from the scope or
 * from the parameters Koin passes.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.shared_prefs.SharedPrefs

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPrefsProvider : (Scope, DefinitionParameters) -> SharedPrefs {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPrefs {
        return SharedPrefs()
    }

}
