/*
 * Resolves a scanned pallet barcode to an arrival, then either opens that arrival's pallet details
 * or shows an alert saying why it cannot. Loading indicators are shown on two components around
 * the lookup and hidden in reverse order through nested finally blocks. The arrival's status picks
 * the branch. Any throwable is logged and turned into a Result, and the error UI is shown only
 * after both indicators are hidden.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_is_blocked_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__completed_arrivals_pallet_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_not_found_among_available_incomings

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalStatus

/**
 * Each component gets its own showLoading and hideLoading pair, so passing the same instance twice
 * shows and hides loading twice.
 */
internal suspend fun loadScannedArrival(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    loadingReceiver: DefaultDCListComponent,
    listComponent: DefaultDCListComponent,
    palletBarcode: String
) {
    // Any failure is logged and then reported through the screen's error UI.
    val result: Result<Unit> = try {
        loadingReceiver.showLoading()
        // The nesting ensures loadingReceiver is hidden even if listComponent.showLoading throws.
        try {
            listComponent.showLoading()
            try {
                // Only the first value the use case yields is used. If it yields none, data is
                // null and the not-found alert is shown.
                val data = listComponent
                    .getScannedDCArrivalUseCase(palletBarcode)
                    .firstOrNull()
                val id = data?.id
                when {
                    // This branch covers both a missing arrival and an arrival whose status is
                    // null.
                    data?.status == null -> {
                        val alertText = getString(Res.string.features_acceptance__pallet_not_found_among_available_incomings)
                        listComponent.showDialog(
                            Dialog.Alert(
                                alertConfig = DialogConfig.Alert(
                                    message = alertText,
                                    positiveText = getString(Res.string.features_acceptance__ok)
                                )
                            )
                        )
                    }
                    // The blocked check comes before the status checks, so a blocked OPENED
                    // arrival shows the blocked alert instead of opening.
                    data.isBlocked() -> {
                        val alertText = getString(Res.string.features_acceptance__arrival_is_blocked_message)
                        listComponent.showDialog(
                            Dialog.Alert(
                                alertConfig = DialogConfig.Alert(
                                    message = alertText,
                                    positiveText = getString(Res.string.features_acceptance__ok)
                                )
                            )
                        )
                    }
                    data.status == ArrivalStatus.BOOKED -> {
                        val alertText = getString(Res.string.features_acceptance__completed_arrivals_pallet_message)
                        listComponent.showDialog(
                            Dialog.Alert(
                                alertConfig = DialogConfig.Alert(
                                    message = alertText,
                                    positiveText = getString(Res.string.features_acceptance__ok)
                                )
                            )
                        )
                    }
                    // Only OPENED opens the details. Any other status matches no branch, so
                    // nothing is shown, though loading is still hidden.
                    data.status == ArrivalStatus.OPENED -> listComponent.getPalletIdAndOpenDetails(
                        arrivalId = id!!,
                        qrCode = palletBarcode
                    )
                }
            } finally {
                // This runs after a dialog, after opening the details, or when an exception is
                // thrown.
                listComponent.hideLoading()
            }
        } finally {
            loadingReceiver.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // If this coroutine was itself cancelled, ensureActive rethrows and cancellation
        // propagates without the error UI. A CancellationException thrown while the coroutine is
        // still active is treated as an ordinary failure.
        if (t is CancellationException) {
            coroutineContext.ensureActive()
        }
        Result.failure(t)
    }
    // The error is shown outside the try, so an exception from showError itself is not caught
    // here.
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        screen.showError(showConfig, throwable)
    }
}
