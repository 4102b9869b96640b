/*
 * Sealed base for values that are either settled or still Undecided.
 */
package net.jalvono.trendypalbusinesslogic.model.decidable

sealed class Decidable
