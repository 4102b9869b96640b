/*
 * Decidable holding a settled ReferredToOfUserExpansion value, read through its referredTo field.
 */
package net.jalvono.trendypalbusinesslogic.model.decidable

import net.jalvono.trendypalbusinesslogic.model.user_expansion.ReferredToOfUserExpansion

class DecidedRefferedTo(val referredTo: ReferredToOfUserExpansion): Decidable()
