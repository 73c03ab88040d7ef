/*
 * Wraps a lazy Koin lookup of ObtainRejectUseCase in a given scope as a no-argument function. The
 * qualifier and parameters are fixed at construction.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainRejectUseCase

internal class ObtainRejectUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ObtainRejectUseCase {
    override fun invoke(): ObtainRejectUseCase {
        // The lookup runs on every call, so instance reuse depends on the scope's definition.
        return scope.get<ObtainRejectUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
