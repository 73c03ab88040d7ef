/*
 * Wraps a Koin scope lookup as a no-argument function, fixing the qualifier and parameters at
 * construction and resolving the use case only when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.AddProductToWriteOffBasketUseCase

class AddProductToWriteOffBasketUseCaseFactory(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> AddProductToWriteOffBasketUseCase {
	/**
	 * Each call runs scope.get again, so whether callers share one instance depends on how Koin
	 * registered the definition.
	 */
	override fun invoke() =
		scope.get<AddProductToWriteOffBasketUseCase>(qualifier, parameters)
}
