/*
 * Builds lifecycle callbacks that post FetchPrinters on creation and then unsubscribe, so the
 * request is sent only once.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle

@Suppress("ClassName")
private fun DefaultMarkdownListComponent.doOnCreateCallbacks(lifecycle: Lifecycle) = object : Lifecycle.Callbacks {
    override fun onCreate() {
        lifecycle.unsubscribe(this)
        postIntent(MarkdownListComponent.Intent.FetchPrinters)
    }
}
