/*
 * Gets an ApplyReceiptUseCase from a Koin scope on demand, acting as a no-argument function. The
 * scope, qualifier and parameters are fixed at construction and reused on every call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyReceiptUseCase

internal class ApplyReceiptUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ApplyReceiptUseCase {
    /**
     * Each call queries the scope again, so the Koin definition decides whether the same instance
     * comes back.
     */
    override fun invoke(): ApplyReceiptUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
