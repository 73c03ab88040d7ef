/*
 * Renders the footer under a write-off document position as one column of blocks, each shown only
 * when the position has the matching optional part or runtime type. The footer keeps no state and
 * passes each callback straight to the block that owns the matching control. The alcohol-set block
 * defined here shows stamp-scanning progress for a set, the counted quantity with an optional
 * delete control, and scan and ready buttons. A preview renders the footer for a simple position
 * with every callback as a no-op.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

/**
 * Picks its blocks from the fields and type of positionData, so one position can produce several
 * blocks stacked in the fixed order below. The same isReadyState flag reaches only the production
 * block.
 */
@Composable
private fun WriteOffDocumentPositionFooter(
    modifier: Modifier = Modifier,
    positionData: UiWriteOffDocumentTypedPosition,
    isReadyState: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCreateProduction: () -> Unit,
    onCreateMermClick: () -> Unit,
    onShoppingEntranceClick: () -> Unit,
    onMermEntranceClick: () -> Unit,
    onShowScannedCodesClick: () -> Unit,
    onDiscrepancyShowClick: () -> Unit,
    onProductionCommentEdit: (String) -> Unit,
    onProductionCommentClear: () -> Unit,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit
) {
    // The surface background is drawn across the full width, and the height follows whichever
    // blocks are present.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight().background(AppTheme.colors.colorSurface)
    ) {
        // A null expiration-change part skips both the block and the divider above it, so no stray
        // divider appears.
        positionData.newExpirationDatePosition?.let {
            ContentDivider()
            ExpirationDateChangePositionBlock(positionData = it)
        }
        // The alcohol-set block gets the stamp delete, scan and ready callbacks, which are wired
        // nowhere else in this footer.
        positionData.alcoholSetPosition?.let {
            ContentDivider()
            AlcoholSetPositionBlock(
                data = it,
                onAlcoholStampsDeleteClick = onAlcoholStampsDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick
            )
        }

        // Only a SimplePosition carries scanned stamps here, and any other type counts as zero.
        // For example, seven stamps give seven, so the block below is shown with that count.
        val scannedProductSerials =

            if (positionData is SimplePosition) positionData.scannedStamps.size else 0
        if (scannedProductSerials > 0) {
            ContentDivider()
            ScannedCodeBlock(size = scannedProductSerials, onClick = onShowScannedCodesClick)
        }

        // The discrepancy block is driven by the type check alone and needs no optional field.
        if (positionData is UiShoppingEntrancePosition) {
            ContentDivider()
            DiscrepancyBlock(data = positionData, onShowDiffClick = onDiscrepancyShowClick)
        }
        // Unlike the other blocks, the production block is not preceded by a divider.
        if (positionData is UiProductionPosition) {
            MaterialProductionBlock(
                modifier = modifier,
                data = positionData,
                onCreateClick = onCreateProduction,
                isReadyState = isReadyState,
                onEditComment = onProductionCommentEdit,
                onCancelComment = onProductionCommentClear
            )
        }

        // A position of any of the three excluded types never gets the simple block, even when it
        // also passes the SimplePosition check. Those types are left to their own blocks above.
        if (positionData is SimplePosition &&
            positionData !is UiMermEntrancePosition &&
            positionData !is UiShoppingEntrancePosition &&
            positionData !is UiProductionPosition
        ) {
            ContentDivider()
            // The simple-position block gets the edit, delete, create and document-name callbacks.
            // Its loadMorePrints is given an empty lambda, so that action does nothing from this
            // footer.
            SimplePositionBlock(
                modifier = modifier,
                data = positionData,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
                onCreateFromGkClick = onCreateMermClick,
                onShoppingNakladNameClick = onShoppingEntranceClick,
                onMermNakladNameClick = onMermEntranceClick,
                loadMorePrints = {}
            )
        }
    }
}

/**
 * Describes a set of alcohol stamps. The canBeAdded and canBeDeleted flags decide which controls
 * appear, and the scanned count decides the ready button's state.
 */
@Composable
private fun AlcoholSetPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The header and progress line, value row, trailing icon, padding and colour are passed to
        // InnerBox by position.
        InnerBox(
            stringResource(R.string.alcohol_sets_for_write_off),
            if (data.canBeAddedAlcoholStamp) {
                // The progress text is built only while stamps can still be added. For example, 2
                // scanned of a set of 6 gives the prompt followed by " (2/6)". Otherwise the line
                // is null.
                stringResource(R.string.to_scan_alcohol_stamps_from_set) +
                    " (" + data.currentScannedStampsSize + "/" + data.sizeOfAlcoholSet + ")"
            } else {
                null
            },
            {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = if (data.countedQuantity != null) {
                            quantityFormatter().format(data.countedQuantity)
                        } else {
                            "-"
                        },
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4
                    )
                    // The delete control and its leading spacer appear only when the position
                    // allows stamps to be removed.
                    if (data.canBeDeletedAlcoholStamp) {
                        Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
                        // The box is clipped to a circle before clickable, so the click area and
                        // ripple are a circle of the default touch-target size.
                        Box(
                            modifier = Modifier
                                .size(AppTheme.dimens.size.touchTargetDefault)
                                .clip(CircleShape)
                                .clickable { onAlcoholStampsDeleteClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                icon = AppTheme.icons.x24.crossFilled,
                                tint = AppTheme.colors.iconSecondary
                            )
                        }
                    }
                }
            },
            {
                Icon(
                    icon = AppTheme.icons.x24.crossFilled,
                    tint = AppTheme.colors.negative
                )
            },
            // The delete button already adds its own spacing at the end
            Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                end = if (data.canBeDeletedAlcoholStamp) {
                    AppTheme.dimens.offset.dp8
                } else {
                    AppTheme.dimens.offset.side
                },
                bottom = AppTheme.dimens.offset.dp12
            ),
            AppTheme.colors.negative
        )
        ContentDivider()
        // The action row sits below a divider and is padded on all sides by the side offset.
        Row(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side)) {
            // The scan button and its trailing spacer appear only while stamps can be added.
            // Without it, the ready button fills the row alone.
            if (data.canBeAddedAlcoholStamp) {
                AppTextButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                    content = { Text(text = stringResource(R.string.to_scan_alcohol_stamps_from_set)) }
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
            }
            // Its weight of 1f makes the ready button take all the width the scan button leaves.
            // The third argument is true only while no stamps have been scanned from the set.
            AppSecondaryButton(
                { onReadyClick() },
                Modifier.weight(1f),
                data.currentScannedStampsSize == 0,
                stringResource(R.string.ready_state)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun WriteOffDocumentPositionFooterPreview() {
    // The seven scanned stamps make the scanned-code block show a count of seven whenever the
    // position passes the SimplePosition check.
    WriteOffDocumentPositionFooter(
        positionData = UiSimplePosition(
            id = "1",
            marketId = "12345",
            code = "2345576877",
            scannedStamps = listOf("dsf", "dsf", "dsf", "dsf", "dsf", "dsf", "dsf"),
            characteristicItem = null,
            posImgUrl = null,
            posImgUrlIsProduction = false,
            alcoholData = null,
            expirationData = ExpirationDateData(
                stringResId = R.string.best_before_header,
                value = formattedDate(dateString = "2022-02-02T15:17:37.629Z"),
                imgUrl = null,
                icon = dateValueFieldLeadingIcon()
            ),
            errorExpirationData = null,
            brand = "",
        ),
        isReadyState = false,
        onScanClick = {},
        onDeleteClick = {},
        onEditClick = {},
        onCreateProduction = {},
        onCreateMermClick = {},
        onShoppingEntranceClick = {},
        onMermEntranceClick = {},
        onShowScannedCodesClick = {},
        onDiscrepancyShowClick = {},
        onProductionCommentEdit = {},
        onProductionCommentClear = {},
        onAlcoholStampsDeleteClick = {},
        onReadyClick = {}
    )
}
