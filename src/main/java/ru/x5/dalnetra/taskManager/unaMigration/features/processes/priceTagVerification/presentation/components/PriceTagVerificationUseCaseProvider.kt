/*
 * Resolves PriceTagVerificationUseCase lazily from a Koin scope each time it is invoked, using the
 * stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.useCase.PriceTagVerificationUseCase

/**
 * Класс, получающий экземпляр [PriceTagVerificationUseCase] из скоупа
 *
 */
internal class PriceTagVerificationUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PriceTagVerificationUseCase {
    override fun invoke(): PriceTagVerificationUseCase {
        // The type comes from the return type, and a null qualifier selects the unqualified
        // definition. Koin throws if no matching definition exists, and whether each call yields a
        // new instance depends on how the definition is declared.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
