/*
 * Defers resolution of DeleteLocalInventoryPositionUseCase to invocation time by calling the
 * stored Koin scope with the qualifier and parameters given at construction.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.inventory.local.v2.domain.useCase.DeleteLocalInventoryPositionUseCase

class DeleteLocalInventoryPositionUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<DeleteLocalInventoryPositionUseCase?> {
    override operator fun invoke(): DeleteLocalInventoryPositionUseCase? {
        // The lookup runs on every invocation. A single-style definition returns the same instance
        // each time, while a factory definition builds a new one.
        @Suppress("UNCHECKED_CAST") val result = scope.get<DeleteLocalInventoryPositionUseCase>(
            DeleteLocalInventoryPositionUseCase::class, qualifier, parameters
        )
        return result
    }
}
