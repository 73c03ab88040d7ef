package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

internal class StartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownIndigoEditApplicationComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing at the first start means later starts don't post Load again.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(MarkdownIndigoEditApplicationComponent.Intent.Load(component.applicationId))

        // The check runs in the component's scope, so onStart does not wait for it; director is
        // set when it returns.
        component.launch {
            val isDirector = component.loadIsDirector()
            // updateState is a member extension of the component, so it needs the component in scope
            with(component) {
                updateState {
                    it.copy(
                        isDirector = isDirector == true,
                    )
                }
            }
        }
    }
}
