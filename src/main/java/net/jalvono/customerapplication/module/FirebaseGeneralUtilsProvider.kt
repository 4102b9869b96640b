/*
 * Creates a FirebaseGeneralUtils with no arguments on every invocation. The Koin scope and the
 * definition parameters passed in are left unused.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.firebase_general.FirebaseGeneralUtils

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FirebaseGeneralUtilsProvider : (Scope, DefinitionParameters) -> FirebaseGeneralUtils {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseGeneralUtils {
        return FirebaseGeneralUtils()
    }

}
