/*
 * Builds lifecycle callbacks that resume scanHardwareLifecycle when the host resumes; with
 * isOneTime they unsubscribe after the first resume.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.resume

@Suppress("ClassName")
private fun DefaultMarkdownListComponent.doOnResumeCallbacks(isOneTime: Boolean, lifecycle: Lifecycle) = object : Lifecycle.Callbacks {
    override fun onResume() {
        if (isOneTime) lifecycle.unsubscribe(this)
        scanHardwareLifecycle.resume()
    }
}
