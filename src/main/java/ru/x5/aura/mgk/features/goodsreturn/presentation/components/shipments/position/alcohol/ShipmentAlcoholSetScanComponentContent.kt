package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_scan

import org.jetbrains.compose.resources.stringResource

/**
 * Shares its string resource with alcoholScanActionLabel, so both scan screens always show the
 * same label.
 */
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanActionLabel: @Composable () -> Unit = @Composable {
    Text(stringResource(Res.string.shipment_position_overview_action_scan))
}

// Preview: set scan screen in its initial state
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanContentPreview: @Composable () -> Unit = @Composable {
    // Actions go to the empty trailing lambda and are dropped, so the preview stays in this state.
    AlcoholSetScanContent(
        state = ShipmentAlcoholSetScanComponent.State(shipmentId = 1L, position = previewAlcoholSetPosition()),
    ) {}
}

// Preview: set scan screen after a stamp was added
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanContentSuccessPreview: @Composable () -> Unit = @Composable {
    AlcoholSetScanContent(
        state = ShipmentAlcoholSetScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholSetPosition(),
            successMessage = "Марка добавлена",
        ),
    ) {}
}

// Preview: set scan screen with an invalid stamp error
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanContentErrorPreview: @Composable () -> Unit = @Composable {
    // Only errorMessage differs from the initial preview, so this isolates how the error message
    // is shown.
    AlcoholSetScanContent(
        state = ShipmentAlcoholSetScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholSetPosition(),
            errorMessage = "Неверный формат марки",
        ),
    ) {}
}
