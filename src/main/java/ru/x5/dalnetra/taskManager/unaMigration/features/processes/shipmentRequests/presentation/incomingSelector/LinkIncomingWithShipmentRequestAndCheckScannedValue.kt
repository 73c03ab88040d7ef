/*
 * Links the chosen incoming document to the shipment request, looks up the scanned barcode in that
 * request, and decides what happens next. It reads and writes the component's shared fields:
 * linkedIncomingId, shipmentRequestId, selectedIncomingId and scannedBarcodeValue. Depending on
 * the lookup result, it shows a not-found error, shows a cannot-be-added error, routes straight to
 * the position, or asks for confirmation first. Any thrown failure, including a missing id, is
 * logged and passed to launchWithError as an error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__continue_text
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__pay_attention
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__product_not_found_gk
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__this_product_cannot_be_added

import co.touchlab.kermit.Logger

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultShipmentIncomingSelectorComponent.linkIncomingWithShipmentRequestAndCheckScannedValue(
        launchWithError: DefaultScreenMviComponent<*, *, *, *>,
        showConfig: ShowErrorConfig,
) {
        // Failures are logged and then shown to the user; the loading indicator is hidden in any case
        val error = try {
                try {
                        showLoading()
                        // Linking happens only while no link is stored, so a later scan on the
                        // same component skips the link call and goes straight to the search.
                        if (linkedIncomingId == null) {
                                // The `!!` operators throw when either id is unset; the outer
                                // catch then shows that as an ordinary error. This local val
                                // shadows the field, so the assignment below uses `this`.
                                val linkedIncomingId = linkIncomingUseCase.invoke(shipmentRequestId!!, selectedIncomingId!!)
                                // A null or zero id counts as "not linked" and leaves the field
                                // null, so the next call tries to link again. For example, null
                                // becomes 0 and nothing is stored, while 42 is stored.
                                if ((linkedIncomingId.incomingId ?: 0L) != 0L)
                                        this.linkedIncomingId = linkedIncomingId.incomingId
                        }
                        // The search still runs when linking returned no usable id.
                        val product = shipmentRequestItemSearchUseCase.invoke(shipmentRequestId!!, scannedBarcodeValue!!)
                        if (product == null)
                                showErrorMessage(
                                        getString(Res.string.features_shipmen_requests__product_not_found_gk),
                                        afterCallback = LinkIncomingBackAction5(this),
                                )
                        else if (!product.canBeAdded)
                                // A null message is replaced by an empty string before
                                // clearGkMessage runs.
                                showErrorMessage(
                                        (product.messageAboutInabilityToAdd ?: "").clearGkMessage(),
                                        getString(Res.string.features_shipmen_requests__this_product_cannot_be_added),
                                        LinkIncomingBackAction7(this),
                                )
                        else if (product.messageAboutInabilityToAdd.isNullOrEmpty())
                                // Reached only when the product can be added and has no warning
                                // text. A product with warning text instead gets a confirmation
                                // dialog, whose positive button continues with the product and
                                // whose dismiss routes back.
                                loadPhotoAndRouteToPosition(product)
                        else
                                showDialog(
                                        Dialog.Confirmation(
                                                config = DialogConfig.Confirmation(
                                                        title = getString(Res.string.features_shipmen_requests__pay_attention),
                                                        message = (product.messageAboutInabilityToAdd ?: "").clearGkMessage(),
                                                        positiveButtonText = getString(Res.string.features_shipmen_requests__continue_text),
                                                        negativeButtonText = getString(Res.string.features_shipmen_requests__cancel),
                                                ),
                                                onPositiveButtonClicked = LinkIncomingContinueAction6(this, product),
                                                onDismiss = BackRouteAction(this),
                                        )
                                )
                } finally {
                        // This runs before the outer catch, so the loading indicator is already
                        // hidden when the error is shown.
                        hideLoading()
                }
                // A null result means success and suppresses the error display below.
                null
        } catch (t: Throwable) {
                Logger.e(messageString = "", throwable = t)
                // If this coroutine itself was cancelled, ensureActive rethrows so the
                // cancellation propagates instead of being shown. A CancellationException raised
                // while the coroutine is still active falls through and is reported as an error.
                if (t is CancellationException) coroutineContext.ensureActive()
                t
        }
        // The error is shown on the passed component with the given config, outside both try
        // blocks.
        error?.let { launchWithError.showError(showConfig, it) }
}
