/*
 * Wraps a Koin scope lookup of CheckCisUseCase in a zero-argument function, so the use case is
 * resolved at call time.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.CheckCisUseCase

class CheckCisUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<CheckCisUseCase> {
	/**
	 * Runs the lookup on every call; with a null qualifier the unqualified definition is used.
	 */
	override fun invoke(): CheckCisUseCase = scope.get(
		clazz = CheckCisUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
