/*
 * Draws the internal list of incoming receipts as a pull-to-refresh screen, with an empty-state
 * placeholder when there is nothing to show. The component extension reads the UI state and turns
 * every user action into an IncomingsListIntent posted through postIntent, while the private
 * composables only render and call back. The grouped list is flattened into date dividers and
 * receipt cards, keyed by item id in a LazyColumn. Each card shows supplier, document numbers,
 * dates and counts, plus archive-only rows and a flow of labels built from the receipt's flags.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_alcohol_label
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_apply_date_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_delivery_date_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_egais_label
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_link_reclamation_body
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_link_reclamation_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_body
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_receipt_today
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_receipt_tomorrow
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_tn_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_ttn_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_description
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.getShortName
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer as MgkPullToRefreshContainer
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.common.utils.MgkLocalDateTimeFormat
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * Entry point for the component. It reads uiState.value on each composition and hands that state
 * to the stateless content. Each click callback wraps its argument in the matching intent: a
 * receipt for opening the document or its linked reclamations, and label data for the
 * contactless-acceptance and transport-violation labels. onRefresh is passed through unchanged.
 */
@Composable
internal fun InternalIncomingsListComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent {
    val state = uiState.value
    InternalIncomingsListContent(
        modifier = modifier,
        state = state,
        onClickItem = { receipt -> postIntent(IncomingsListIntent.OpenDocument(receipt)) },
        onClickLinkedReclamations = { receipt -> postIntent(IncomingsListIntent.OpenLinkedReclamations(receipt)) },
        onClickContactlessAcceptance = { info -> postIntent(IncomingsListIntent.OnClickContactlessAcceptance(info)) },
        onClickTransportViolation = { info -> postIntent(IncomingsListIntent.OnClickTransportViolation(info)) },
        onRefresh = onRefresh,
    )
}

/**
 * Chooses between the placeholder and the list, and routes every callback down to the cards.
 * onRefresh defaults to a no-op, so previews or callers without refresh still compile and the pull
 * gesture does nothing.
 */
@Composable
private fun InternalIncomingsListContent(
    modifier: Modifier = Modifier,
    state: InternalIncomingsListComponent.State,
    onClickItem: (Receipt) -> Unit,
    onClickLinkedReclamations: (Receipt) -> Unit,
    onClickContactlessAcceptance: (contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (transportViolations: Receipt.TransportViolation) -> Unit,
    onRefresh: () -> Unit = {},
) {
    // The wrapper lambda is remembered on onRefresh, so the container gets the same instance until
    // a different onRefresh arrives. isRefreshing is passed as a constant, so the indicator's
    // state comes only from the pull state created here.
    MgkPullToRefreshContainer(
        isRefreshing = false,
        onRefresh = remember(onRefresh) { { onRefresh() } },
        state = rememberPullToRefreshState(),
        modifier = modifier,
        content = {
            if (state.list == null || state.list.isEmpty()) {
                NoDataContent()
            } else {
                // Each non-empty group becomes a date divider followed by its receipts. Remembered
                // per list, so a divider keeps its random id, and so its row key, across recompositions.
                val preparedList = remember(state.list) {
                    // Worked example: groups A with two receipts, B with isEmpty() true, and C
                    // with one receipt flatten to [divider A, receipt, receipt, divider C,
                    // receipt], five rows. Group B adds neither a divider nor rows, so a date with
                    // nothing in it never shows a header.
                    state.list.flatMap { group ->
                        if (group.isEmpty()) {
                            emptyList()
                        } else {
                            buildList {
                                add(DividerItem(date = group.date))
                                addAll(group.data.map { ReceiptItem(receipt = it) })
                            }
                        }
                    }
                }
                // This is reached when every group reported itself empty, so a non-empty list of
                // empty groups still shows the placeholder rather than a blank list.
                if (preparedList.isEmpty()) {
                    NoDataContent()
                } else {
                    // Row keys come from each item's id and must be unique across dividers and
                    // receipts together, because LazyColumn rejects a key used twice in one list.
                    // Horizontal padding of m8 and a spacing of m2 between rows apply to dividers
                    // and cards alike.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        content = {
                            items(
                                items = preparedList,
                                key = { it.id },
                            ) { item ->
                                when (item) {
                                    is DividerItem -> DividerItem(dividerItem = item)
                                    is ReceiptItem -> IncomingItem(
                                        isArchive = state.isArchive,
                                        receipt = item.receipt,
                                        onClickItem = onClickItem,
                                        onClickLinkedReclamations = onClickLinkedReclamations,
                                        onClickContactlessAcceptance = onClickContactlessAcceptance,
                                        onClickTransportViolation = onClickTransportViolation,
                                    )
                                }
                            }
                        }
                    )
                }
            }
        },
    )
}

@Composable
private fun NoDataContent() {
    // The column is vertically scrollable even though its content is short. This gives the
    // pull-to-refresh container a scrollable child, so the pull gesture still works on the empty
    // screen. The content is centred in both directions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed-size rounded box, ICON_CONTAINER_SIZE square, holds the crossed-search icon. The
        // icon is decorative and has no content description.
        Box(
            modifier = Modifier
                .size(ICON_CONTAINER_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                tint = HaloTheme.colors.outlineVariant,
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.incomings_list_no_data_caption),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.incomings_list_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * One receipt card. The rows below are stacked in a fixed order: supplier, TTN/TN, delivery date
 * with counts, then the archive-only row, then labels. Every row reads the receipt through
 * receiptState, the same holder the click uses.
 */
@Composable
private fun IncomingItem(
    isArchive: Boolean,
    receipt: Receipt,
    onClickItem: (Receipt) -> Unit,
    onClickLinkedReclamations: (Receipt) -> Unit,
    onClickContactlessAcceptance: (contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (transportViolations: Receipt.TransportViolation) -> Unit,
) {
    // Held in state so the card's click lambda, which is remembered only on onClickItem, reads the
    // receipt through this holder at click time. The holder is updated with each later receipt
    // passed to the same slot.
    val receiptState = rememberUpdatedState(receipt)
    Card(
        onClick = remember(onClickItem) {
            { onClickItem(receiptState.value) }
        },
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors().copy(
            containerColor = HaloTheme.colors.surfaceContainerLow
        ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A missing supplier is shown as the shared empty-dash string rather than an empty
                // line.
                val supplier =
                    receiptState.value.supplier ?: stringResource(Res.string.txt_empty_dash)
                Text(
                    text = supplier,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                TtnTnRow(
                    modifier = Modifier.fillMaxWidth(), receipt = receiptState.value
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                DateDeliveryPositionsRow(
                    modifier = Modifier.fillMaxWidth(), receipt = receiptState.value
                )
                // Archived receipts get an extra row with the apply date and, when present, the
                // link to reclamations. Active receipts skip both the row and its spacer.
                if (isArchive) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    DateApplyAndLinkReclamationRow(
                        modifier = Modifier.fillMaxWidth(),
                        receipt = receiptState.value,
                        onClickLinkedReclamations = onClickLinkedReclamations
                    )
                }
                // Labels are rebuilt from the receipt on every recomposition. The whole container,
                // including its top padding, is left out when there are none.
                val labels = generateVisibleLabels(receiptState.value)
                if (labels.isNotEmpty()) {
                    LabelsContainer(
                        modifier = Modifier.fillMaxWidth(),
                        labels = labels,
                        onClickContactlessAcceptance = onClickContactlessAcceptance,
                        onClickTransportViolation = onClickTransportViolation
                    )
                }
            }
        })
}

/**
 * Builds the label list in a fixed order: the contactless-acceptance label if present, then one
 * label per transport violation in list order, then alcohol unless its code is EMPTY, then EGAIS
 * when isNeedEgaisStatus is set. For example, a receipt with contactless data, two violations,
 * alcohol EMPTY and no EGAIS need yields three labels. The EGAIS label carries
 * isBlockedByEgaisOrTtnIsEmpty, which later decides whether it is crossed out.
 */
private fun generateVisibleLabels(receipt: Receipt): List<LabelItem> {
    val labels = mutableListOf<LabelItem>()
    receipt.contactlessAcceptanceShort?.let {
        labels.add(LabelItem.ContactlessAcceptance(it))
    }
    receipt.transportViolations.forEach {
        labels.add(LabelItem.TransportViolation(it))
    }
    if (receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
        labels.add(LabelItem.Alcohol(receipt.alcohol))
    }
    if (receipt.isNeedEgaisStatus) {
        labels.add(LabelItem.Egais(receipt.isBlockedByEgaisOrTtnIsEmpty))
    }
    // Returns a read-only copy, so callers cannot add to the mutable builder list.
    return labels.toList()
}

@Composable
private fun TtnTnRow(
    modifier: Modifier = Modifier, receipt: Receipt
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns take weight 1, so they split the row evenly. When the TN column is omitted,
        // the TTN column alone fills the full width.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_ttn_title),
            value = receipt.ttn ?: ""
        )
        // Receipts whose type code is SH show no TN column at all. Every other type shows TN, with
        // the empty dash when it is null.
        if (receipt.type.code != Receipt.Codes.SH) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.incomings_list_item_tn_title),
                value = receipt.tn ?: stringResource(Res.string.txt_empty_dash)
            )
        }
    }
}

@Composable
private fun DateDeliveryPositionsRow(
    modifier: Modifier = Modifier, receipt: Receipt
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // deliveryDate is formatted without a null check, so this row expects every receipt to
        // carry a delivery date.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_delivery_date_title),
            value = receipt.deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy)
        )
        // The positions string takes two format arguments in this order: position count first,
        // pallets count second. Swapping them would swap the numbers shown in the text.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_positions_count_title),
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
    onClickLinkedReclamations: (Receipt) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The apply column uses releaseDate and falls back to the empty dash when it is null.
        val releaseDate = receipt.releaseDate
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_apply_date_title),
            value = releaseDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
                ?: stringResource(Res.string.txt_empty_dash)
        )
        // The reclamation link appears only when hasNotDeletedReclamations is true. Its click
        // lambda is remembered on both the callback and the receipt, so a different receipt yields
        // a new lambda that passes that receipt.
        if (receipt.hasNotDeletedReclamations) {
            ValueDescriptionText(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = remember(onClickLinkedReclamations, receipt) { { onClickLinkedReclamations(receipt) } }),
                // The caption is the title line, above the shown text (the link).
                description = stringResource(Res.string.incomings_list_item_link_reclamation_body),
                title = stringResource(Res.string.incomings_list_item_link_reclamation_title),
                colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                    descriptionColor = HaloTheme.colors.primary
                )
            )
        }
    }
}

/**
 * Lays labels out left to right and wraps them onto new lines when the width runs out, with m4
 * gaps both between items and between lines. The top padding separates the labels from the rows
 * above. The branches dispatch each LabelItem to its own composable; only the
 * contactless-acceptance and transport-violation labels receive click callbacks.
 */
@Composable
private fun LabelsContainer(
    modifier: Modifier = Modifier,
    labels: List<LabelItem>,
    onClickContactlessAcceptance: (contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (transportViolations: Receipt.TransportViolation) -> Unit,
) {
    FlowRow(
        modifier = modifier.padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        content = {
            labels.forEach { item ->
                when (item) {
                    is LabelItem.ContactlessAcceptance -> ContactlessAcceptanceLabel(
                        item.contactlessAcceptanceShort, onClickContactlessAcceptance
                    )

                    is LabelItem.TransportViolation -> TransportViolationLabel(
                        item.violation, onClickTransportViolation
                    )

                    is LabelItem.Alcohol -> AlcoholLabel(item.alcoholTypeCode)
                    is LabelItem.Egais -> EgaisLabel(item.isBlocked)
                }
            }
        })
}

/**
 * A clickable label showing the contactless acceptance's name. The click lambda is remembered per
 * callback and item, so a changed item yields a lambda that passes the new value.
 */
@Composable
private fun ContactlessAcceptanceLabel(
    contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort,
    onClickContactlessAcceptance: (contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) -> Unit,
) {
    Box(
        modifier = Modifier.clickable(onClick = remember(onClickContactlessAcceptance, contactlessAcceptanceShort) { { onClickContactlessAcceptance(contactlessAcceptanceShort) } }),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                text = contactlessAcceptanceShort.name,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

/**
 * A clickable label with the violation's name, built the same way as the contactless label but on
 * the color3 background.
 */
@Composable
private fun TransportViolationLabel(
    violation: Receipt.TransportViolation,
    onClickTransportViolation: (transportViolations: Receipt.TransportViolation) -> Unit,
) {
    Box(
        modifier = Modifier.clickable(onClick = remember(onClickTransportViolation, violation) { { onClickTransportViolation(violation) } }),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color3,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                text = violation.name,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

/**
 * A non-clickable label. The alcohol code's name is inserted into the alcohol label string
 * resource.
 */
@Composable
private fun AlcoholLabel(alcoholTypeCode: Receipt.AlcoholTypeCode) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color5,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                text = stringResource(
                    Res.string.incomings_list_item_alcohol_label, alcoholTypeCode.name
                ),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

/**
 * A non-clickable EGAIS label. When isBlocked is true, the background switches to color3, the same
 * color as the crossing line, and a diagonal is drawn over the text.
 */
@Composable
private fun EgaisLabel(isBlocked: Boolean) {
    val strokeWidth = HaloTheme.spacings.m4
    val lineBlockColor = HaloTheme.colors.ext.color3
    val backgroundColor =
        if (isBlocked) lineBlockColor else HaloTheme.colors.fixed.secondaryFixedDim
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        HaloSmallLabel(
            backgroundColor = backgroundColor, contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m2)
                    .drawWithContent {
                        drawContent()
                        // A blocked label is crossed out with a diagonal line
                        if (isBlocked) {
                            // The text is drawn first and the line on top, so the line is not
                            // hidden by the glyphs. It runs from the top-left to the bottom-right
                            // of the text bounds. It reaches past both side edges by the stroke
                            // width, and uses the Dp's raw number directly as the drawing stroke
                            // and offset.
                            drawLine(
                                color = lineBlockColor,
                                start = Offset(x = -strokeWidth.value, y = 0f),
                                end = Offset(
                                    x = size.width + strokeWidth.value, y = size.height
                                ),
                                strokeWidth = strokeWidth.value
                            )
                        }
                    },
                text = stringResource(Res.string.incomings_list_item_egais_label),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Side length of the square box behind the empty-state icon.
 */
private val ICON_CONTAINER_SIZE = 56.dp

/**
 * Date header for a group. It shares its name with the DividerItem type and is told apart from it
 * by its parameter.
 */
@Composable
private fun DividerItem(dividerItem: DividerItem) {
    // The current date is read on each composition. A header therefore switches between today,
    // tomorrow and a full date only when it recomposes.
    val localDate = LocalDate.now()
    val formatedDate: String
    val isVisibleWeekDay: Boolean
    // Branches are compared by equality in order: today, then today plus one day, then anything
    // else. Example: a header dated two days ahead matches neither of the first two branches, so
    // it shows the weekday short name and the dd_MMM_yyyy date. A header dated one day ahead shows
    // only the tomorrow string.
    when (dividerItem.date) {
        localDate -> {
            isVisibleWeekDay = false
            formatedDate =
                stringResource(resource = Res.string.incomings_list_item_receipt_today)
        }

        localDate.plus(DatePeriod(days = 1)) -> {
            isVisibleWeekDay = false
            formatedDate =
                stringResource(resource = Res.string.incomings_list_item_receipt_tomorrow)
        }

        else -> {
            isVisibleWeekDay = true
            formatedDate = dividerItem.date.format(MgkLocalDateTimeFormat.dd_MMM_yyyy)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The weekday prefix and its m2 spacer appear only for dates other than today and
        // tomorrow. The row is centred horizontally, with extra space above and less below.
        if (isVisibleWeekDay) {
            Text(
                text = dividerItem.date.dayOfWeek.getShortName(),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
        }
        Text(
            text = formatedDate, style = HaloTheme.typography.bodyMedium
        )
    }
}
