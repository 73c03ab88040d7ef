/*
 * Renders the footer under a shipment position and picks its layout from the concrete
 * UiShipmentPosition subtype. ShipmentPositionFooter only routes the position and its callbacks to
 * a matching block, so every user action goes back up through those callbacks. The
 * internal-marking block stacks an InnerBox card above a divider and a row of scan and ready
 * buttons. The card shows the marked-up quantity behind an edit button. The only local state is a
 * remembered quantity formatter.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

/**
 * Stateless entry point. Each click is forwarded to one of the lambdas, and interactionMode is
 * read only on the mark-up branch.
 */
@Composable
fun ShipmentPositionFooter(
    position: UiShipmentPosition,
    onMarkUpQuantityUpdate: (String) -> Unit,
    onPriceUpdate: (String) -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    scrollToField: (id: String) -> Unit,
    onDismissMarkUpQtyBottomSheet: () -> Unit,
    onMarkUpDismiss: () -> Unit,
    interactionMode: InteractionMode,
    modifier: Modifier = Modifier,
) {
    // Branches on the runtime subtype, and each branch gets only the callbacks its block takes.
    // The caller's modifier reaches the default and mark-up blocks.
    when (position) {
        is UiShipmentPosition.UiDefaultPosition -> {
            DefaultPositionBlock(
                position = position,
                onReadyClick = onReadyClick,
                modifier = modifier,
            )
        }
        is UiShipmentPosition.UiMarkUpPosition -> {
            // onMarkUpDismiss is passed both as the edit-button handler and as the dismiss
            // handler, so both actions invoke the same caller lambda.
            MarkUpPositionBlock(
                position = position,
                onMarkUpQuantityUpdate = onMarkUpQuantityUpdate,
                onPriceUpdate = onPriceUpdate,
                scrollToField = scrollToField,
                onReadyClick = onReadyClick,
                onEditBtnClick = onMarkUpDismiss,
                onMarkUpDismiss = onMarkUpDismiss,
                interactionMode = interactionMode,
                modifier = modifier,
            )
        }
        is UiShipmentPosition.UiInternalMarkingPosition -> {
            // The edit action of this block is wired to onDismissMarkUpQtyBottomSheet.
            InternalMarkingPositionBlock(
                position = position,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
                onEditClick = onDismissMarkUpQtyBottomSheet,
            )
        }
    }
}

@Composable
private fun InternalMarkingPositionBlock(
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // remember keeps one formatter instance across recompositions of this block instead of
    // building a new one on every recomposition.
    val quantityFormatter = remember { quantityFormatter() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The leading slot is left empty, so the card shows only the text column and the trailing
        // edit button. The negative colour marks the subtitle as a pending step. When
        // markUpQuantity is null, orEmpty turns the button label into an empty string rather than
        // the text "null".
        InnerBox(
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                bottom = AppTheme.dimens.offset.dp12,
                end = AppTheme.dimens.offset.dp8,
            ),
            title = stringResource(R.string.to_be_shipped),
            subtitle = stringResource(R.string.to_scan_datamatrix),
            leadingContent = {},
            subtitleColor = AppTheme.colors.negative,
            tralingContent = {
                TextButton(
                    text = position.markUpQuantity?.let(quantityFormatter::format).orEmpty(),
                    trailingImageVector = FigmaIcons.Editbutton,
                    onClick = onEditClick,
                )
            }
        )
        ContentDivider()
        // Bottom action row, padded on every side by the theme side offset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppTextButton(
                modifier = Modifier,
                icon = { Icon(imageVector = FigmaIcons.Datamatrix, contentDescription = null) },
                onClick = { onScanClick() },
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // weight(1f) gives the ready button all width left after the icon-only scan button and
            // the side-offset spacer. On a wide screen it stretches, and the scan button keeps its
            // own size.
            AppPrimaryButton(
                text = stringResource(R.string.ready_state),
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Card row with three parts: a leading slot, a title/subtitle column and a trailing slot. The slot
 * lambdas run inside Box, so they get BoxScope. The caller's modifier is applied first, so outer
 * padding such as the 12/8 offsets above sits outside the border.
 */
@Composable
private fun InnerBox(
    title: String,
    subtitle: String?,
    tralingContent: @Composable BoxScope.() -> Unit,
    leadingContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
    subtitleColor: Color,
) {
    // The integer passed to RoundedCornerShape is a percentage of the shorter side, so the corners
    // scale with the card's height. Clipping comes before background so the fill follows the
    // rounded border. Inner padding is applied last, so the 12dp horizontal and 8dp vertical gaps
    // lie inside the filled area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(12))
            .background(AppTheme.colors.defaultElevation)
            .padding(
                PaddingValues(
                    horizontal = 12.dp,
                    vertical = 8.dp
                )
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Box(content = leadingContent)
        // The weighted column takes all space between the two slot boxes, which size to their
        // content. This is why long titles wrap instead of pushing the trailing button off-screen.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                style = AppTypography.body.bodyMediumRegular.copy(
                    color = AppTheme.colors.foregroundSubtle
                )
            )
            // A null subtitle omits the second Text entirely, leaving only the title in the
            // column.
            subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    style = AppTypography.caption.captionRegular.copy(
                        color = subtitleColor
                    )
                )
            }
        }
        Box(content = tralingContent)
    }
}
