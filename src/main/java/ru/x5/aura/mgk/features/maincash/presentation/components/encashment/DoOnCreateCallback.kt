/*
 * Lifecycle callback that requests the encashment on the first create event only.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultEncashmentComponent,
): Lifecycle.Callbacks {

    override fun onCreate() {
        // Unsubscribing first keeps any later create event from requesting again.
        lifecycle.unsubscribe(this)
        component.requestEncashment()
    }
}
