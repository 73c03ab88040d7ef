/*
 * Handles one scanned barcode. It looks the product up, finds the matching current position by
 * plu, and then shows an alert, asks whether to mark over an already marked position, or routes to
 * mark binding. run wraps the lookup in the owner's loading indicator and turns any failure into
 * an error display and a loading-state reset. State is shared through the owner (its positions and
 * its over-mark dialog flag) and through Ref.BooleanRef holders that the caller and the dialog
 * actions read.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__all_products_are_marked_want_to_mark_over
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__has_unmarked_products_please_scan_left_products
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__no
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__ok
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__product_not_found_gk
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__warning
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__yes

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * releaseProductLookupOnCompletion belongs to the caller and is only written on the over-mark
 * confirmation branch, where it is set to false.
 */
internal class ProcessScannedBarcodeWithError(
    private val owner: DefaultInnerMarkingPositionComponent,
    private val barcode: UiBarcode,
    private val showConfig: ShowErrorConfig,
    private val screen: DefaultScreenMviComponent,
    private val releaseProductLookupOnCompletion: Ref.BooleanRef,
) {

    /**
     * hideLoading sits in finally, so it runs after success, failure or cancellation, and always
     * before the onFailure handler.
     */
    suspend fun run() {
        runCatching {
            try {
                owner.showLoading()
                lookUpBarcode()
            } finally {
                owner.hideLoading()
            }
        }.onFailure { error ->
            Logger.e("", error)
            // runCatching also catches cancellation. If this coroutine is cancelled, ensureActive
            // rethrows, so no error is shown. A CancellationException raised while the coroutine
            // is still active falls through to the error display.
            if (error is CancellationException) coroutineContext.ensureActive()

            showError(screen, showConfig, error)
            // Applied after the error is shown, so a failed lookup does not leave a loading state
            // in place.
            owner.updateState(owner, ClearLoadingStateReducer)
        }
    }

    private suspend fun lookUpBarcode() {
        // A null result means the barcode matched no product. Only an alert is shown, and neither
        // flag is touched.
        val productInfo = owner.getProductInfoUseCase(barcode.value)
            ?: run {
                owner.showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            message = getString(Res.string.features_inner_marking__product_not_found_gk),
                            textForOK = getString(Res.string.features_inner_marking__ok),
                        )
                    )
                )
                return
            }

        // Only the first position with the same plu is considered.
        val targetPosition = owner.currentPositions.firstOrNull { it.plu == productInfo.plu }

        // If a position is found, the code either asks for over-mark confirmation or routes to
        // binding. If none matches, it falls through to the elvis branch, which warns that
        // unmarked products remain to be scanned.
        targetPosition?.let {
            // The owner flag is cleared before the dialog is shown. Later scans of marked
            // positions therefore go straight to mark binding while it stays false.
            if (it.isMarkedPosition() && owner.shouldShowDialogToOverMark) {
                // пока что не покажем диалог еще раз
                owner.shouldShowDialogToOverMark = false

                // One holder is shared by the cancel, ok and dismiss actions, so all three see the
                // same release state for this pending decision.
                val isPendingDecisionReleased = Ref.BooleanRef()

                owner.showDialog(
                    Dialog.Confirmation(
                        DialogConfig.Confirmation(
                            title = null,
                            message =
                                getString(Res.string.features_inner_marking__all_products_are_marked_want_to_mark_over),
                            okTitle = getString(Res.string.features_inner_marking__yes),
                            cancelTitle = getString(Res.string.features_inner_marking__no),
                        ),
                        actionCancel = ReleaseDecisionAction(isPendingDecisionReleased, owner),
                        actionOk = OverMarkAction(owner, targetPosition, isPendingDecisionReleased),
                        onDismiss = ReleaseDecisionOnDismissAction(isPendingDecisionReleased, owner)
                    )
                )

                // управление переехало внутрь диалога
                releaseProductLookupOnCompletion.element = false

                // This return skips mark binding, and the caller sees its flag as false.
                return
            }

            // если позиция еще не помечена или СИ уже показывали, то переходи на перепривязку
            owner.routeToMarkBinding(targetPosition)

        } ?: owner.showDialog(
            Dialog.Alert(
                DialogConfig.Alert(
                    title = getString(Res.string.features_inner_marking__warning),
                    message = getString(Res.string.features_inner_marking__has_unmarked_products_please_scan_left_products),
                    textForOK = getString(Res.string.features_inner_marking__ok),
                )
            )
        )
    }
}
