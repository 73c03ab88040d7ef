/*
 * Hooks the process lifecycle into the monitor: create registers an observer on
 * ProcessLifecycleOwner that calls notifyAppHidden on each ON_STOP, ignores every other event, and
 * returns the monitor as this initializer's result.
 */
package com.solteza.observability.otel.android.visibility

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.solteza.observability.core.visibility.AppVisibilityMonitor

/**
 * AndroidX Startup Initializer that bridges process lifecycle events
 * to [AppVisibilityMonitor] without requiring any consumer code.
 */
class AppVisibilityInitializer : Initializer<AppVisibilityMonitor> {

    override fun create(context: Context): AppVisibilityMonitor {
        val monitor = AppVisibilityMonitor.default

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    monitor.notifyAppHidden()
                }
            }
        )

        return monitor
    }

    /**
     * Listing ProcessLifecycleInitializer makes AndroidX Startup run it first, so
     * ProcessLifecycleOwner is set up before create calls get.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ProcessLifecycleInitializer::class.java
    )
}
