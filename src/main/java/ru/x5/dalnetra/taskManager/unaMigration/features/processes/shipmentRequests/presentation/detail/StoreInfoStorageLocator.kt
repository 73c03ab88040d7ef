/*
 * Resolves the store info storage from Koin on every invocation, looking in the component's scope
 * when it has one and in the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

class StoreInfoStorageLocator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {

    /**
     * Both branches pass the same class, qualifier and parameters, so only the scope that is
     * searched differs.
     */
    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            component.scope.get<Any?>(
                clazz = StoreInfoStorage::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            // Plain KoinComponents own no scope, so the root scope is the only place left to look.
            component.getKoin().scopeRegistry.rootScope.get<Any?>(
                clazz = StoreInfoStorage::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }

}
