/*
 * Registers as a lifecycle callback that starts loading on the create-application screen. On start
 * it posts a Load intent with the creation parameters, waits for the director flag, and then
 * writes that flag into the component state. When isOneTime is set, only the first start does this
 * work.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import com.arkivanov.essenty.lifecycle.Lifecycle
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownIndigoCreateApplicationComponent,
    private val params: MarkdownIndigoApplicationCreationParameters,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before any work is done makes a one-time callback run once, even if
            // loading fails. Without the flag, every later start repeats the load.
            lifecycle.unsubscribe(this)
        }
        // Load is posted before the blocking call, so the loading request is queued before the
        // director lookup holds up this callback.
        component.postIntent(MarkdownIndigoCreateApplicationComponent.Intent.Load(params))

        // The director flag is resolved synchronously before the state is updated.
        val isDirector = runBlocking { component.loadIsDirector() }
        // with(component) brings directorStateUpdate into scope, and its result is passed to
        // updateState.
        with(component) {
            updateState(directorStateUpdate(isDirector))
        }
    }
}
