/*
 * Exposes SubscribeCategoriesUseCase as a lazily resolved () -> SubscribeCategoriesUseCase backed
 * by a Koin scope, an optional qualifier and an optional parameters lambda.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeCategoriesUseCase

class SubscribeCategoriesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeCategoriesUseCase {
    /**
     * The parameters lambda is handed to Koin, not called here, and Koin throws if no definition
     * matches.
     */
    override operator fun invoke(): SubscribeCategoriesUseCase =
        scope.get(
            clazz = SubscribeCategoriesUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
