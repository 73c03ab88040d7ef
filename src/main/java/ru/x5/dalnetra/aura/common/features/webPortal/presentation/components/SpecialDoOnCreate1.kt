/*
 * One-shot lifecycle callback that, on create, removes itself from the lifecycle and then starts
 * loading the portal, so the load runs only once.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class SpecialDoOnCreate1(
    private val lifecycle: Lifecycle,
    private val component: DefaultWebPortalComponent
) : Lifecycle.Callbacks {
    override fun onCreate() {
        lifecycle.unsubscribe(this)
        component.loadPortal()
    }

}
