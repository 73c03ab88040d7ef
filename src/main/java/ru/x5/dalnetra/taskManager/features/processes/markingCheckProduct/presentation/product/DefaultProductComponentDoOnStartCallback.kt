/*
 * Reloads product data whenever the watched lifecycle starts.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product

import com.arkivanov.essenty.lifecycle.Lifecycle

class DefaultProductComponentDoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultProductComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        // With isOneTime, the callback removes itself before loading, so only the first start
        // triggers a load.
        if (isOneTime)
            lifecycle.unsubscribe(this)
        // Reads barcode at each start, not when the callback is built.
        component.loadData(component.barcode)
    }
}
