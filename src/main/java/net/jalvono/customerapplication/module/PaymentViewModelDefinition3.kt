/*
 * Builds a PaymentViewModel for Koin by resolving the RepositoryInterface bound in the given scope
 * and passing it to the view model's constructor.
 */
package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentViewModelDefinition3 : Function2<Scope, DefinitionParameters, PaymentViewModel> {
	/**
	 * If no RepositoryInterface definition can be reached from this scope, Koin throws before the
	 * view model is created.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentViewModel = PaymentViewModel(
		scope.get<RepositoryInterface>()
	)
}
