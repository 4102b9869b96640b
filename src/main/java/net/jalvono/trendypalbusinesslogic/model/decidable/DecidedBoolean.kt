/*
 * Decidable holding a settled Boolean value, read through its b field.
 */
package net.jalvono.trendypalbusinesslogic.model.decidable

class DecidedBoolean(val b: Boolean): Decidable()
