/*
 * Renders Compose design-time previews of the goods-return bottom bar and positions list, each
 * wrapped in HaloTheme so the theme styling applies. Every preview uses fixed sample values and
 * empty lambdas, so taps do nothing. The bottom bar is shown with isArchive off and on, and the
 * list is shown editable, read-only and with no positions, all with loading off.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shows the bottom bar with totals of 12 over 2 positions and archive mode off.
 */
@Preview
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(
            totalQuantity = 12,
            positionsCount = 2,
            isArchive = false,
            onConfirmClick = {},
            onPrintClick = {},
        )
    }
}

/**
 * Uses the same figures as the previous preview and differs only in isArchive, so the two can be
 * compared side by side.
 */
@Preview
@Composable
private fun BottomBarArchivePreview() {
    HaloTheme {
        BottomBar(
            totalQuantity = 12,
            positionsCount = 2,
            isArchive = true,
            onConfirmClick = {},
            onPrintClick = {},
        )
    }
}

@Preview
@Composable
private fun PositionsEditablePreview() {
    // Builds the sample positions once so previewClaim and ListContent receive the same list, with
    // countedCount one below its size.
    val positions = previewPositions()
    HaloTheme {
        ListContent(
            claim = previewClaim(positions, countedCount = positions.size - 1),
            positions = positions,
            isReadOnly = false,
            isLoading = false,
            onAddClick = {},
            onScanClick = {},
            onConfirmClick = {},
            onPositionClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onCountClick = {},
        )
    }
}

@Preview
@Composable
private fun PositionsNonEditablePreview() {
    // Takes the same inputs as the editable preview except isReadOnly, which isolates the
    // read-only rendering.
    val positions = previewPositions()
    HaloTheme {
        ListContent(
            claim = previewClaim(positions, countedCount = positions.size - 1),
            positions = positions,
            isReadOnly = true,
            isLoading = false,
            onAddClick = {},
            onScanClick = {},
            onConfirmClick = {},
            onPositionClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onCountClick = {},
        )
    }
}

@Preview
@Composable
private fun PositionsEmptyPreview() {
    HaloTheme {
        // Passes an empty list and zero counted to render ListContent with no positions.
        ListContent(
            claim = previewClaim(emptyList(), countedCount = 0),
            positions = emptyList(),
            isReadOnly = false,
            isLoading = false,
            onAddClick = {},
            onScanClick = {},
            onConfirmClick = {},
            onPositionClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onCountClick = {},
        )
    }
}
