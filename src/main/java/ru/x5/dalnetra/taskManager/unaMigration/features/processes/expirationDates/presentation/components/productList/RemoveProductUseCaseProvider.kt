/*
 * Wraps a Koin lookup of RemoveProductUseCase as a no-argument function that resolves the use case
 * only when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.RemoveProductUseCase

/**
 * A null qualifier selects the unqualified definition, and a null parameters factory passes no
 * injection parameters.
 */
class RemoveProductUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RemoveProductUseCase> {
    /**
     * Delegates to scope.get on every call, so Koin throws if no matching definition exists.
     */
    override operator fun invoke(): RemoveProductUseCase = scope.get<RemoveProductUseCase>(
        RemoveProductUseCase::class,
        qualifier,
        parameters
    )
}
