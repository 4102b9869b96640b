/*
 * Decidable case with no data, used while no value is settled.
 */
package net.jalvono.trendypalbusinesslogic.model.decidable

class Undecided: Decidable()
