/*
 * Shows any GK error as an error-type snackbar on the delete-scan component. It has no special
 * case for UnprocessableContent and leaves scannedBarcode untouched. Unlike the alert handler, it
 * is not suspending, since it loads no string resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

/**
 * Показывает снекбар для обычных ошибок.
 */
internal class ScanErrorSnackbarHandler(
    private val component: DefaultMarkdownDeleteScanComponent,
) {

    fun handle(error: LegacyHandledGkError) {
        component.showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                description = error.errorMessage,
            )
        )
    }
}
