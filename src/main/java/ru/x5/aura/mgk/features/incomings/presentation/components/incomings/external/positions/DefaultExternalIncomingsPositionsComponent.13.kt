package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_external_document_certificates_request_unavailable
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_goods_not_found_in_document_list
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_scan_goods_not_found
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_scan_multipack_ean_for_weight_and_mark
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.isConflict
import ru.x5.aura.mgk.common.domain.exception.isForbidden
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.goods.domain.model.exception.NoGoodsInDocumentException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.CheckReleaseException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.EgaisStateIsBlockedException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.HardVSDReleaseException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.UnsupportedEanScannedException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.WeakVSDReleaseConfirmationException
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State

internal class DefaultExternalIncomingsPositionsComponent(
    componentContext: AppComponentContext,
    params: Params,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(),
    ExternalIncomingsPositionsComponent {

    // Updates the credential controller first, then shows the dialog matching the error
    override suspend fun onGkException(errorData: GkErrorData) {
        // This runs for every error, including ones passed to the base handler, so the new
        // controller is stored before any dialog shows.
        state.value.credentialController.handleGkErrorData(errorData).also { newController ->
            updateState { it.copy(credentialController = newController) }
        }
        when {
            // A forbidden error closes the screen once the dialog is dismissed.
            isForbidden(errorData) -> showErrorDialog(errorData.errorMessage) {
                route(Route.Back)
            }

            // A conflict only informs. The user stays on the screen.
            isConflict(errorData) -> showInfoDialog(errorData.errorMessage)

            else -> {
                // Codes are matched as exact strings. An unknown or absent code falls through to
                // the exception type check.
                when (errorData.errorCode) {
                    ERROR_CODE_EVSD_ALREADY_BOUND -> showConfirmExternalIncomingsEVSDAlreadyBound(
                        errorData.errorMessage
                    )

                    ERROR_CODE_NO_VIOLATION_FOR_PACKING_UNIT -> showApplyWithViolationConfirmDialog(
                        errorData.errorMessage
                    )

                    ERROR_CODE_EXTERNAL_DOCUMENT_CERTIFICATES_REQUEST_UNAVAILABLE -> {
                        // The server message is not shown here. A local string is used instead.
                        showErrorDialog(getString(Res.string.receipt_external_document_certificates_request_unavailable))
                    }

                    // A document already in processing cannot be worked on here, so dismissing the
                    // dialog leaves the screen.
                    ERROR_CODE_DOCUMENT_ALREADY_PROCESSING -> {
                        showErrorDialog(errorData.errorMessage) {
                            route(Route.Back)
                        }
                    }

                    else -> when (val exception = errorData.exception) {
                        is GoodsNotFound -> {
                            showErrorDialog(getString(Res.string.receipt_positions_scan_goods_not_found))
                        }

                        is NoGoodsInDocumentException -> {
                            // The PLU from the exception is inserted into the message.
                            showErrorDialog(
                                getString(
                                    Res.string.receipt_positions_goods_not_found_in_document_list,
                                    exception.plu
                                )
                            )
                        }

                        is UnsupportedEanScannedException -> {
                            showErrorDialog(getString(Res.string.receipt_positions_scan_multipack_ean_for_weight_and_mark))
                        }

                        is WeakVSDReleaseConfirmationException -> showWeakVSDReleaseDialog(
                            exception.plus, exception.tn
                        )

                        is HardVSDReleaseException -> showHardVSDReleaseDialog(exception.plus)

                        is CheckReleaseException.NonConfirmIndividualWarningException -> {
                            showConfirmIndividualWarningDialog(exception.releaseWarning)
                        }

                        is CheckReleaseException.NonConfirmWarningException -> {
                            showConfirmWarningDialog(exception.releaseWarning)
                        }

                        is EgaisStateIsBlockedException -> {
                            showErrorDialog(exception.message)
                        }

                        else -> super.onGkException(errorData)
                    }
                }
            }
        }
    }

    companion object {

        private const val ERROR_CODE_EVSD_ALREADY_BOUND = "EVSD_ALREADY_BOUND"
        private const val ERROR_CODE_NO_VIOLATION_FOR_PACKING_UNIT = "NO_VIOLATION_FOR_PACKING_UNIT"

        // external incomings
        private const val ERROR_CODE_EXTERNAL_DOCUMENT_CERTIFICATES_REQUEST_UNAVAILABLE = "5"
        private const val ERROR_CODE_DOCUMENT_ALREADY_PROCESSING = "11"
    }
}
