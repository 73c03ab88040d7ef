/*
 * Asks the user whether to go on clearing when some positions cannot be cleared, naming the
 * blocked PLUs in the dialog title and clearing only the rest on confirmation.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_cannot_be_cleared_continue
import brilerel.features.incomings.presentation.generated.resources.txt_cancel

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition

internal suspend fun DefaultExternalIncomingsPositionsComponent.confirmExclusionRequiredForNullify(
    positionsToExclude: List<IncomingsPalletPosition>,
    positionsToClear: List<IncomingsPalletPosition>
) {
    showConfirmationDialog(
        title = getString(
            Res.string.receipt_positions_cannot_be_cleared_continue,
            positionsToExclude.joinToString(", ") { it.plu }
        ),
        isSecondary = true,
        negativeButtonTitle = getString(Res.string.txt_cancel),
        onPositiveSelected = {
            handleClearPositions((positionsToClear - positionsToExclude))
        },
    )
}
