/*
 * Checks whether a scanned barcode already belongs to an arrival and then shows the user either an
 * alert or a confirmation dialog, with loading indicators shown on two overview components around
 * the check. The launcher holds one request's inputs, and run does the work inside a coroutine.
 * Any failure is logged and turned into an error message only after both indicators are hidden.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__add_pallet_to_arrival_question
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__another_arrivals_pallet_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__yes

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Holds one check's inputs: the screen and config used for error display, the two components whose
 * loading state is toggled, and the barcode, arrival id and optional pallet id passed on to the
 * confirmation action.
 */
private class PalletAdditionalLauncher(
    private val screen: DefaultScreenMviComponent<*, *, *>,
    private val showConfig: ShowErrorConfig,
    private val inlineOverview: DefaultPalletsOverviewComponent,
    private val overview: DefaultPalletsOverviewComponent,
    private val barcode: String,
    private val arrivalId: Long,
    private val palletId: Long?
) {

    /**
     * Indicators are shown inline first, then on the overview, and hidden in reverse order because
     * of the nested finally blocks.
     */
    suspend fun CoroutineScope.run() {
        val failure: Throwable? = try {
            inlineOverview.showLoading()
            // Each loading indicator is hidden again whether the work below succeeds or fails.
            try {
                overview.showLoading()
                try {
                    // If the use case reports that an arrival exists for this barcode, only an
                    // informational alert is shown, with no follow-up action.
                    if (overview.isArrivalExistUseCase(barcode)) {
                        val alert = DialogConfig.Alert(
                            message = getString(Res.string.features_acceptance__another_arrivals_pallet_message),
                            buttonText = getString(Res.string.features_acceptance__ok)
                        )
                        overview.showDialog(Dialog.Alert(alert))
                    } else {
                        // Otherwise the confirmation dialog carries a PalletAdditionalConfirm
                        // built from the same overview, arrival id, barcode and pallet id.
                        overview.showDialog(
                            Dialog.Confirmation(
                                DialogConfig.Confirmation(
                                    title = getString(Res.string.features_acceptance__add_pallet_to_arrival_question),
                                    negativeButtonText = getString(Res.string.features_acceptance__yes),
                                    positiveButtonText = getString(Res.string.features_acceptance__no)
                                ),
                                confirmAction = PalletAdditionalConfirm(
                                    overview = overview,
                                    arrivalId = arrivalId,
                                    barcode = barcode,
                                    palletId = palletId
                                )
                            )
                        )
                    }
                } finally {
                    overview.hideLoading()
                }
            } finally {
                inlineOverview.hideLoading()
            }
            // A null result means the check and dialog display finished without throwing.
            null
        } catch (e: Throwable) {
            Logger.e("", e)
            // If this coroutine was cancelled, ensureActive rethrows so cancellation propagates
            // and no error is shown. A cancellation exception raised while the context is still
            // active is treated as an ordinary failure.
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            e
        }
        if (failure != null) {
            // Called outside the try block, so an exception thrown here is not caught by this
            // method.
            showError(screen, showConfig, failure)
        }
    }
}
