/*
 * Registers as a lifecycle callback that sends the Init intent to the component each time the
 * lifecycle starts, or only on the first start when it is one-time.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultActsDisagreementDetailsEditComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before the intent is posted means that later starts never post Init
            // again.
            lifecycle.unsubscribe(this)
        }
        component.postIntent(ActsDisagreementDetailsEditComponent.Intent.Init)
    }
}
