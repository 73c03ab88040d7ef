/*
 * Provides PrintColorJobsUseCase lazily: invoking this function asks the held Koin scope for the
 * instance, using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintColorJobsUseCase

internal class InjectPrintColorJobsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> PrintColorJobsUseCase {
    override fun invoke(): PrintColorJobsUseCase {
        // Whether repeated calls return the same instance depends on how the use case is declared
        // in the scope.
        return scope.get<PrintColorJobsUseCase>(qualifier, parameters)
    }
}
