/*
 * Posts a GetList intent to the list component when the lifecycle starts. With isOneTime set, it
 * unsubscribes first, so only the first start fetches.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class FetchListOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultRequestMarkListComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(RequestMarkListComponent.Intent.GetList)
    }
}
