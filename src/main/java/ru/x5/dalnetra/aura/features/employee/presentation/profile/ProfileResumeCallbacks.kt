/*
 * Runs the profile component's initialization on lifecycle resume, either on every resume or, when
 * one-time, only on the first.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class ProfileResumeCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val profileComponent: DefaultEmployeeProfileComponent
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        profileComponent.handleInit()
    }
}
