/*
 * Resolves a GetItemUseCase from Koin on every call, passing the qualifier and parameter factory
 * through unchanged; the provider keeps no instance of its own.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetItemUseCase

public class GetItemUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * A component that is a KoinScopeComponent is resolved from its own scope, and any other
     * component from the root scope of its Koin instance, so the same definition can give a scoped
     * instance or a root one.
     */
    override fun invoke(): GetItemUseCase? = when (component) {
        is KoinScopeComponent -> component.scope.get(
            GetItemUseCase::class,
            qualifier,
            parameters
        )

        else -> component.getKoin().scopeRegistry.rootScope.get(
            GetItemUseCase::class,
            qualifier,
            parameters
        )
    }
}
