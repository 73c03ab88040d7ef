/*
 * Acts as a deferred provider of LoadLocalInventoryWithProductsPhotosUseCase. The constructor only
 * records the Koin scope, qualifier and parameters, and the lookup runs later, on invocation.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryWithProductsPhotosUseCase

class LoadLocalInventoryWithProductsPhotosUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<LoadLocalInventoryWithProductsPhotosUseCase?> {
    override operator fun invoke(): LoadLocalInventoryWithProductsPhotosUseCase? {
        // The lookup is bound to the given scope, so the instance comes from that scope's
        // definitions and lifetime, not from any other scope.
        @Suppress("UNCHECKED_CAST") val result = scope.get<LoadLocalInventoryWithProductsPhotosUseCase>(
            LoadLocalInventoryWithProductsPhotosUseCase::class, qualifier, parameters
        )
        return result
    }
}
