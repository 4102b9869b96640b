/*
 * Sealed base for lookup results, so a when over it can omit else.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

sealed class DatabaseResponse
