/*
 * Gives TakeOverMarkableAlcoholWithoutCisQuantityUseCase as a function value backed by a Koin
 * scope, delaying the lookup until invoke and forwarding the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.TakeOverMarkableAlcoholWithoutCisQuantityUseCase

class InjectTakeOverMarkableAlcoholWithoutCisQuantityUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> TakeOverMarkableAlcoholWithoutCisQuantityUseCase {
	/**
	 * Each call repeats the lookup with no caching, so its cost and the identity of the result
	 * follow the Koin definition.
	 */
	override fun invoke(): TakeOverMarkableAlcoholWithoutCisQuantityUseCase =
		scope.get(TakeOverMarkableAlcoholWithoutCisQuantityUseCase::class, qualifier, parameters)
}
