/*
 * Internal provider that resolves SubscribeOnProductsPagingDataUseCase from a Koin scope each time
 * it is invoked, forwarding its stored qualifier and parameters lambda.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeOnProductsPagingDataUseCase

internal class SubscribeOnProductsPagingDataUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeOnProductsPagingDataUseCase {
    /**
     * A missing definition is raised by Koin from this call, so building the provider cannot fail
     * that way.
     */
    override operator fun invoke(): SubscribeOnProductsPagingDataUseCase =
        scope.get(
            clazz = SubscribeOnProductsPagingDataUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
