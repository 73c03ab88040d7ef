/*
 * Supplies GetBarcodeTypeUseCase on demand by resolving it from a stored Koin scope each time the
 * function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBarcodeTypeUseCase

/**
 * The scope, qualifier and parameter factory are fixed at construction and shared by every
 * invocation.
 */
class GetBarcodeTypeUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<GetBarcodeTypeUseCase> {
	override fun invoke(): GetBarcodeTypeUseCase = scope.get(
		clazz = GetBarcodeTypeUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
