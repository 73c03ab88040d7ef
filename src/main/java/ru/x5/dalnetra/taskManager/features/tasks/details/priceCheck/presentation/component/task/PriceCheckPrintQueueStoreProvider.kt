/*
 * Looks the store up anew on every invocation rather than caching it, forwarding the qualifier and
 * lazy parameters factory unchanged to Koin's get. The scope check is made per call on the
 * component passed in. Whether two callers share one store, and so one set of print queues,
 * depends on how the store is declared in Koin.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PriceCheckPrintQueueStore] from the component's own scope when it is a
 * `KoinScopeComponent`, otherwise from the Koin root scope.
 */
internal class PriceCheckPrintQueueStoreProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PriceCheckPrintQueueStore {

    override fun invoke(): PriceCheckPrintQueueStore {
        return if (component is KoinScopeComponent) {
            component.scope.get(
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            component.koin.scopeRegistry.rootScope.get(
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}
