/*
 * Holds a Koin scope and returns SubscribeOnOrderDetailsUseCase from it whenever invoked, so the
 * lookup waits until the use case is needed.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.SubscribeOnOrderDetailsUseCase

class SubscribeOnOrderDetailsUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<SubscribeOnOrderDetailsUseCase> {
	/**
	 * If the scope lacks a matching definition, the call fails here rather than at construction.
	 */
	override fun invoke(): SubscribeOnOrderDetailsUseCase = scope.get(
		clazz = SubscribeOnOrderDetailsUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
