/*
 * Lifecycle callback that posts the Init intent to the status component each time the lifecycle
 * starts, or only on the first start.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultStatusComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Unsubscribing before posting keeps a one-time callback from firing on later starts.
        if (isOneTime) { lifecycle.unsubscribe(this) }
        component.postIntent(UnaMigrationStatusComponent.Intent.Init)
    }

}
