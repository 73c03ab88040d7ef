/*
 * Builds a lazy getter for the excise stamp picture use case. Each call of the getter runs a Koin
 * scope lookup with the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.excise.GetExciseStampPictureUseCase

fun GetExciseStampPictureUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> GetExciseStampPictureUseCase = {
    scope.get(GetExciseStampPictureUseCase::class, qualifier, parameters)
}
