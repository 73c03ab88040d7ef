/*
 * Defers resolving UpdateMarkingPositionUseCase from a Koin scope until the wrapper is invoked, so
 * it can be passed around as a plain function.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UpdateMarkingPositionUseCase

public class UpdateMarkingPositionUseCaseInject(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> UpdateMarkingPositionUseCase {
	/**
	 * A failed resolution is not caught here, so the Koin exception reaches whoever invoked the
	 * wrapper.
	 */
	override operator fun invoke(): UpdateMarkingPositionUseCase {
		return scope.get(
			clazz = UpdateMarkingPositionUseCase::class, 
			qualifier = qualifier, 
			parameters = parameters
		)
	}
}
