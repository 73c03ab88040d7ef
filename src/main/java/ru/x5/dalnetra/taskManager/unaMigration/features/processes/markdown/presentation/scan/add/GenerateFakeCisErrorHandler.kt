/*
 * Wraps a handled error's message and cause in an Exception, maps it through the component's
 * errorHandler, and shows the resulting error data as a snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class GenerateFakeCisErrorHandler(
    private val component: DefaultMarkdownDetailScanComponent
) {
    suspend fun handle(error: LegacyHandledGkError) {
        val errorData = component.errorHandler.invoke(
            Exception(error.errorMessage, error.throwable)
        )
        // showErrorSnackbar is an extension declared inside the component, so it needs the
        // component as receiver.
        with(component) { errorData.showErrorSnackbar() }
    }
}
