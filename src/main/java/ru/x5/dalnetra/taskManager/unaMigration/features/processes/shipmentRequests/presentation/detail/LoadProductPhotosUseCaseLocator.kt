/*
 * Fetches the product-photo loading use case from Koin whenever it is invoked, choosing the
 * component's scope if it is a scope component and the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductPhotosUseCase

class LoadProductPhotosUseCaseLocator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

    /**
     * Nothing is cached here: every call asks Koin again, so whether the same instance comes back
     * depends on how the definition is registered.
     */
    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            component.scope.get<Any?>(
                clazz = LoadProductPhotosUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            // This lookup serves plain KoinComponents, which own no scope of their own.
            component.getKoin().scopeRegistry.rootScope.get<Any?>(
                clazz = LoadProductPhotosUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }

}
