/*
 * Resolves the item search use case from Koin on demand. When the component carries its own Koin
 * scope, the lookup happens there so that scope-bound definitions are visible; otherwise the root
 * scope is used.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestItemSearchUseCase

class ShipmentRequestItemSearchUseCaseLocator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

    /**
     * The parameters lambda is passed to Koin without being evaluated here, and a null qualifier
     * selects the unqualified definition.
     */
    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            component.scope.get<Any?>(
                clazz = ShipmentRequestItemSearchUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(
                clazz = ShipmentRequestItemSearchUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }

}
