/*
 * Defers resolving ObtainCheckUseCase from a given Koin scope until invocation. The qualifier and
 * parameters are captured once when the provider is built.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainCheckUseCase

internal class ObtainCheckUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ObtainCheckUseCase {
    override fun invoke(): ObtainCheckUseCase {
        // Each invoke asks the scope anew. Nothing is held between calls.
        return scope.get<ObtainCheckUseCase>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
