/*
 * Supplies ResolveBarcodeUseCase lazily as a function value: invoking it asks the captured Koin
 * scope for the use case with the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase

class InjectResolveBarcodeUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> ResolveBarcodeUseCase {
	/**
	 * If the scope is closed or lacks a matching definition, Koin throws from this call.
	 */
	override fun invoke(): ResolveBarcodeUseCase =
		scope.get(ResolveBarcodeUseCase::class, qualifier, parameters)
}
