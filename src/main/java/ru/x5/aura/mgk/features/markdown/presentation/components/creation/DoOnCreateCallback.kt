/*
 * Lifecycle callback that, on the first create event, removes itself and posts two intents to the
 * component, first FetchPrinters and then SetInitialData.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownCreationComponent,
) : Lifecycle.Callbacks {

    override fun onCreate() {
        // Unsubscribing before posting means a later create event does not post the intents again.
        lifecycle.unsubscribe(this)

        component.postIntent(MarkdownCreationComponent.Intent.FetchPrinters)
        component.postIntent(MarkdownCreationComponent.Intent.SetInitialData)
    }
}
