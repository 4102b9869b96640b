/*
 * Gives Koin a definition lambda that constructs a ReferralDaoImpl with no arguments.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.referral.ReferralDaoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The scope and the parameters are both unused.
 */
val ReferralDaoDefinition: Function2<Scope, DefinitionParameters, ReferralDaoImpl> = {
    _, _ -> ReferralDaoImpl()
}
