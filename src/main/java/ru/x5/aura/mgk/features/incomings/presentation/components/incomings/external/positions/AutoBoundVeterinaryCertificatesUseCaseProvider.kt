/*
 * Wraps a Koin scope lookup as a no-argument function, so AutoBoundVeterinaryCertificatesUseCase
 * is resolved only when invoke is called, not when this provider is built.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.AutoBoundVeterinaryCertificatesUseCase

private class AutoBoundVeterinaryCertificatesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AutoBoundVeterinaryCertificatesUseCase> {

    override fun invoke(): AutoBoundVeterinaryCertificatesUseCase {
        // The lookup runs again on every invoke, using the stored qualifier and parameters
        // factory.
        return scope.get(qualifier, parameters)
    }
}
