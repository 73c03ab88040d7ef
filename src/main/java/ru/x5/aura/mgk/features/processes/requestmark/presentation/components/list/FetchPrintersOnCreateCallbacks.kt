/*
 * Posts a FetchPrinters intent on the lifecycle's create event and unsubscribes itself first, so
 * printers are requested only once per registration.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class FetchPrintersOnCreateCallbacks(
    private val lifecycle: Lifecycle,
    private val component: DefaultRequestMarkListComponent,
) : Lifecycle.Callbacks {

    override fun onCreate() {
        lifecycle.unsubscribe(this)
        component.postIntent(RequestMarkListComponent.Intent.FetchPrinters)
    }
}
