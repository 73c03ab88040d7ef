/*
 * Completes the component's firstResume when the lifecycle resumes, and can detach itself after
 * the first resume.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlin.Unit

class OnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReMainScreenComponent,
) : Lifecycle.Callbacks {

    override fun onResume() {
        if (isOneTime) {
            // A one-time callback removes itself so later resumes no longer reach it.
            lifecycle.unsubscribe(this)
        }
        // Completing an already completed deferred changes nothing, so repeated resumes are
        // ignored.
        component.firstResume.complete(Unit)
    }
}
