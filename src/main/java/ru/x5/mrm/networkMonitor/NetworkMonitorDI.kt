/*
 * Registers one shared NetworkMonitor in Koin and ties its listening to the app process lifecycle.
 */
package ru.x5.mrm.networkMonitor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import org.koin.dsl.module

/**
 * Dependency injection module for NetworkMonitor
 */
val networkMonitorModule = module {
    single<NetworkMonitor> {
		val service = NetworkMonitorImpl(context = get())
		ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
			when (event) {
				Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_DESTROY, Lifecycle.Event.ON_ANY, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE -> Unit
				// The monitor listens only while the process is in the foreground, starting on
				// ON_START and stopping on ON_STOP.
				Lifecycle.Event.ON_START -> service.start()
				Lifecycle.Event.ON_STOP -> service.stop()
			}
		})
		service
    }
}
