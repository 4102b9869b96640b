/*
 * Lookup result wrapping the single UserExpansion that was found by lookup.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

class UserExpansionFound(val userExpansion: UserExpansion): DatabaseResponse()
