/*
 * Exposes a Koin lookup of FetchExpirationDatesProductUseCase as a no-argument function, so a
 * caller can delay the lookup until it invokes it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productInfo.FetchExpirationDatesProductUseCase

class FetchExpirationDatesProductUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FetchExpirationDatesProductUseCase> {
    /**
     * Each call asks the scope again. Whether it returns the same instance depends on how the Koin
     * definition is declared.
     */
    override operator fun invoke(): FetchExpirationDatesProductUseCase = scope.get<FetchExpirationDatesProductUseCase>(
        FetchExpirationDatesProductUseCase::class,
        qualifier,
        parameters
    )
}
