/*
 * Mirrors the host Android lifecycle onto the registry of a retained component. Each callback from
 * create through stop triggers the matching registry transition.
 */
package ru.x5.una.base.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start
import com.arkivanov.essenty.lifecycle.stop

/**
 * Forwards Android lifecycle events to the component's registry.
 * Destruction is left to [Holder], so the component outlives the owner.
 */
internal class LifecycleAdapter(
    private val lifecycle: LifecycleRegistry,
) : DefaultLifecycleObserver {
    /**
     * When the adapter is added to a lifecycle that is already started or resumed, AndroidX
     * replays the missed events in order, so the registry catches up.
     */
    override fun onCreate(owner: LifecycleOwner) {
        lifecycle.create()
    }
    override fun onStart(owner: LifecycleOwner) {
        lifecycle.start()
    }
    override fun onResume(owner: LifecycleOwner) {
        lifecycle.resume()
    }
    override fun onPause(owner: LifecycleOwner) {
        lifecycle.pause()
    }
    override fun onStop(owner: LifecycleOwner) {
        lifecycle.stop()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        // The registry is not touched here.
        super.onDestroy(owner)
    }
}
