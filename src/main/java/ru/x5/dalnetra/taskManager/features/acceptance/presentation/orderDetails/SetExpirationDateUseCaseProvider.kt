/*
 * Resolves SetExpirationDateUseCase from a Koin scope each time this zero-argument function is
 * invoked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.SetExpirationDateUseCase

class SetExpirationDateUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<SetExpirationDateUseCase> {
	/**
	 * The requested class, the stored qualifier and the parameter lambda are the only inputs to
	 * the lookup.
	 */
	override fun invoke(): SetExpirationDateUseCase = scope.get(
		clazz = SetExpirationDateUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
