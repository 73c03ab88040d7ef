package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_mixed_dm
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_mixed_ean
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_position
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition

// ============================================================
// Option labels
// ============================================================

internal val clearPositionText: @Composable () -> Unit = {
    Text(stringResource(Res.string.shipment_position_clear_position))
}

/**
 * Kept as a composable lambda so stringResource runs during composition and follows the current
 * locale.
 */
internal val clearMixedDmText: @Composable () -> Unit = {
    Text(stringResource(Res.string.shipment_position_clear_mixed_dm))
}

internal val clearMixedEanText: @Composable () -> Unit = {
    Text(stringResource(Res.string.shipment_position_clear_mixed_ean))
}

// ============================================================
// Previews
// ============================================================

internal val clearOptionsDmPreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(addPositionWay = ShipmentPosition.AddPositionWay.DM),
        {},
        {},
    )
}

/**
 * Differs from the DM preview only in the add-position way, so the two show that difference side
 * by side.
 */
internal val clearOptionsEanPreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(addPositionWay = ShipmentPosition.AddPositionWay.EAN),
        {},
        {},
    )
}

/**
 * Passes true positionally as the first argument of previewPosition. The two empty lambdas leave
 * both clear actions inert in the preview.
 */
internal val clearOptionsTruePreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(true),
        {},
        {},
    )
}

/**
 * Depends only on previewPosition's defaults, so changing those defaults also changes this
 * preview.
 */
internal val clearOptionsThirdPreview: @Composable () -> Unit = {
    ClearOptionsContent(
        previewPosition(),
        {},
        {},
    )
}
