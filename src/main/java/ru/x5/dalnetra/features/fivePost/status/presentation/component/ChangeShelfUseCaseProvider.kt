/*
 * Defers resolving ChangeShelfUseCase from a given Koin scope until the function is invoked. The
 * qualifier and parameters are captured once at construction.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ChangeShelfUseCase

internal class ChangeShelfUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChangeShelfUseCase {
    override fun invoke(): ChangeShelfUseCase {
        // Each call asks the scope again. A null qualifier selects the unqualified definition.
        return scope.get<ChangeShelfUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
