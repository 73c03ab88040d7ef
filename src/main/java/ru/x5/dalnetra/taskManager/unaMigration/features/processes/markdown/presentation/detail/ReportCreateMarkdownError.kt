/*
 * Chooses how a create-markdown error reaches the user: an UnprocessableContent error goes to
 * showErrorMessage with a fixed title, and any other kind becomes a snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__failed_create_markdown
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

class ReportCreateMarkdownError(
    private val component: DefaultMarkdownDetailComponent,
    private val error: LegacyHandledGkError,
) {

    suspend fun run() {
        // For UnprocessableContent, the title comes from the markdown__failed_create_markdown
        // string resource, which the suspending getString loads, and the error text is passed
        // through getOrDummy.
        if (error is LegacyHandledGkError.UnprocessableContent) {
            component.showErrorMessage(
                getString(Res.string.markdown__failed_create_markdown),
                error.errorMessage.getOrDummy(),
            )
        } else {
            component.postMessage(SnackbarMessage(error.errorMessage))
        }
    }
}
