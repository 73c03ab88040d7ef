/*
 * Builds lifecycle callbacks that post GetMarkdownList on each start, or only on the first start
 * when isOneTime is set.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle

@Suppress("ClassName")
private fun DefaultMarkdownListComponent.doOnStartCallbacks(isOneTime: Boolean, lifecycle: Lifecycle) = object : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) lifecycle.unsubscribe(this)
        postIntent(MarkdownListComponent.Intent.GetMarkdownList)
    }
}
