/*
 * Lookup result that carries no data, meaning nothing was found.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

class NotFound: DatabaseResponse()
