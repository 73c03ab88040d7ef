/*
 * Lifecycle callback that posts Init on start; when isOneTime is true it unsubscribes itself
 * first, so Init is posted only once.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultObtainBagsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) lifecycle.unsubscribe(this)
        component.postIntent(UnaMigrationObtainBagsComponent.Intent.Init)
    }
}
