/*
 * Lists the pallets that are not approved in a confirmation dialog and, if the user confirms, runs
 * the component's apply-confirmed handling through ConfirmEtrnAction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.there_is_not_approved_pallets_message_etrn
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import org.jetbrains.compose.resources.getString

internal class UnconfirmedPalletsEtrnDialogCoroutine(
    private val palletNumbers: List<String?>,
    private val component: DefaultInternalIncomingsPalletsComponent,
) {
    suspend fun run() {
        // The dash string is fetched once and reused for every null entry.
        val emptyValue = getString(Res.string.txt_empty_dash)
        val message = getString(
            Res.string.there_is_not_approved_pallets_message_etrn,
            palletNumbers.map { it ?: emptyValue }
                .joinToString(separator = "\n"),
        )
        // Only confirming the dialog triggers the apply handling, and no cancel callback is passed
        // here.
        component.showConfirmationDialog(
            message = message,
            onConfirm = ConfirmEtrnAction(component),
        )
    }
}
