/*
 * Supplies UpdateProductsPriceTagStatusUseCase on demand by looking it up in the given Koin scope
 * with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase.UpdateProductsPriceTagStatusUseCase

/**
 * Класс, получающий экземпляр [UpdateProductsPriceTagStatusUseCase] из скоупа
 *
 */
internal class UpdateProductsPriceTagStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdateProductsPriceTagStatusUseCase {
    override fun invoke(): UpdateProductsPriceTagStatusUseCase {
        // The parameters lambda, if present, is evaluated by Koin at lookup time, so each invoke
        // can pass fresh values. The lookup throws when nothing matching is registered.
        return scope.get<UpdateProductsPriceTagStatusUseCase>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
