/*
 * Provides GetProductPluUseCase through Function0 and defers the Koin lookup until invoke is
 * called, so building the provider resolves nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetProductPluUseCase

class GetProductPluUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<GetProductPluUseCase> {
	/**
	 * A null parameters lambda means no definition parameters are supplied for this lookup.
	 */
	override fun invoke(): GetProductPluUseCase = scope.get(
		clazz = GetProductPluUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
