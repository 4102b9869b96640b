/*
 * Builds a StringMapQueries with no arguments each time Koin calls it. Neither the scope nor the
 * definition parameters affect the result.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.strings_map.StringMapQueries

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StringMapQueriesProvider : (Scope, DefinitionParameters) -> StringMapQueries {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StringMapQueries {
        return StringMapQueries()
    }

}
