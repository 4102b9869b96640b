/*
 * Returns a fresh StripeUtils from its no-argument constructor on each call, resolving nothing
 * from the Koin scope or its parameters.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.stripe.StripeUtils

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StripeUtilsProvider : (Scope, DefinitionParameters) -> StripeUtils {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StripeUtils {
        return StripeUtils()
    }

}
