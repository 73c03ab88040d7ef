/*
 * Wraps a Koin lookup of SaveMarkableAlcoholProductionDateUseCase as a no-argument function, so
 * the use case is resolved only when the function is called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveMarkableAlcoholProductionDateUseCase

class InjectSaveMarkableAlcoholProductionDateUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> SaveMarkableAlcoholProductionDateUseCase {
	/**
	 * The parameters lambda, when given, is passed to Koin on every lookup rather than evaluated
	 * once.
	 */
	override fun invoke(): SaveMarkableAlcoholProductionDateUseCase =
		scope.get(SaveMarkableAlcoholProductionDateUseCase::class, qualifier, parameters)
}
