/*
 * Hands a create-markdown error to ReportCreateMarkdownError, which runs in a new coroutine on the
 * injected scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

class CreateMarkdownErrorLauncher(
    private val scope: CoroutineScope,
    private val component: DefaultMarkdownDetailComponent,
) {

    fun handle(error: LegacyHandledGkError) {
        // launch lets a non-suspending caller report the error, and handle returns without waiting
        // for the report to finish.
        scope.launch {
            ReportCreateMarkdownError(
                component = component,
                error = error,
            ).run()
        }
    }
}
