/*
 * Builds lifecycle callbacks that pause scanHardwareLifecycle when the host pauses; with isOneTime
 * they unsubscribe after the first pause.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.pause

@Suppress("ClassName")
private fun DefaultMarkdownListComponent.doOnPauseCallbacks(isOneTime: Boolean, lifecycle: Lifecycle) = object : Lifecycle.Callbacks {
    override fun onPause() {
        if (isOneTime) lifecycle.unsubscribe(this)
        scanHardwareLifecycle.pause()
    }
}
