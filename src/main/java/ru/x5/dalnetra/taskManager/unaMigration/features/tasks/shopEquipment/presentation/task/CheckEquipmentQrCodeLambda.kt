/*
 * Handles an equipment QR scan inside a shop-equipment task. The raw barcode values and the
 * equipment go to the component's check use case, and the returned scan type picks the reaction: a
 * snackbar, a delegated action for unknown or invalid codes, or a state update followed by a task
 * refresh. The scan is always released, and failures are logged and shown on the screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQRScanType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Equipment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask

internal suspend fun CoroutineScope.checkEquipmentQrCodeLambda(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    taskComponent: UnaMigrationDefaultEquipmentTaskComponent,
    barCodes: List<UiBarcode>,
    equipment: Equipment,
) {
    try {
        // The scan is released before any error is logged and shown.
        try {
            when (taskComponent.checkQrCodeUseCase(barCodes.map { it.value }, equipment)) {
                UnaMigrationEquipmentQRScanType.NOTHING -> {
                    taskComponent.showScanDidNotChangeTaskSnackbar()
                }

                // Both delegated actions run through the project's runBlocking helper rather than
                // being called directly.
                UnaMigrationEquipmentQRScanType.UNKNOWN ->
                    runBlocking { unknownQrCodeAction(taskComponent) }

                UnaMigrationEquipmentQRScanType.PASSPORT_CONFIRM -> {
                    // With no current task the sub-state defaults to CHECK_DTO, so the task moves
                    // to MAKE_PHOTO; only DELETE_DTO leads to MAKE_PHOTO_WITHOUT_GOOD.
                    val subState = taskComponent.currentTask?.subState ?: SubStateTask.CHECK_DTO
                    val newStatusDto = when (subState) {
                        SubStateTask.NEW_DTO, SubStateTask.CHECK_DTO ->
                            EquipmentTaskState.MAKE_PHOTO

                        SubStateTask.DELETE_DTO ->
                            EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD
                    }
                    // Loading is hidden even if the update or refresh throws; the exception then
                    // reaches the outer handler after the scan is released.
                    try {
                        taskComponent.showLoading()
                        taskComponent.updateDtoStateUseCase(
                            taskComponent.taskId,
                            newStatusDto
                        )
                        // Runs only after the update succeeds, so the component picks up the new
                        // state.
                        taskComponent.refreshTask(taskComponent.taskId)
                    } finally {
                        taskComponent.hideLoading()
                    }
                }

                UnaMigrationEquipmentQRScanType.PASSPORT_NOT_VALID -> runBlocking {
                    passportNotValidAction(
                        taskComponent
                    )
                }
            }
        } finally {
            taskComponent.releaseScan()
        }
    } catch (t: Throwable) {
        Logger.e("", t)
        // Rethrows when the running coroutine itself has been cancelled.
        if (t is CancellationException) currentCoroutineContext().ensureActive()
        // A CancellationException not caused by cancelling this coroutine reaches here and is
        // shown like any other error.
        showError(screen, showConfig, t)
    }
}
