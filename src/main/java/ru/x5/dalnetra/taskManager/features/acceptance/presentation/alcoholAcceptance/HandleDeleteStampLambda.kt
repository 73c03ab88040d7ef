/*
 * Opens the delete-stamp scan screen. It first loads three localized strings, the title, the
 * manual-entry label and the invalid-barcode message, and then passes them in a
 * DeleteStampOpenScan route.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_position_delete_stamp
import org.jetbrains.compose.resources.getString

internal class HandleDeleteStampLambda(
    private val component: DefaultAlcoholAcceptanceComponent,
) {
    suspend operator fun invoke() {
        val title = getString(Res.string.features_acceptance__scan_alcohol_position_delete_stamp)
        val manualEntryLabel = getString(Res.string.features_acceptance__enter_barcode_manually)
        val invalidBarcodeMessage = getString(Res.string.features_acceptance__invalid_barcode)
        // Routing happens only after all three strings resolve. If any getString call throws, no
        // navigation takes place.
        component.route(
            AlcoholAcceptanceComponent.Route.DeleteStampOpenScan(
                title,
                manualEntryLabel,
                invalidBarcodeMessage,
            )
        )
    }
}
