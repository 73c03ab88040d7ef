/*
 * Defers resolving SaveMarkableAlcoholActualQuantityUseCase from Koin until the function is
 * invoked, reusing the same scope, qualifier and parameters on each call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveMarkableAlcoholActualQuantityUseCase

class InjectSaveMarkableAlcoholActualQuantityUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> SaveMarkableAlcoholActualQuantityUseCase {
	/**
	 * No instance is held between calls; every invoke performs a fresh scope.get.
	 */
	override fun invoke(): SaveMarkableAlcoholActualQuantityUseCase =
		scope.get(SaveMarkableAlcoholActualQuantityUseCase::class, qualifier, parameters)
}
