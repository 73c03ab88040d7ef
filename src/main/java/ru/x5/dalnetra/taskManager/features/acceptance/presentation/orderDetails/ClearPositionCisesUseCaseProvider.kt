/*
 * Lets code that expects a () -> ClearPositionCisesUseCase get the use case lazily from the
 * captured Koin scope.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.ClearPositionCisesUseCase

class ClearPositionCisesUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<ClearPositionCisesUseCase> {
	/**
	 * The qualifier and parameter lambda are passed through unchanged, and Koin throws if the
	 * scope has no matching definition.
	 */
	override fun invoke(): ClearPositionCisesUseCase = scope.get(
		clazz = ClearPositionCisesUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
