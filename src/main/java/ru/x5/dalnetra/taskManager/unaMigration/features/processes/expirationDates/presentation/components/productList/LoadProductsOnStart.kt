/*
 * Lifecycle callback that starts the component's product load on each start, or only on the first
 * start when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import com.arkivanov.essenty.lifecycle.Lifecycle

private class LoadProductsOnStart(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultExpirationDateProductListComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before the load means a later onStart never reaches this callback.
            lifecycle.unsubscribe(this)
        }
        component.loadProducts()
    }
}
