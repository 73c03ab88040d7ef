/*
 * On start, posts a Load intent to the component, launches its startedLaunchBlock coroutine and
 * then applies startedStateUpdate; with isOneTime it unsubscribes first, so only the first start
 * does this.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.launch

/** Подписка на события жизненного цикла экрана и действия при старте. */
class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownIndigoApplicationListComponent,
) : Lifecycle.Callbacks {
    /** Обработчик события старта жизненного цикла. */
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(MarkdownIndigoApplicationListComponent.Intent.Load)
        component.launch(block = startedLaunchBlock(component))
        with(component) {
            // Wrapped in with(component) so that updateState resolves on the component.
            updateState(startedStateUpdate(component))
        }
    }
}
