/*
 * Runs the screen for one write-off document position: it shows the product photo, opens a bottom
 * sheet for editing quantity, chooses how a marked position is deleted, and reports a deletion
 * through onResult. Every handler reads the shared currentPosition, so it must be assigned before
 * any click is handled; without it the photo route gets an empty link and the delete handler does
 * nothing. Deletion has three outcomes: routing to a scan-delete screen, opening an enter-dates
 * bottom sheet, or calling deleteWithoutCis at once. Each non-scan path first stores
 * deleteWithoutCis in afterEnterDates as a deferred action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__delete_without_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__enter_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__how_do_you_want_to_delete_an_item
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig.Button
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_CIS
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.State

/**
 * Screen component built on DefaultBaseScreenComponent; the onResult callback receives the
 * screen's outcome, here only a result with isPositionDeleted set to true.
 */
class DefaultWriteOffPositionComponent(
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(), WriteOffPositionComponent {

    /**
     * Position being shown; internal so that code in the same module can assign it, and nullable
     * until that happens.
     */
    internal var currentPosition: WriteOffDocumentTypedPosition? = null

    /**
     * Reason code of the owning document; when it equals the literal "963", the enter-dates sheet
     * is opened with enterTime set to true.
     */
    private var documentReasonCode: String? = null

    /**
     * Slot holding the enter-dates bottom sheet configuration; activating it with an EnterDates
     * value shows the sheet.
     */
    private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()

    /**
     * Slot for the quantity-edit bottom sheet; it carries no configuration, so Unit is the only
     * value ever activated.
     */
    private val bottomSheetEditQuantityNavigation = SlotNavigation<Unit>()

    /**
     * Deferred action kept for after dates are entered; every delete branch that stores it stores
     * deleteWithoutCis, and none of the methods here invoke it.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null

    private fun handlePhotoClick() {
        // Always routes with a one-element list opened at index 0; if the position, product,
        // photos or full-size link is null, an empty string takes its place.
        route(Route.Gallery(listOf(currentPosition?.product?.photos?.fullSize ?: ""), 0))
    }

    private fun handleEditClick() {
        // Activating with Unit replaces any quantity sheet already in the slot rather than
        // stacking a second one.
        bottomSheetEditQuantityNavigation.activate(Unit)
    }

    // Chooses the deletion flow for a marked position from the marking actions it allows.
    private fun handleCisDeleteClick() {
        // Only marked positions can be deleted this way; for any other position type, or a null
        // one, the click is ignored.
        val typedPosition = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return

        // Four flags read from markingActions drive the branch choice below; for example
        // {DELETE_CIS, DELETE_PRODUCTION_DATE} sets the first and third flags.
        val deleteWithCisMode = typedPosition.markingActions.contains(DELETE_CIS)
        val deleteWithExpirationDate = typedPosition.markingActions.contains(DELETE_EXPIRATION_DATE)
        val deleteWithProductionDate = typedPosition.markingActions.contains(DELETE_PRODUCTION_DATE)
        val deleteQuantity = typedPosition.markingActions.contains(DELETE_QUANTITY)
        // Branches are tried in order: scan plus a date option, scan alone, a date option alone,
        // quantity alone. An empty markingActions set matches none of them, so nothing happens.
        when {
            // With scanning and a date option both allowed, the dialog offers cancel, scan, or
            // enter date; DELETE_QUANTITY does not change this dialog.
            deleteWithCisMode && (deleteWithExpirationDate || deleteWithProductionDate) -> {
                showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        text = getStringBlocking(Res.string.features_write_off__how_do_you_want_to_delete_an_item),
                        title = getStringBlocking(Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways),
                        buttons = listOf(
                            Button(getStringBlocking(Res.string.features_write_off__cancel), ::hideDialog, false),
                            Button(getStringBlocking(Res.string.features_write_off__to_scan_datamatrix)) {
                                // Opens the scan-delete screen with this position's scan data,
                                // then closes the dialog.
                                route(Route.OpenScanDelete(getPositionScanData()))
                                hideDialog()
                            },
                            Button(getStringBlocking(Res.string.features_write_off__enter_date)) {
                                // The callback is stored before the sheet opens. If both date
                                // actions are allowed, the expiration mode wins over production; a
                                // missing shelfLife is passed as 0 days.
                                afterEnterDates = { deleteWithoutCis() }
                                bottomSheetEnterDatesNavigation.activate(
                                    EnterDates(
                                        mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                        shelfLifeDays = typedPosition.shelfLife ?: 0,
                                        enterTime = documentReasonCode == "963",
                                        isExpirationControlForCis = true,
                                    ),
                                )
                                hideDialog()
                            },
                        ),
                    ),
                )
            }

            // Only scanning is allowed here; the dialog is shown only when quantity deletion is
            // also allowed, otherwise the user goes straight to scanning.
            deleteWithCisMode -> {
                // With DELETE_QUANTITY present, the third button deletes at once instead of
                // opening the date sheet.
                if (deleteQuantity) {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            text = getStringBlocking(Res.string.features_write_off__how_do_you_want_to_delete_an_item),
                            title = getStringBlocking(Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways),
                            buttons = listOf(
                                Button(getStringBlocking(Res.string.features_write_off__cancel), ::hideDialog, false),
                                Button(getStringBlocking(Res.string.features_write_off__to_scan_datamatrix)) {
                                    route(Route.OpenScanDelete(getPositionScanData()))
                                    hideDialog()
                                },
                                Button(getStringBlocking(Res.string.features_write_off__delete_without_datamatrix)) {
                                    // Deletes immediately and also stores the same action in
                                    // afterEnterDates before closing the dialog.
                                    afterEnterDates = { deleteWithoutCis() }
                                    deleteWithoutCis()
                                    hideDialog()
                                },
                            ),
                        ),
                    )
                } else {
                    // With {DELETE_CIS} alone there is nothing to choose, so no dialog appears.
                    route(Route.OpenScanDelete(getPositionScanData()))
                }
            }

            // Date options without scanning: the user chooses between entering dates and deleting
            // directly when DELETE_QUANTITY is present, and otherwise goes straight to the date
            // sheet.
            deleteWithExpirationDate || deleteWithProductionDate -> {
                if (deleteQuantity) {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            text = getStringBlocking(Res.string.features_write_off__how_do_you_want_to_delete_an_item),
                            title = getStringBlocking(Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways),
                            buttons = listOf(
                                Button(getStringBlocking(Res.string.features_write_off__cancel), ::hideDialog, false),
                                Button(getStringBlocking(Res.string.features_write_off__enter_date)) {
                                    afterEnterDates = { deleteWithoutCis() }
                                    bottomSheetEnterDatesNavigation.activate(
                                        EnterDates(
                                            mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                            shelfLifeDays = typedPosition.shelfLife ?: 0,
                                            enterTime = documentReasonCode == "963",
                                            isExpirationControlForCis = true,
                                        ),
                                    )
                                    hideDialog()
                                },
                                Button(getStringBlocking(Res.string.features_write_off__delete_without_datamatrix)) {
                                    afterEnterDates = { deleteWithoutCis() }
                                    deleteWithoutCis()
                                    hideDialog()
                                },
                            ),
                        ),
                    )
                } else {
                    // Opens the date sheet with no dialog; for example, with
                    // {DELETE_EXPIRATION_DATE} only, mode is EXPIRATION_DATE and
                    // isExpirationControlForCis is true.
                    afterEnterDates = { deleteWithoutCis() }
                    bottomSheetEnterDatesNavigation.activate(
                        EnterDates(
                            mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                            shelfLifeDays = typedPosition.shelfLife ?: 0,
                            enterTime = documentReasonCode == "963",
                            isExpirationControlForCis = true,
                        ),
                    )
                }
            }

            // With {DELETE_QUANTITY} only, deletion runs at once with no dialog or sheet.
            deleteQuantity -> {
                afterEnterDates = { deleteWithoutCis() }
                deleteWithoutCis()
            }
        }
    }

    /**
     * Deletes the given marked position and then reports isPositionDeleted = true through
     * onResult.
     */
    private fun onReadyClickConfirmed(typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition) {
        // Requires a non-null positionId; a null value throws NullPointerException before any
        // deletion starts. The result is sent from the completion lambda passed to deletePosition.
        deletePosition(positionId = typedPosition.positionId!!) {
            onResult.invoke(WriteOffDocumentPositionScreenResult(isPositionDeleted = true))
        }
        // The dialog is closed right after the deletion request is made and does not wait for the
        // completion lambda.
        hideDialog()
    }
}
