/*
 * Resolves ObtainUseCase from a given Koin scope only when invoked. The qualifier and parameters
 * are captured once at construction.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainUseCase

internal class ObtainUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ObtainUseCase {
    override fun invoke(): ObtainUseCase {
        // Each call repeats the lookup. A null qualifier selects the unqualified definition.
        return scope.get<ObtainUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
