/*
 * Provides GetMarkableAlcoholWithoutCisInfoUseCase through a no-argument function that asks the
 * captured Koin scope for it, using the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetMarkableAlcoholWithoutCisInfoUseCase

class InjectGetMarkableAlcoholWithoutCisInfoUseCase(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> GetMarkableAlcoholWithoutCisInfoUseCase {
	/**
	 * The result is not kept; whether repeated calls share one instance depends on how Koin
	 * defines the type.
	 */
	override fun invoke(): GetMarkableAlcoholWithoutCisInfoUseCase =
		scope.get(GetMarkableAlcoholWithoutCisInfoUseCase::class, qualifier, parameters)
}
