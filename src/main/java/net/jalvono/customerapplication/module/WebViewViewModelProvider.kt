/*
 * Builds a WebViewViewModel with its no-argument constructor for Koin on each call. The scope and
 * any definition parameters are ignored.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.view_model.WebViewViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebViewViewModelProvider : (Scope, DefinitionParameters) -> WebViewViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebViewViewModel {
        return WebViewViewModel()
    }

}
