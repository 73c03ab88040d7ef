/*
 * Resolves GetBoxInfoUseCase from a Koin scope only when invoked, so it can be handed around as a
 * plain function value.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBoxInfoUseCase

class GetBoxInfoUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<GetBoxInfoUseCase> {
	/**
	 * The parameters lambda is forwarded to the lookup and is not called in this method.
	 */
	override fun invoke(): GetBoxInfoUseCase = scope.get(
		clazz = GetBoxInfoUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
