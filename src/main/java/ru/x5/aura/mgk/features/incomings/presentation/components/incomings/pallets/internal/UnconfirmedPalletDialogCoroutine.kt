/*
 * Builds a localized message about a pallet that is not approved and shows it through the
 * component's info dialog.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.there_is_not_approved_pallets_message
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import org.jetbrains.compose.resources.getString

internal class UnconfirmedPalletDialogCoroutine(
    private val palletNumber: String?,
    private val component: DefaultInternalIncomingsPalletsComponent,
) {
    suspend fun run() {
        // A null pallet number is replaced by the localized empty-dash string, so the message
        // always has a value to insert.
        val palletNumberText = palletNumber
            ?: getString(Res.string.txt_empty_dash)
        // The pallet text fills the resource's format argument; getString is a suspending Compose
        // resources call, which is why run is suspend.
        val message = getString(Res.string.there_is_not_approved_pallets_message, palletNumberText)
        component.showInfoDialog(message)
    }
}
