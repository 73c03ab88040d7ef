/*
 * Wraps the Koin lookup of LoadPositionsOrderDetailsUseCase in Function0, so consumers call it
 * instead of depending on the scope.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.LoadPositionsOrderDetailsUseCase

class LoadPositionsOrderDetailsUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<LoadPositionsOrderDetailsUseCase> {
	/**
	 * The stored qualifier selects among definitions of the same type, and null picks the one
	 * registered without a qualifier.
	 */
	override fun invoke(): LoadPositionsOrderDetailsUseCase = scope.get(
		clazz = LoadPositionsOrderDetailsUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
