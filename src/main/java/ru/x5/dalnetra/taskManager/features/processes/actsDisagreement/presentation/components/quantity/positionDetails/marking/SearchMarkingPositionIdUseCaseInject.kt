/*
 * Defers resolving SearchMarkingPositionIdUseCase from a Koin scope until the wrapper is invoked,
 * so it can be passed around as a plain function.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.SearchMarkingPositionIdUseCase

public class SearchMarkingPositionIdUseCaseInject(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> SearchMarkingPositionIdUseCase {
	/**
	 * The stored qualifier and parameter supplier go to Koin unchanged on each call, even when
	 * they are null.
	 */
	override operator fun invoke(): SearchMarkingPositionIdUseCase {
		return scope.get(
			clazz = SearchMarkingPositionIdUseCase::class, 
			qualifier = qualifier, 
			parameters = parameters
		)
	}
}
