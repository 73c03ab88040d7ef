/*
 * Starts the sheet's data flow once the lifecycle reaches the started state, inside the
 * component's coroutine scope. It loads the root org units first, then begins reacting to query
 * changes.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultOrgUnitSelectBottomSheetComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before launching makes a one-time callback fire on the first start
            // only; otherwise roots reload on every start.
            lifecycle.unsubscribe(this)
        }
        component.launch {
            component.loadRoots()
            component.launchSearchOnQueryChange()
        }
    }
}
