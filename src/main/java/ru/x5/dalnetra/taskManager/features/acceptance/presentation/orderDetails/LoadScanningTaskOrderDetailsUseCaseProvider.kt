/*
 * Gives callers a lazily resolved LoadScanningTaskOrderDetailsUseCase, and nothing is fetched from
 * the Koin scope until invoke runs.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.LoadScanningTaskOrderDetailsUseCase

/**
 * Implements Function0 so an instance can be used wherever a () ->
 * LoadScanningTaskOrderDetailsUseCase is expected.
 */
class LoadScanningTaskOrderDetailsUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<LoadScanningTaskOrderDetailsUseCase> {
	/**
	 * Fails with Koin's exception if the scope has no matching definition.
	 */
	override fun invoke(): LoadScanningTaskOrderDetailsUseCase = scope.get(
		clazz = LoadScanningTaskOrderDetailsUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
