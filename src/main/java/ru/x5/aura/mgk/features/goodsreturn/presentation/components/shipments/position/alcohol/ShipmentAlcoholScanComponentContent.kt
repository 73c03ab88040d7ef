package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_scan

import org.jetbrains.compose.resources.stringResource

/**
 * Uses the same string resource as alcoholSetScanActionLabel, so editing that text changes the
 * label on both scan screens.
 */
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanActionLabel: @Composable () -> Unit = @Composable {
    Text(stringResource(Res.string.shipment_position_overview_action_scan))
}

// Preview: scan screen in its initial state
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanContentPreview: @Composable () -> Unit = @Composable {
    // The empty trailing lambda ignores every action, so interacting with the preview changes
    // nothing.
    AlcoholScanContent(
        state = ShipmentAlcoholScanComponent.State(shipmentId = 1L, position = previewAlcoholPosition()),
    ) {}
}

// Preview: scan screen after a stamp was added
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanContentSuccessPreview: @Composable () -> Unit = @Composable {
    // Differs from the initial preview only in successMessage; reusing the same shipmentId and
    // position keeps the previews comparable.
    AlcoholScanContent(
        state = ShipmentAlcoholScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholPosition(),
            successMessage = "Марка добавлена",
        ),
    ) {}
}

// Preview: scan screen with an invalid stamp error
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanContentErrorPreview: @Composable () -> Unit = @Composable {
    AlcoholScanContent(
        state = ShipmentAlcoholScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholPosition(),
            errorMessage = "Неверный формат марки",
        ),
    ) {}
}
