/*
 * Drives the apply flow of the positions screen for an external incoming receipt. An apply click
 * does nothing for archived receipts. Otherwise the receipt's requireReleaseLogisticUnitsCheck
 * flag picks one of two paths: routing to a packing-unit counting bottom sheet, or showing a
 * localized yes/cancel confirmation dialog. A yes answer and an entered TN both end in
 * handleApplyConfirmed, each started with launch. Each decision reads state.value at the moment it
 * is called.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_document_apply_confirmation
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent

class DefaultExternalIncomingsPositionsComponent(
    private val receiptId: Long,
    override val navigationObserver: ExternalIncomingsPackingUnitsComponent.NavigationObserver,
    componentContext: ComponentContext,
    legacyWarehouseId: Long,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext),
    ExternalIncomingsPositionsComponent {

    // Keeps the checked flag of positions that were already present, new ones start unchecked
    private fun List<IncomingsPalletPosition>.toCheckable(
        oldPositions: List<CheckableIncomingsPalletPosition>
    ): List<CheckableIncomingsPalletPosition> {

        // Maps each position id to its previous checked flag; when ids repeat, the last entry
        // wins. Example: old [(7, checked), (9, unchecked)] with new ids [7, 12] gives 7 checked
        // and 12 unchecked.
        val map = oldPositions.associateBy({ it.position.id }, { it.isChecked })
        // This call resolves to List.map on the receiver, while map[it.id] inside the lambda reads
        // the local id-to-flag val.
        return map {
            CheckableIncomingsPalletPosition(
                position = it,
                isChecked = map[it.id] ?: false
            )
        }
    }

    private fun handleSetEnteredTn(tn: String) {
        // Passes the entered TN straight to handleApplyConfirmed with no confirmation dialog.
        launch { handleApplyConfirmed(tn) }
    }

    private fun handleApplyClick() {

        // For an archived receipt, no route is opened and no dialog is shown.
        if (state.value.isArchive) return

        with(state.value.receipt) {

            when {
                // If the flag is true, the counting sheet opens and the confirmation dialog is
                // skipped.
                requireReleaseLogisticUnitsCheck -> showUpdateActualPackingUnitCountDialog()
                else -> showApplyConfirmationDialog()
            }
        }
    }

    private fun showUpdateActualPackingUnitCountDialog() {
        // The APPLY enter point hands the current receipt to the counting sheet.
        route(
            route = Route.OpenPackingUnitsCountingBottomSheet(
                incoming = state.value.receipt,
                enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.APPLY
            )
        )
    }

    private fun showApplyConfirmationDialog() {

        // The coroutine is needed because getString is suspending.
        launch {
            val message = getString(Res.string.receipt_document_apply_confirmation)
            val cancel = getString(Res.string.txt_cancel)

            showConfirmationDialog(
                message = message,
                cancelTitle = cancel,
                yes = ::handleYesApplyConfirmationDialog
            )
        }
    }

    private fun handleYesApplyConfirmationDialog() {
        // Unlike handleSetEnteredTn, this call passes no TN.
        launch { handleApplyConfirmed() }
    }

}
