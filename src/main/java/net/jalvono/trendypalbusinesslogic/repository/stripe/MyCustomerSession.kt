/*
 * Declares the class MyCustomerSession, which has no members.
 */
package net.jalvono.trendypalbusinesslogic.repository.stripe

class MyCustomerSession
