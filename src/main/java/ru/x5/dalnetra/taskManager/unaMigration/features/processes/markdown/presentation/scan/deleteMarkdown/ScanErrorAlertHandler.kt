/*
 * Turns a GK error from a scan into feedback on the delete-scan component. An UnprocessableContent
 * error opens an alert with a localized title and a close button. Any other error becomes an error
 * snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__close
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__error

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

/**
 * Показывает алерт для UnprocessableContent, для остальных ошибок — снекбар.
 */
internal class ScanErrorAlertHandler(
    private val component: DefaultMarkdownDeleteScanComponent,
) {

    /**
     * The function suspends because the localized strings are loaded with the suspending compose
     * resources getString.
     */
    suspend fun handle(error: LegacyHandledGkError) {
        when (error) {
            is LegacyHandledGkError.UnprocessableContent -> {
                // A null errorMessage gives an alert with an empty body; the alert is still shown.
                component.showAlertMessage(
                    title = getString(Res.string.markdown__error),
                    message = error.errorMessage ?: "",
                    buttonText = getString(Res.string.markdown__close),
                )
                // Only this branch clears scannedBarcode. On the snackbar branch the scanned
                // barcode stays set.
                component.scannedBarcode = null
            }
            else -> {
                // Обычные ошибки показываем снекбаром
                component.showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = error.errorMessage,
                    )
                )
            }
        }
    }
}
