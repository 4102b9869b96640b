/*
 * Result type for a lookup that returned one Business value.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

import net.jalvono.trendypalbusinesslogic.model.business.Business

class BusinessesFound(val businesses: Business): DatabaseResponse()
