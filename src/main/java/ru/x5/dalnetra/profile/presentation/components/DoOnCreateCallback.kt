/*
 * A lifecycle callback that starts the profile component's initialization on create.
 */
package ru.x5.dalnetra.profile.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultProfileComponent
) : Lifecycle.Callbacks {
    override fun onCreate() {
        // Removing itself first means any later create event won't reinitialize.
        lifecycle.unsubscribe(this)
        component.handleInit()
    }
}
