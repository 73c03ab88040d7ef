/*
 * Calls the component's handleInit on each resume. When isOneTime is true, it first unsubscribes
 * itself, so only the first resume triggers a load.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component

import com.arkivanov.essenty.lifecycle.Lifecycle

// Reloads the widget whenever the lifecycle resumes.
internal class DoOnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultExpressDeliveryRtoWidgetComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (isOneTime) lifecycle.unsubscribe(this)
        component.handleInit()
    }
}
