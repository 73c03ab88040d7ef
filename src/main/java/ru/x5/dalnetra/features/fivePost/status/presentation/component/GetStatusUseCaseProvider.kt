/*
 * Resolves GetStatusUseCase from a given Koin scope when the function is invoked. The qualifier
 * and parameters are captured once at construction.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetStatusUseCase

internal class GetStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetStatusUseCase {
    override fun invoke(): GetStatusUseCase {
        // The lookup is repeated per call. A null qualifier picks the unqualified definition.
        return scope.get<GetStatusUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
