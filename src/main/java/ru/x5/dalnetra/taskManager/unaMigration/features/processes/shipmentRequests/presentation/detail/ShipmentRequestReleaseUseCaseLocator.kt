/*
 * Looks up the release use case in Koin each time it is called, using the component's own scope
 * for KoinScopeComponent instances and the root scope for every other KoinComponent.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestReleaseUseCase

class ShipmentRequestReleaseUseCaseLocator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

    /**
     * The result is typed Any? and must be cast by the caller; a missing definition makes Koin
     * throw rather than return null.
     */
    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            component.scope.get<Any?>(
                clazz = ShipmentRequestReleaseUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(
                clazz = ShipmentRequestReleaseUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }

}
