/*
 * Posts the message text of a handled GK error as a snackbar message through the manual task
 * component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultManualTaskComponent.showGkErrorSnackbar(error: LegacyHandledGkError) {
    postMessage(SnackbarMessage(error.errorMessage))
}
