/*
 * Calls component.handleInit on each lifecycle start; when isOneTime it unsubscribes first, so
 * init runs on the first start only.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import com.arkivanov.essenty.lifecycle.Lifecycle

class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultInnerMarkingPositionComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.handleInit()
    }
}
