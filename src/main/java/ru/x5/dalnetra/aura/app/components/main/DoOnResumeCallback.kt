/*
 * On resume, marks the initial display on the startup timer and launches startup steps one and two
 * as separate coroutines on the main component. Between those two launches it resumes four child
 * lifecycles: banners, force-update check, top bar block and print queue. With isOneTime set, the
 * callback removes itself on the first resume, so later resumes repeat none of this.
 */
package ru.x5.dalnetra.aura.app.components.main

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer

private class DoOnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMainComponent,
) : Lifecycle.Callbacks {

    override fun onResume() {
        if(isOneTime) {
            lifecycle.unsubscribe(this)
        }

        applicationStartupTimer.markInitialDisplay()

        // Steps one and two are started in two separate coroutines rather than one after the other
        // in the same coroutine.
        component.launch {
            component.runStartupStepOne()
        }
        component.bannersLifecycle.resume()
        component.forceUpdateCheckLifecycle.resume()
        component.mainTopBarBlockLifecycle.resume()
        component.printQueueComponentLifecycle.resume()

        component.launch {
            component.runStartupStepTwo()
        }
    }
}
