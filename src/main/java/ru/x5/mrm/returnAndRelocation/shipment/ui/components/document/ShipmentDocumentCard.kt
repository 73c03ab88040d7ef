/*
 * Renders a tappable card for one shipment document: an optional colored status chip, the
 * recipient name, the document type, an optional marking-status chip, the number, the creation
 * date and the position count. `ShipmentDocumentCard` decides which optional parts appear and
 * delegates the chips to `ShipmentStatus` and `MarkableStatus`. Both chips draw their text in the
 * status color over a background of that color at `STATUS_BACKGROUND_OPACITY`. Exactly one chevron
 * appears per card: in the status row when the status chip is shown, otherwise beside the
 * recipient name.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.document

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.resolveColor
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.resolveText
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentMarkableStatus
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentStatus

/**
 * Карточка документа отгрузки.
 */
@Composable
fun ShipmentDocumentCard(
    document: UiShipmentDocument,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only these four statuses get a chip. A null status is not in the list, so it yields false
    // and the card falls back to the chevron next to the recipient.
    val isVisibleStatus =
        document.shipmentStatus in listOf(UiShipmentStatus.OPENED, UiShipmentStatus.BOOKED, UiShipmentStatus.APR, UiShipmentStatus.STR)

    // `clickable` comes before `padding`, so the padded area also responds to taps.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (isVisibleStatus) {
            // `isVisibleStatus` already excludes null here; `let` just supplies the non-null value
            // the chip needs.
            document.shipmentStatus?.let {
                ShipmentStatus(it)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // `weight(1f)` lets the name take the remaining width while leaving room for the
            // chevron. Long names are cut to two lines with an ellipsis.
            Text(
                text = document.recipientName.getOrDummy(),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body1,
            )
            // Mirrors the status row: the chevron appears here only when the status chip, which
            // carries its own chevron, is hidden.
            if (!isVisibleStatus) {
                Icon(
                    icon = AppTheme.icons.x16.chevronRight,
                    tint = AppTheme.colors.iconAdditional,
                )
            }
        }
        // Prefers the localized text of a recognized type and falls back to the raw type string
        // when `type` is null.
        Text(
            text = (document.type?.resolveText() ?: document.rawType).getOrDummy(),
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
        )
        // Any marking status outside `DISPLAYABLE_MARKABLE_STATUSES`, or a null one, renders
        // nothing.
        document.markableStatus?.let {
            if (it in DISPLAYABLE_MARKABLE_STATUSES) {
                MarkableStatus(it)
            }
        }
        Text(
            text = document.number,
            modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp2),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Keyed on the date so the formatting runs again only when `creationDate` changes, not
            // on every recomposition.
            val creationDate = remember(document.creationDate) {
                document.creationDate?.format(DateTimePattern.DD_MM_YY)
            }
            Text(
                text = stringResource(
                    id = R.string.five_post_return_to_distribution_bag_item_created_date,
                    creationDate.getOrDummy(),
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )
            // The first count picks the plural form and the second fills the placeholder. For
            // example, a count of 5 selects the form for 5 and inserts "5".
            Text(
                text = pluralStringResource(
                    R.plurals.positions_count,
                    document.positionsCount,
                    document.positionsCount,
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )
        }
    }
}

@Composable
private fun ShipmentStatus(
    status: UiShipmentStatus,
) {
    // One resolved color drives both the text and its translucent background, so the chip is
    // tinted consistently.
    val color = status.resolveColor()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outer vertical padding sits outside the background and the inner padding inside it.
        // This turns the background into a rounded chip with spacing around it.
        Text(
            text = status.resolveText(),
            modifier = Modifier
                .padding(vertical = AppTheme.dimens.offset.dp4)
                .background(
                    color = color.copy(alpha = STATUS_BACKGROUND_OPACITY),
                    shape = RoundedCornerShape(AppTheme.dimens.offset.dp2),
                )
                .padding(
                    horizontal = AppTheme.dimens.offset.dp4,
                    vertical = AppTheme.dimens.offset.dp2,
                ),
            color = color,
            style = AppTheme.typography.caption,
        )
        // Pushes the chevron to the far end of the row, whatever the chip's width.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            icon = AppTheme.icons.x16.chevronRight,
            tint = AppTheme.colors.iconAdditional,
        )
    }
}

/**
 * Same chip styling as the shipment status, but with only top spacing and no chevron.
 */
@Composable
private fun MarkableStatus(
    status: UiShipmentDocumentMarkableStatus,
) {
    val color = status.resolveColor()
    Text(
        text = status.resolveText(),
        modifier = Modifier
            .padding(top = AppTheme.dimens.offset.dp4)
            .background(
                color = color.copy(alpha = STATUS_BACKGROUND_OPACITY),
                shape = RoundedCornerShape(AppTheme.dimens.offset.dp2),
            )
            .padding(
                horizontal = AppTheme.dimens.offset.dp4,
                vertical = AppTheme.dimens.offset.dp2,
            ),
        color = color,
        style = AppTheme.typography.caption,
    )
}

@Preview(locale = "ru")
@Composable
private fun ShipmentDocumentCardPreview() {
    AppTheme {
    }
}

/**
 * Alpha applied to the status color for both chip backgrounds.
 */
private const val STATUS_BACKGROUND_OPACITY = 0.1f
/**
 * The only marking statuses the card shows as a chip.
 */
private val DISPLAYABLE_MARKABLE_STATUSES = listOf(
    UiShipmentDocumentMarkableStatus.FINISHED,
    UiShipmentDocumentMarkableStatus.REQUIRES_SCAN,
)
