/*
 * Decidable holding a settled String value, read through its s field.
 */
package net.jalvono.trendypalbusinesslogic.model.decidable

class DecidedString(val s: String): Decidable()
