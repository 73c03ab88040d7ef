/*
 * Looks up, through Koin, the use case that fetches a shipment request together with its
 * positions, each time it is invoked. A scoped component resolves from its own scope and any other
 * component from the root scope, with the same qualifier and parameters in both cases.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRequestWithPositionsUseCase

class GetShipmentRequestWithPositionsUseCaseLocator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            component.scope.get<Any?>(
                clazz = GetShipmentRequestWithPositionsUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            // Reaching the root scope through scopeRegistry is internal Koin API, which is why the
            // file opts in at the top.
            component.getKoin().scopeRegistry.rootScope.get<Any?>(
                clazz = GetShipmentRequestWithPositionsUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }

}
