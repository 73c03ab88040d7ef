/*
 * Posts the RSL status message as a snackbar through the component. A null message still posts a
 * snackbar, with an empty string as its text.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLStatus

internal suspend fun postRslStatusMessage(
    component: DefaultAcceptanceComponent,
    status: RSLStatus
) {
    component.postMessage(
        SnackbarMessage(
            status.message ?: ""
        )
    )
}
