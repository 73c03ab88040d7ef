package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.SubscribeOnPriceTagsUseCase

internal class InjectSubscribeOnPriceTagsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> SubscribeOnPriceTagsUseCase {
    /**
     * Nothing is memoized here. Whether two calls return the same instance depends on the Koin
     * definition.
     */
    override fun invoke(): SubscribeOnPriceTagsUseCase {
        return scope.get<SubscribeOnPriceTagsUseCase>(qualifier, parameters)
    }
}
