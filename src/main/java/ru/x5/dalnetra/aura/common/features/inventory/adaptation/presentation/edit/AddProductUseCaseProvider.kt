/*
 * Supplies an AddProductUseCase on demand when the provider is called as a plain function; nothing
 * is resolved when the provider is built.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.AddProductUseCase

class AddProductUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AddProductUseCase {
    /**
     * Koin throws here if no matching definition exists in scope. A null qualifier or a null
     * parameters lambda means none is used for the lookup.
     */
    override operator fun invoke(): AddProductUseCase =
        scope.get(
            clazz = AddProductUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
