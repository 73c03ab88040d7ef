/*
 * Wraps a Koin lookup of UpdateProductUseCase as a no-argument function that resolves the use case
 * only when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.UpdateProductUseCase

/**
 * The qualifier and parameters factory are stored and passed to the scope unchanged on each
 * lookup.
 */
class UpdateProductUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UpdateProductUseCase> {
    /**
     * Performs a fresh scope.get on each invocation. A missing definition makes Koin throw at that
     * point.
     */
    override operator fun invoke(): UpdateProductUseCase = scope.get<UpdateProductUseCase>(
        UpdateProductUseCase::class,
        qualifier,
        parameters
    )
}
