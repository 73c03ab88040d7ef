/*
 * Resolves GetShelvesUseCase from a given Koin scope only when invoked. The qualifier and
 * parameters are captured once at construction.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShelvesUseCase

internal class GetShelvesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetShelvesUseCase {
    override fun invoke(): GetShelvesUseCase {
        // Each call repeats the scope lookup. The provider itself stores no instance.
        return scope.get<GetShelvesUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
