package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import com.arkivanov.essenty.lifecycle.Lifecycle
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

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

        // Blocks onStart until the check returns, so director is set before onStart finishes.
        val isDirector = runBlocking {
            component.isDirector.isDirector()
        }
        // updateState is a member extension of the component, so it needs the component in scope
        with(component) {
            updateState {
                it.copy(
                    director = isDirector,
                )
            }
        }
    }
}
