/*
 * Draws skeleton placeholder fields and renders Compose previews of the shipment position overview
 * screen. SkeletonFieldRow places two equal-width SkeletonField columns side by side, and each
 * column is a short label bar above a taller value bar, both shaded by the placeholder modifier.
 * The previews wrap the top bar or the positions section in HaloTheme and pass no-op callbacks.
 * They contrast an editable header with an archived one, and an empty position list with a loading
 * one.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each field gets weight(1f), so the two share the row width equally after the m4 gap; Top
 * alignment keeps their first bars level.
 */
@Composable
private fun SkeletonFieldRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        SkeletonField(Modifier.weight(1f))
        SkeletonField(Modifier.weight(1f))
    }
}

/**
 * The caller's modifier goes to the Column, so its width comes from the weight set in the row; the
 * bars then take 60% and 85% of it, e.g. a 100dp column gives 60dp and 85dp bars.
 */
@Composable
private fun SkeletonField(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(HaloTheme.spacings.m6)
                .placeholder(enabled = true),
        )
        // The m1 gap separates the m6-tall label bar from the m8-tall value bar.
        Spacer(Modifier.height(HaloTheme.spacings.m1))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .height(HaloTheme.spacings.m8)
                .placeholder(enabled = true),
        )
    }
}

/**
 * Shows the large top bar holding the finish action in editing mode, with flat elevation and a
 * weak neutral background.
 */
@Composable
@Preview(showSystemUi = true, widthDp = 393, heightDp = 200)
private fun TopBarPreview() {
    HaloTheme {
        LargeTopBar(
            title = "Обзор позиций п1",
            actions = {
                ShipmentOverviewAction(
                    enabled = true,
                    isEditing = true,
                    onFinishShipment = {},
                )
            },
            elevation = HaloTheme.elevations.flat,
            colors = TopBarColors.Default.copy(
                backgroundColor = HaloTheme.colors.neutral.bg.weak,
            ),
        )
    }
}

/**
 * Editable header: EDITING status and a Success state built from the fake form state.
 */
@Composable
@Preview(
    name = "Шапка приёмки — обычное состояние",
    showSystemUi = true,
    widthDp = 393,
    heightDp = 120,
)
private fun ShipmentPositionsEditablePreview() {
    HaloTheme {
        Box(Modifier.fillMaxWidth()) {
            ShipmentPositionOverviewTopBar(
                shipment = Shipment(id = "1", nameRus = "ЭХВДВ", status = Status.EDITING),
                positionCount = 1,
                state = ShipmentOverviewState.Success(fakeShipmentPositionFormState()),
                onClose = {},
                onFinishShipment = {},
            )
        }
    }
}

/**
 * Same setup as the editable preview, but with ARCHIVE status and a copied form state with
 * isReadOnly set; by the preview name, the checkmark is hidden here.
 */
@Composable
@Preview(
    name = "Шапка приёмки — архив (скрыта галочка)",
    showSystemUi = true,
    widthDp = 393,
    heightDp = 120,
)
private fun ShipmentPositionsArchivePreview() {
    HaloTheme {
        Box(Modifier.fillMaxWidth()) {
            ShipmentPositionOverviewTopBar(
                shipment = Shipment(id = "2", nameRus = "просим", status = Status.ARCHIVE),
                positionCount = 1,
                state = ShipmentOverviewState.Success(
                    fakeShipmentPositionFormState().copy(isReadOnly = true),
                ),
                onClose = {},
                onFinishShipment = {},
            )
        }
    }
}

/**
 * An empty list with isContentPlaceholder false shows the section's empty, editable state.
 */
@Composable
@Preview(
    name = "Позиции приёмки — пусто",
    showSystemUi = true,
    widthDp = 393,
    heightDp = 340,
)
private fun ShipmentPositionsEmptyPreview() {
    HaloTheme {
        ShipmentPositionsSection(
            positions = emptyList(),
            isContentPlaceholder = false,
            isReadOnly = false,
            onAdd = {},
            onEditPosition = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The list is still empty, but isContentPlaceholder is true and the section is read-only, which
 * shows the loading look.
 */
@Composable
@Preview(
    name = "Позиции приёмки — загрузка позиций",
    showSystemUi = true,
    widthDp = 393,
    heightDp = 340,
)
private fun ShipmentPositionsPositionsLoadingPreview() {
    HaloTheme {
        ShipmentPositionsSection(
            positions = emptyList(),
            isContentPlaceholder = true,
            isReadOnly = true,
            onAdd = {},
            onEditPosition = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
