/*
 * Turns a Koin scope, an optional qualifier and an optional parameter factory into a function that
 * returns IncomingReleaseUseCase.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.IncomingReleaseUseCase

class IncomingReleaseUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<IncomingReleaseUseCase> {
	/**
	 * Lookup errors surface at call time, not when the provider is constructed.
	 */
	override fun invoke(): IncomingReleaseUseCase = scope.get(
		clazz = IncomingReleaseUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
