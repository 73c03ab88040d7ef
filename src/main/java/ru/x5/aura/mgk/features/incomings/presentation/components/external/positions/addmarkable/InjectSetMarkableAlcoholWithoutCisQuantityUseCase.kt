/*
 * Resolves SetMarkableAlcoholWithoutCisQuantityUseCase from the captured Koin scope each time it
 * is called, using the qualifier and parameters given at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.SetMarkableAlcoholWithoutCisQuantityUseCase

class InjectSetMarkableAlcoholWithoutCisQuantityUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> SetMarkableAlcoholWithoutCisQuantityUseCase {
	/**
	 * Koin decides whether this returns a shared or a new instance; a missing definition makes the
	 * call throw.
	 */
	override fun invoke(): SetMarkableAlcoholWithoutCisQuantityUseCase =
		scope.get(SetMarkableAlcoholWithoutCisQuantityUseCase::class, qualifier, parameters)
}
