/*
 * Defers resolution of ItemSearchAffordancesUseCase from the captured Koin scope until this
 * zero-argument function is called.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.ItemSearchAffordancesUseCase

class ItemSearchAffordancesUseCaseProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<ItemSearchAffordancesUseCase> {
	/**
	 * Each invoke repeats scope.get, so whether a shared or a new instance comes back depends on
	 * how the use case is defined.
	 */
	override fun invoke(): ItemSearchAffordancesUseCase = scope.get(
		clazz = ItemSearchAffordancesUseCase::class,
		qualifier = qualifier,
		parameters = parameters
	)
}
