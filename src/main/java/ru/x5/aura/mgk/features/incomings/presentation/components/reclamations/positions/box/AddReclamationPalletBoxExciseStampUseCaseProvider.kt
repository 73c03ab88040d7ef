/*
 * Wraps a Koin lookup of the excise-stamp-adding use case in a function. The scope is queried only
 * when that function is invoked, not when the provider is called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.AddReclamationPalletBoxExciseStampUseCase

/**
 * The qualifier and parameters are passed to scope.get unchanged on every invocation.
 */
fun AddReclamationPalletBoxExciseStampUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> AddReclamationPalletBoxExciseStampUseCase = {
    scope.get(AddReclamationPalletBoxExciseStampUseCase::class, qualifier, parameters)
}
