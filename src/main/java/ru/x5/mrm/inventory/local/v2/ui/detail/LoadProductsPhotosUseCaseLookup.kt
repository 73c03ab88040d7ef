/*
 * Resolves LoadProductsPhotosUseCase through the stored Koin scope when invoked, forwarding the
 * optional qualifier and parameter definition supplied at construction.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.mrm.photo.domain.LoadProductsPhotosUseCase

class LoadProductsPhotosUseCaseLookup(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<LoadProductsPhotosUseCase?> {
    override operator fun invoke(): LoadProductsPhotosUseCase? {
        // When no definition of this type, with this qualifier, is registered in the scope, Koin
        // throws here.
        @Suppress("UNCHECKED_CAST") val result = scope.get<LoadProductsPhotosUseCase>(
            LoadProductsPhotosUseCase::class, qualifier, parameters
        )
        return result
    }
}
