/*
 * Looks up StoreInfoStorage from Koin on each invocation and returns it as Any?, letting the
 * dependency be fetched lazily through a plain function type.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

class StoreInfoStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Scope components resolve from their own scope, others from the global container, with
        // the same qualifier and parameters.
        val service = if (component is KoinScopeComponent) {
            component.scope.get<StoreInfoStorage>(qualifier, parameters)
        } else {
            component.getKoin().get<StoreInfoStorage>(qualifier, parameters)
        }
        return service
    }
}
