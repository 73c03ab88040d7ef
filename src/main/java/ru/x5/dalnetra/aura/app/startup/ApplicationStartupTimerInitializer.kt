/*
 * App Startup initializer that calls markStart on the shared applicationStartupTimer and returns
 * that same instance as its created component.
 */
package ru.x5.dalnetra.aura.app.startup

import android.content.Context

import androidx.startup.Initializer

import ru.x5.dalnetra.aura.common.analytics.startup.ApplicationStartupTimer
import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer

class ApplicationStartupTimerInitializer : Initializer<ApplicationStartupTimer> {

    override fun create(context: Context): ApplicationStartupTimer {
        return applicationStartupTimer.apply {
            markStart()
        }
    }

    /**
     * With an empty list, the startup library can run this without first running any other
     * initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
