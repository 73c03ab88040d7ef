/*
 * Posts a create-markdown error to the component as a snackbar built from the error's message.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

class PostCreateMarkdownError(
    private val component: DefaultMarkdownDetailComponent,
) {

    suspend fun post(error: LegacyHandledGkError) {
        // Every error subtype takes this same path, unlike in ReportCreateMarkdownError.
        component.postMessage(SnackbarMessage(error.errorMessage))
    }
}
