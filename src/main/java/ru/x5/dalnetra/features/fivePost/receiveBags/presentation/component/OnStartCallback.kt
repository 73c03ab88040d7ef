/*
 * A lifecycle callback that posts the Init intent to the component on every start, or only on the
 * first start when isOneTime is set.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReceiveBagsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // The callback unsubscribes before posting, so a one-time callback cannot fire twice.
            lifecycle.unsubscribe(this)
        }
        component.postIntent(
            UnaMigrationReceiveBagsComponent.Intent.Init
        )
    }
}
