/*
 * Renders one shipment document as a clickable card: an optional shipment-status chip, the
 * recipient, the document type, an optional marking-status chip, the document number, and a row
 * with the creation date and the position count. Exactly one right chevron is drawn per card. It
 * sits in the status row when the status chip is shown, and beside the recipient otherwise. Both
 * chips share one look: text in the status color on a rounded background of that color at
 * STATUS_BACKGROUND_OPACITY alpha. The preview feeds five sample documents through the card to
 * show each branch.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentType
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
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__five_post_return_to_distribution_bag_item_created_date
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.positions_count

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.resolveColor
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.resolveText
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentMarkableStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentStatus

/**
 * Alpha applied to a status color for its chip background, so the full-strength text sits on a
 * faint tint of the same hue; shared by both chip composables.
 */
private const val STATUS_BACKGROUND_OPACITY = 0.1f

/**
 * Only these marking statuses get a chip; any other value, and null, leaves the card without one.
 */
private val DISPLAYABLE_MARKABLE_STATUSES = listOf(
    UiShipmentDocumentMarkableStatus.FINISHED,
    UiShipmentDocumentMarkableStatus.REQUIRES_SCAN,
)

/**
 * The whole card is the click target for onClick; the caller's modifier is applied before the
 * card's own click, background and padding.
 */
@Deprecated("")
@Composable
fun ShipmentDocumentCard(
    document: UiShipmentDocument,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters here: clickable comes before background and padding, so the touch
    // area and surface cover the full card, and the padding then insets the content inside that
    // surface.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
    ) {
        // A null shipmentStatus is not in this list, so it counts as not visible; that case moves
        // the chevron next to the recipient name.
        val isVisibleStatus = document.shipmentStatus in listOf(
            UiShipmentStatus.OPENED,
            UiShipmentStatus.BOOKED,
            UiShipmentStatus.APR,
            UiShipmentStatus.STR,
        )
        if (isVisibleStatus) {
            // The let only unwraps the nullable property for the call; isVisibleStatus being true
            // already rules out null.
            document.shipmentStatus?.let { ShipmentStatus(status = it) }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f gives the name all width left over by the chevron, keeping the chevron at
            // the right edge; long names wrap to two lines and then end in an ellipsis.
            Text(
                text = document.recipientName.getOrDummy(),
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Shown only without a status row, because ShipmentStatus draws its own chevron; this
            // keeps the card at exactly one.
            if (!isVisibleStatus) {
                Icon(
                    imageVector = HaloIcons.X16.chevron1Right,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            }
        }
        // A recognized type shows its resolved label; when type is null, the raw type string from
        // the document is shown instead.
        Text(
            text = (document.type?.resolveText() ?: document.rawType).getOrDummy(),
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m1),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        // Nothing is drawn for a null marking status or for one outside
        // DISPLAYABLE_MARKABLE_STATUSES.
        document.markableStatus?.let { status ->
            if (status in DISPLAYABLE_MARKABLE_STATUSES) {
                MarkableStatus(status)
            }
        }
        Text(
            text = document.number,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m1),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Keyed on creationDate, so the dd_MM_yy formatting reruns only when the date value
            // changes. A null creationDate, or a null date part, yields null, which getOrDummy
            // then handles inside the string resource.
            val creationDate = remember(document.creationDate) {
                document.creationDate?.date?.let { LocalDateTimeFormat.dd_MM_yy.format(it) }
            }
            Text(
                text = stringResource(
                    Res.string.features_shipment__five_post_return_to_distribution_bag_item_created_date,
                    creationDate.getOrDummy(),
                ),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // The count is passed twice: the first picks the plural form, the second fills the
            // number into the text. With 120, the form for 120 is chosen and 120 is printed.
            Text(
                text = pluralStringResource(
                    Res.plurals.positions_count,
                    document.positionsCount,
                    document.positionsCount,
                ),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun ShipmentStatus(status: UiShipmentStatus) {
    // Resolved once and reused for both the text and the tinted chip background, so they always
    // match.
    val color = status.resolveColor()
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outer vertical padding is spacing outside the chip, while the padding after
        // background is space inside it; swapping them would change the chip's size and spacing.
        Text(
            text = status.resolveText(),
            modifier = Modifier
                .padding(vertical = HaloTheme.spacings.m2)
                .background(
                    color = color.copy(alpha = STATUS_BACKGROUND_OPACITY),
                    shape = RoundedCornerShape(HaloTheme.spacings.m1),
                )
                .padding(
                    horizontal = HaloTheme.spacings.m2,
                    vertical = HaloTheme.spacings.m1,
                ),
            color = color,
            style = HaloTheme.typography.bodySmall,
        )
        // Takes up the free width so the chevron ends at the right edge, where the recipient row
        // places it on cards without a status.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = HaloIcons.X16.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

/**
 * Same chip style as ShipmentStatus but with no row around it, so the chip wraps its text; it has
 * top padding only, to separate it from the type line.
 */
@Composable
private fun MarkableStatus(status: UiShipmentDocumentMarkableStatus) {
    val color = status.resolveColor()
    Text(
        text = status.resolveText(),
        modifier = Modifier
            .padding(top = HaloTheme.spacings.m2)
            .background(
                color = color.copy(alpha = STATUS_BACKGROUND_OPACITY),
                shape = RoundedCornerShape(HaloTheme.spacings.m1),
            )
            .padding(
                horizontal = HaloTheme.spacings.m2,
                vertical = HaloTheme.spacings.m1,
            ),
        color = color,
        style = HaloTheme.typography.bodySmall,
    )
}

@Composable
@Preview
private fun ShipmentDocumentCardPreview() {
    // Wrapped in HaloTheme because the card reads its colors, spacings and typography from it.
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // The first sample has a null type and status, which shows the rawType fallback and
            // the chevron beside the name. The other four cover OPENED, BOOKED, APR and STR, and
            // the first two of those also show the FINISHED and REQUIRES_SCAN chips. Every sample
            // has a null creationDate and a positionsCount of 120.
            listOf(
                UiShipmentDocument(
                    id = "0",
                    type = null,
                    rawType = "",
                    shipmentStatus = null,
                    markableStatus = null,
                    number = "17310",
                    recipientName = "Город, ул Тестовая, д 1",
                    creationDate = null,
                    positionsCount = 120,
                    dueDateTime = null,
                    shipmentTypeCode = UiShipmentType.RL,
                    waybillNumber = null,
                ),
                UiShipmentDocument(
                    id = "0",
                    type = UiShipmentDocumentType.RTE,
                    rawType = "",
                    shipmentStatus = UiShipmentStatus.OPENED,
                    markableStatus = UiShipmentDocumentMarkableStatus.FINISHED,
                    number = "17310",
                    recipientName = "Город, ул Тестовая, д 1",
                    creationDate = null,
                    positionsCount = 120,
                    dueDateTime = null,
                    shipmentTypeCode = UiShipmentType.RL,
                    waybillNumber = null,
                ),
                UiShipmentDocument(
                    id = "0",
                    type = UiShipmentDocumentType.RTI,
                    rawType = "",
                    shipmentStatus = UiShipmentStatus.BOOKED,
                    markableStatus = UiShipmentDocumentMarkableStatus.REQUIRES_SCAN,
                    number = "17310",
                    recipientName = "Город, ул Тестовая, д 1",
                    creationDate = null,
                    positionsCount = 120,
                    dueDateTime = null,
                    shipmentTypeCode = UiShipmentType.RL,
                    waybillNumber = null,
                ),
                UiShipmentDocument(
                    id = "0",
                    type = UiShipmentDocumentType.TFR,
                    rawType = "",
                    shipmentStatus = UiShipmentStatus.APR,
                    markableStatus = null,
                    number = "17310",
                    recipientName = "Город, ул Тестовая, д 1",
                    creationDate = null,
                    positionsCount = 120,
                    dueDateTime = null,
                    shipmentTypeCode = UiShipmentType.RL,
                    waybillNumber = null,
                ),
                UiShipmentDocument(
                    id = "0",
                    type = UiShipmentDocumentType.TFC,
                    rawType = "",
                    shipmentStatus = UiShipmentStatus.STR,
                    markableStatus = null,
                    number = "17310",
                    recipientName = "Город, ул Тестовая, д 1",
                    creationDate = null,
                    positionsCount = 120,
                    dueDateTime = null,
                    shipmentTypeCode = UiShipmentType.RL,
                    waybillNumber = null,
                ),
            ).forEach { data ->
                ShipmentDocumentCard(
                    document = data,
                    onClick = {},
                )
            }
        }
    }
}
