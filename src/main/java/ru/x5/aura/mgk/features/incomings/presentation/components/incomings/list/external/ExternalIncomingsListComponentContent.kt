/*
 * Renders the external incomings screen: it reads the component's state, turns user actions into
 * intents and wraps either a date-grouped list of receipt cards or an empty-state view in a
 * pull-to-refresh container. Control flows from the public Content extension through
 * ExternalIncomingsListContent and ExternalIncomingsListBody down to IncomingItem, and the
 * callbacks are passed down unchanged. Every click becomes one IncomingsListIntent posted to the
 * component; a pull calls the component's own onRefresh. Each card builds its rows from the
 * receipt and adds an ordered set of labels, some clickable, chosen by generateVisibleLabels. Date
 * dividers compare their date with the current date on every composition.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_description
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.mutableStateOf
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_vsd_label
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import androidx.compose.foundation.layout.Row
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_delivery_date_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_body
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_tn_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_ttn_title
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_apply_date_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_link_reclamation_body
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_link_reclamation_title
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_alcohol_label
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_egais_label
import androidx.compose.foundation.layout.width
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_receipt_today
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_receipt_tomorrow
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import ru.x5.aura.mgk.common.presentation.extensions.getShortName
import ru.x5.aura.mgk.common.utils.MgkLocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * Side of the rounded square behind the empty-state icon.
 */
private val ICON_CONTAINER_SIZE = 56.dp

/**
 * Entry point for the component's screen, written as an extension so it can read uiState and call
 * postIntent and onRefresh directly.
 */
@Composable
fun ExternalIncomingsListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // The cast expects this screen's own State; any other state type in uiState throws a
        // ClassCastException here.
        val state =
            uiState.value as ExternalIncomingsListComponent.State

        // Screen callbacks are turned into intents of the component
        val onClickItem = remember(this@Content) {
            { receipt: Receipt ->
                this@Content.postIntent(IncomingsListIntent.OpenDocument(receipt))
            }
        }
        // Each lambda is remembered with the component instance as its key. It therefore keeps the
        // same identity across recompositions and is rebuilt only when a different component is
        // shown, which keeps the children's callback parameters stable.
        val onClickLinkedReclamations = remember(this@Content) {
            { receipt: Receipt ->
                this@Content.postIntent(IncomingsListIntent.OpenLinkedReclamations(receipt))
            }
        }
        val onClickContactlessAcceptance = remember(this@Content) {
            { info: Receipt.ContactlessAcceptanceShort ->
                this@Content.postIntent(IncomingsListIntent.OnClickContactlessAcceptance(info))
            }
        }
        val onClickTransportViolation = remember(this@Content) {
            { info: Receipt.TransportViolation ->
                this@Content.postIntent(IncomingsListIntent.OnClickTransportViolation(info))
            }
        }
        // The refresh callback is taken from the component as it is, without remember, because it
        // is already a property of the component.
        val onRefresh = this@Content.onRefresh
        val onVeterinaryCertificateClick = remember(this@Content) {
            { receipt: Receipt ->
                this@Content.postIntent(IncomingsListIntent.ShowVeterinaryCertificateHint(receipt))
            }
        }
        // Takes no argument: the hint intent carries no receipt, so every EVSD return label posts
        // the same intent.
        val onEvsdReturnClick = remember(this@Content) {
            {
                this@Content.postIntent(IncomingsListIntent.ShowEvsdHint)
            }
        }

        // Only stateless content is composed from here on; the component itself is not passed
        // below this call.
        ExternalIncomingsListContent(
            modifier = modifier,
            state = state,
            onClickItem = onClickItem,
            onClickLinkedReclamations = onClickLinkedReclamations,
            onClickContactlessAcceptance = onClickContactlessAcceptance,
            onClickTransportViolation = onClickTransportViolation,
            onRefresh = onRefresh,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdReturnClick = onEvsdReturnClick,
        )
    }
}

@Composable
private fun ExternalIncomingsListContent(
    modifier: Modifier = Modifier,
    state: ExternalIncomingsListComponent.State,
    onClickItem: (Receipt) -> Unit,
    onClickLinkedReclamations: (Receipt) -> Unit,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onRefresh: () -> Unit = {},
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    // Kept across recompositions so the pull gesture's progress survives state updates.
    val pullToRefreshState = rememberPullToRefreshState()
    // Wraps onRefresh in a new lambda that is rebuilt only when onRefresh itself changes.
    val refreshOfIncomings = remember(onRefresh) {
        { onRefresh() }
    }

    // isRefreshing is always false here, so this container never shows the indicator as busy;
    // releasing a pull only calls refreshOfIncomings.
    PullToRefreshContainer(
        onRefresh = refreshOfIncomings,
        isRefreshing = false,
        state = pullToRefreshState,
        modifier = modifier,
    ) {
        ExternalIncomingsListBody(
            state = state,
            onClickItem = onClickItem,
            onClickLinkedReclamations = onClickLinkedReclamations,
            onClickContactlessAcceptance = onClickContactlessAcceptance,
            onClickTransportViolation = onClickTransportViolation,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdReturnClick = onEvsdReturnClick,
        )
    }
}

/**
 * Shows the receipts grouped under their dates, or an empty-state view when there is nothing to show.
 */
@Composable
private fun ExternalIncomingsListBody(
    state: ExternalIncomingsListComponent.State,
    onClickItem: (Receipt) -> Unit,
    onClickLinkedReclamations: (Receipt) -> Unit,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    // Each non-empty group becomes a date divider followed by its receipts
    // Remembered per list, so a divider keeps its random id, and so its row key, across recompositions.
    val dataList = remember(state.list) {
        // Example: groups (date1: r1, r2) and (date2: no receipts) give Divider(date1), r1, r2;
        // the second group adds nothing, not even its divider.
        state.list.orEmpty().filterNot { it.isEmpty() }
            .flatMap { listOf(DividerItem(it.date)) + it.data.map { item -> ReceiptItem(item) } }
    }

    // A null list, an empty list and a list of empty groups all show the empty state.
    if (dataList.isEmpty()) {
        // The empty-state view is shown inside the same pull-to-refresh container, so the list can
        // still be refreshed from it.
        NoDataContent()
    } else {
        // Horizontal padding and the spacing between rows apply to dividers and cards alike; a
        // divider's own top and bottom padding add to that spacing.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // LazyColumn requires keys to be unique across all rows, dividers included.
            items(items = dataList, key = { it.id }) { item ->
                when (item) {
                    is DividerItem -> DividerItem(item)
                    is ReceiptItem -> IncomingItem(
                        isArchive = state.isArchive,
                        receipt = item.receipt,
                        onClickItem = onClickItem,
                        onClickLinkedReclamations = onClickLinkedReclamations,
                        onClickContactlessAcceptance = onClickContactlessAcceptance,
                        onClickTransportViolation = onClickTransportViolation,
                        onVeterinaryCertificateClick = onVeterinaryCertificateClick,
                        onEvsdReturnClick = onEvsdReturnClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun NoDataContent() {
    // The vertical scroll lets the caption and description scroll when they do not fit the height,
    // and Arrangement.Center keeps them centred when they do.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box clips to the theme's large shape before drawing its background, so the fill
        // takes the rounded outline.
        Box(
            modifier = Modifier
                .size(ICON_CONTAINER_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(color = HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, so it has no content description.
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.incomings_list_no_data_caption),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.incomings_list_no_data_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
        )
    }
}

// Card for a single incoming receipt with its rows and labels.
@Composable
fun IncomingItem(
    isArchive: Boolean,
    receipt: Receipt,
    onClickItem: (receipt: Receipt) -> Unit,
    onClickLinkedReclamations: (receipt: Receipt) -> Unit,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    // Holds the receipt in state that is recreated whenever a receipt that is not equal to the
    // previous one arrives, so the card always reads the latest receipt passed in.
    val receiptState = remember(receipt) { mutableStateOf(receipt) }
    // A tap anywhere on the card outside the clickable labels and the reclamation link opens the
    // document for this receipt.
    Card(
        onClick = { onClickItem(receiptState.value) },
        modifier = Modifier
            .fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors().copy(
            containerColor = HaloTheme.colors.surfaceContainerLow
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
        ) {
            // A missing supplier shows the dash resource instead of an empty title.
            Text(
                text = receiptState.value.supplier ?: stringResource(
                    Res.string.txt_empty_dash
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

            TtnTnRow(Modifier.fillMaxWidth(), receiptState.value)

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            DateDeliveryPositionsRow(Modifier.fillMaxWidth(), receiptState.value)

            // The release date and reclamation link row appears only in the archive list; active
            // receipts show just the supplier, the two info rows and the labels.
            if (isArchive) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                DateApplyAndLinkReclamationRow(
                    modifier = Modifier.fillMaxWidth(),
                    receipt = receiptState.value,
                    onClickLinkedReclamations = onClickLinkedReclamations
                )
            }

            // The label list is rebuilt on each composition of the card, so labels follow the
            // receipt's current fields.
            val visibleLabels = generateVisibleLabels(receiptState.value)

            // The container is skipped when there are no labels, so its top padding adds no empty
            // gap.
            if (visibleLabels.isNotEmpty()) {
                LabelsContainer(
                    modifier = Modifier.fillMaxWidth(),
                    labels = visibleLabels,
                    onClickContactlessAcceptance = onClickContactlessAcceptance,
                    onClickTransportViolation = onClickTransportViolation,
                    onVeterinaryCertificateClick = onVeterinaryCertificateClick,
                    onEvsdReturnClick = onEvsdReturnClick
                )
            }
        }
    }
}

@Composable
private fun generateVisibleLabels(receipt: Receipt): List<LabelItem> = buildList {
    receipt.contactlessAcceptanceShort?.let { contactlessAcceptance ->
        add(LabelItem.ContactlessAcceptance(contactlessAcceptance))
    }

    receipt.transportViolations.forEach { transportViolation ->
        add(LabelItem.TransportViolation(transportViolation))
    }

    if (receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
        add(LabelItem.Alcohol(receipt.alcohol))
    }

    if (receipt.isNeedEgaisStatus) {
        // The EGAIS label is present whenever an EGAIS status is needed; the blocked flag only
        // changes how it is drawn.
        add(LabelItem.Egais(isBlocked = receipt.isBlockedByEgaisOrTtnIsEmpty))
    }

    if (receipt.veterinaryCertificates != null) {
        // When the certificate object exists but its status is null, an empty string is inserted
        // into the label text.
        val txt = stringResource(
            Res.string.incomings_positions_header_vsd_label,
            receipt.veterinaryCertificates?.status ?: ""
        )
        add(
            LabelItem.VeterinaryCertificate(
                receipt = receipt,
                text = txt
            )
        )
    }
    // Takes no data from the receipt, so every EVSD return label looks the same and posts the same
    // hint.
    if (receipt.hasVeterinaryReturns) {
        add(LabelItem.EvsdReturn)
    }
}

@Composable
private fun TtnTnRow(
    modifier: Modifier = Modifier,
    receipt: Receipt
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A missing TTN shows an empty value, while a missing TN below shows the dash resource.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.incomings_list_item_ttn_title
            ),
            value = receipt.ttn ?: ""
        )

        // The TN column is not shown for receipts of type SH
        if (receipt.type.code != Receipt.Codes.SH) {
            // Both columns have weight 1, so they share the width evenly; for type SH the TTN
            // column is the only weighted child and takes the whole row.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    Res.string.incomings_list_item_tn_title
                ),
                value = receipt.tn ?: stringResource(
                    Res.string.txt_empty_dash
                )
            )
        }
    }
}

@Composable
private fun DateDeliveryPositionsRow(
    modifier: Modifier = Modifier,
    receipt: Receipt
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The delivery date is formatted without a null check, so every receipt has a delivery
        // date to show.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.incomings_list_item_delivery_date_title
            ),
            value = receipt
                .deliveryDate
                .format(LocalDateTimeFormat.dd_MM_yyyy)
        )

        // One resource formats both counts, positions first and pallets second, into a single
        // value.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.incomings_list_item_positions_count_title
            ),
            value = stringResource(
                Res.string.incomings_list_item_positions_count_body,
                receipt.positionCount,
                receipt.palletsCount
            )
        )
    }
}

@Composable
private fun DateApplyAndLinkReclamationRow(
    modifier: Modifier = Modifier,
    receipt: Receipt,
    onClickLinkedReclamations: (receipt: Receipt) -> Unit
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // A receipt without a release date shows the dash resource instead.
    val dateText = receipt.releaseDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
        ?: stringResource(Res.string.txt_empty_dash)
    ValueDescriptionText(
        modifier = Modifier.weight(1f),
        title = stringResource(Res.string.incomings_list_item_apply_date_title),
        value = dateText,
    )
    // Without live reclamations the apply date keeps its weight of 1 and fills the row on its own.
    if (receipt.hasNotDeletedReclamations) {
        // Only this column is clickable, and the tap hands over the whole receipt rather than any
        // reclamation id.
        ValueDescriptionText(
            modifier = Modifier
                .weight(1f)
                .clickable { onClickLinkedReclamations(receipt) },
            // The caption is the title line, above the shown text (the link).
            description = stringResource(Res.string.incomings_list_item_link_reclamation_body),
            title = stringResource(Res.string.incomings_list_item_link_reclamation_title),
            colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(descriptionColor = HaloTheme.colors.primary),
        )
    }
}

@Composable
private fun LabelsContainer(
    modifier: Modifier = Modifier,
    labels: List<LabelItem>,
    onClickContactlessAcceptance: (contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (violation: Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (receipt: Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) = FlowRow(
    modifier = modifier
        .padding(top = HaloTheme.spacings.m6),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
) {
    // Each label type is mapped to its own composable; alcohol and EGAIS labels get no click
    // handler and stay inert.
    labels.forEach { label ->
        when (label) {
            is LabelItem.ContactlessAcceptance -> ContactlessAcceptanceLabel(
                contactlessAcceptanceShort = label.contactlessAcceptanceShort,
                onClickContactlessAcceptance = onClickContactlessAcceptance,
            )

            is LabelItem.TransportViolation -> TransportViolationLabel(
                violation = label.violation,
                onClickTransportViolation = onClickTransportViolation,
            )

            is LabelItem.Alcohol -> AlcoholLabel(
                alcoholTypeCode = label.alcoholTypeCode,
            )

            is LabelItem.Egais -> EgaisLabel(label.isBlocked)

            is LabelItem.VeterinaryCertificate -> VeterinaryCertificateLabel(
                receipt = label.receipt,
                text = label.text,
                onClickVeterinaryCertificate = onVeterinaryCertificateClick,
            )

            is LabelItem.EvsdReturn -> EvsdReturnLabel(
                onClickEvsdReturn = onEvsdReturnClick,
            )
        }
    }
}

@Composable
private fun ContactlessAcceptanceLabel(
    contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit
) {
    // The click area is the box around the label, so the whole chip opens the contactless
    // acceptance details.
    Box(
        modifier = Modifier
            .clickable {
                onClickContactlessAcceptance(contactlessAcceptanceShort)
            },
        contentAlignment = Alignment.TopStart
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m2,
                    vertical = 0.dp
                ),
                text = contactlessAcceptanceShort.name,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

@Composable
private fun TransportViolationLabel(
    violation: Receipt.TransportViolation,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit
) {
    Box(
        modifier = Modifier
            .clickable {
                // Each violation has its own chip, so a tap passes only that violation.
                onClickTransportViolation(violation)
            },
        contentAlignment = Alignment.TopStart
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color3,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m2,
                    vertical = 0.dp
                ),
                text = violation.name,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

@Composable
private fun AlcoholLabel(alcoholTypeCode: Receipt.AlcoholTypeCode) {
    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color5,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            // The alcohol code's name is inserted into the label resource as its argument.
            Text(
                text = stringResource(
                    Res.string.incomings_list_item_alcohol_label,
                    alcoholTypeCode.name
                ),
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

@Composable
private fun EgaisLabel(isBlocked: Boolean) {
    // The stroke width is taken from a spacing token and used through its raw value for the line's
    // offsets and thickness.
    val strokeWidth = HaloTheme.spacings.m4
    val lineBlockColor = HaloTheme.colors.ext.color3
    // When blocked, the chip's background is the same colour as the strike line.
    val containerColor = if (isBlocked) lineBlockColor else HaloTheme.colors.fixed.secondaryFixedDim

    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            backgroundColor = containerColor,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                text = stringResource(Res.string.incomings_list_item_egais_label),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m2)
                    .drawWithContent(remember<ContentDrawScope.() -> Unit>(isBlocked, lineBlockColor, strokeWidth) {
                        {
                            drawContent()
                            // A blocked label is struck through diagonally, slightly past its edges
                            if (isBlocked) {
                                // The line runs from the top-left to the bottom-right corner of
                                // the padded text. Example: width 100 and stroke value 4 give a
                                // line from x -4 to x 104, from the top edge to the bottom edge.
                                drawLine(
                                    color = lineBlockColor,
                                    start = Offset(-strokeWidth.value, 0f),
                                    end = Offset(size.width + strokeWidth.value, size.height),
                                    strokeWidth = strokeWidth.value
                                )
                            }
                        }
                    }),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

// Clickable labels of the external incomings list:
// the veterinary certificate label and the EVSD return label.
@Composable
private fun VeterinaryCertificateLabel(
    receipt: Receipt,
    text: String,
    onClickVeterinaryCertificate: (Receipt) -> Unit
) {
    // The click lambda is rebuilt only when the callback or the receipt changes; the tap sends the
    // whole receipt, not just the certificate.
    val clickable = remember(onClickVeterinaryCertificate, receipt) {
        { onClickVeterinaryCertificate(receipt) }
    }
    Box(
        modifier = Modifier.clickable(onClick = clickable),
        contentAlignment = Alignment.TopStart,
    ) {
        // The text is resolved by generateVisibleLabels and passed in, so this chip does no
        // formatting of its own.
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary,
            content = {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium
                )
            }
        )
    }
}

@Composable
private fun EvsdReturnLabel(onClickEvsdReturn: () -> Unit) {
    // Wraps the callback so it is rebuilt only when the callback itself changes.
    val clickable = remember(onClickEvsdReturn) { { onClickEvsdReturn() } }
    Box(
        modifier = Modifier.clickable(onClick = clickable),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary,
            content = { Text("Возврат по ЭВСД") }
        )
    }
}

// Date header for a group of receipts: today and tomorrow are shown by name,
// any other date is formatted and preceded by its short weekday name.
@Composable
private fun DividerItem(dividerItem: DividerItem) {
    // Set only in the else branch below; the Row reads it after the when, so the weekday shows
    // only for dates other than today and tomorrow.
    var isVisibleWeekDay = false

    // Read on every composition, so an already-composed divider changes its label only when it
    // recomposes after the day changes.
    val now = LocalDate.now()

    val formatedDate =
        when (dividerItem.date) {
            // Example: with today as D, a group dated D shows the today resource, D+1 the tomorrow
            // resource, and D-1 or D+2 a formatted date preceded by its weekday.
            now -> stringResource(Res.string.incomings_list_item_receipt_today)

            now.plus(DatePeriod(days = 1)) ->
                stringResource(Res.string.incomings_list_item_receipt_tomorrow)

            else -> {
                isVisibleWeekDay = true
                // Past dates fall here as well; only today and the next day get names.
                dividerItem.date.format(MgkLocalDateTimeFormat.dd_MMM_yyyy)
            }
        }

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        if (isVisibleWeekDay) {
            // The short weekday name sits to the left of the date, separated by a small gap.
            Text(
                text = dividerItem.date.dayOfWeek.getShortName(),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            Spacer(Modifier.width(HaloTheme.spacings.m2))
        }
        // Only the date text has no colour set and uses the default; the weekday uses the muted
        // outline colour.
        Text(
            text = formatedDate,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
