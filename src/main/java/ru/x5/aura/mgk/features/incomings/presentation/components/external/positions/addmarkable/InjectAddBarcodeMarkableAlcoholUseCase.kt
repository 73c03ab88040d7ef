/*
 * Exposes a Koin scope lookup of AddBarcodeMarkableAlcoholUseCase as a no-argument function, so
 * resolution waits until the function is called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddBarcodeMarkableAlcoholUseCase

class InjectAddBarcodeMarkableAlcoholUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> AddBarcodeMarkableAlcoholUseCase {
	/**
	 * Nothing is cached: each call repeats scope.get, and the Koin definition decides whether the
	 * instance is new or shared.
	 */
	override fun invoke(): AddBarcodeMarkableAlcoholUseCase =
		scope.get(AddBarcodeMarkableAlcoholUseCase::class, qualifier, parameters)
}
