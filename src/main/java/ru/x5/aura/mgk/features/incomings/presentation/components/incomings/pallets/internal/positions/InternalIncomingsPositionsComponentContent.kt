/*
 * Renders the screen that lists the positions of one internal incoming pallet from the component's
 * state, and reports user actions back as intents. Content places a Scaffold inside
 * BaseScreenComponentContent, reads the current uiState value and passes it to MainContent. Back,
 * PLU taps and clearing the filter are posted as Intent values instead of being handled here.
 * MainContent builds one LazyColumn: a Header card with receipt and pallet details, then either a
 * filter helper Placeholder or a chip for the active barcode, then either five shimmer rows while
 * loading or one PositionItem card per position. Missing values fall back to dash strings from
 * resources.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions

import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewReceipt
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_amount_sum
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_delivery_date
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_empty_value
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_order
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_supplier
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_tn
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_ttn_date
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_violation
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations_no
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations_yes
import brilerel.features.incomings.presentation.generated.resources.incomings_plu_filter_helper_description_example
import brilerel.features.incomings.presentation.generated.resources.incomings_plu_filter_helper_description_title
import brilerel.features.incomings.presentation.generated.resources.receipt_pallets_header_status_unknown
import brilerel.features.incomings.presentation.generated.resources.receipt_pallets_header_status_verified
import brilerel.features.incomings.presentation.generated.resources.receipt_position_boxes
import brilerel.features.incomings.presentation.generated.resources.receipt_position_item_amount
import brilerel.features.incomings.presentation.generated.resources.receipt_position_order
import brilerel.features.incomings.presentation.generated.resources.receipt_position_ordered_amount
import brilerel.features.incomings.presentation.generated.resources.receipt_position_plu
import brilerel.features.incomings.presentation.generated.resources.receipt_position_shelf_life
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_title
import brilerel.features.incomings.presentation.generated.resources.receipt_unlimited_shelf_life
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import kotlinx.datetime.format
import kotlinx.datetime.LocalDate

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getFormattedString
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.isUnlimited
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.InternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.InternalIncomingsPositionsComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

/**
 * Declared as an extension on InternalIncomingsPositionsComponent, so the component is the
 * receiver and its state and intent posting are reached without parameters.
 */
@Composable
internal fun InternalIncomingsPositionsComponent.Content(modifier: Modifier = Modifier) {

    // The component itself is handed to BaseScreenComponentContent, and the Scaffold is built
    // inside that block, which is where the snackbar used for snackbarHost is read.
    BaseScreenComponentContent(this) {
        Scaffold(
            modifier = modifier,
            topBar = { TopBar(onBackClick = { postIntent(Intent.BackClick) }) },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface
        ) { padding ->
            val state = uiState.value

            // The Scaffold's inner padding is applied to the list, so the first item starts below
            // the top bar. The two callbacks turn list events into intents: a PLU tap becomes
            // OpenGoodsInfo with that PLU, and the chip becomes ResetFilter.
            MainContent(
                state = state,
                modifier = Modifier.padding(padding),
                onPluClick = { plu -> postIntent(Intent.OpenGoodsInfo(plu)) },
                onClearFilter = { postIntent(Intent.ResetFilter) },
            )
        }
    }
}


/**
 * Top bar with the positions title and a back arrow. The only action it exposes is onBackClick,
 * which Content maps to Intent.BackClick.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.receipt_positions_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(
                    imageVector = HaloIcons.X16.ArrowBack,
                    contentDescription = "Назад"
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant
        )
    )
}

/**
 * Stateless list body driven only by State. Both callbacks default to no-ops, so the preview can
 * call it with a bare State.
 */
@Composable
private fun MainContent(
    state: State,
    modifier: Modifier = Modifier,
    onPluClick: (String) -> Unit = {},
    onClearFilter: () -> Unit = {},
) {
    val isLoading = state.isLoading
    val items = state.positions
    // The dash is resolved once here and passed to every PositionItem, so items do not each
    // resolve it through their default parameter.
    val txtEmptyDash = stringResource(Res.string.txt_empty_dash)
    // A null barcode is taken to mean that no filter is active, and it selects which of the two
    // filter-area items is shown below.
    val filterBarcode = state.filter.barcode

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // The header is always the first item, including while positions are still loading.
        item { Header(state = state) }

        // With no filter, a helper card explains PLU filtering. With a filter, a chip showing the
        // barcode takes its place, so exactly one of the two is emitted.
        if (filterBarcode == null) {
            item {
                Placeholder()
            }
        } else {
            item {
                Box(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The chip is never drawn as selected. Its onClick is the only action wired to
                    // it, and it clears the filter through onClearFilter.
                    HaloFilterChip(
                        selected = false,
                        onClick = { onClearFilter() },
                        trailingIcon = HaloIcons.X16.Close
                    ) {
                        Text(filterBarcode ?: "")
                    }
                }
            }
        }

        // While loading, five fixed shimmer rows are emitted and the positions list is not
        // rendered at all, even if it already holds items.
        if (isLoading) {
            repeat(5) {
                item { PositionItemShimmer() }
            }
        } else {
            // The key joins the id and the index. For example, id "A1" at index 3 gives "A1_3", so
            // two positions with the same id still get distinct keys, which LazyColumn requires.
            // The key changes when an item moves to another index. An empty list leaves only the
            // header and the filter area.
            itemsIndexed(
                items = items,
                key = { index, item -> item.id + "_$index" }
            ) { _, item ->
                PositionItem(
                    item = item,
                    dash = txtEmptyDash,
                    onPluClick = onPluClick
                )
            }
        }
    }
}

/**
 * Header card built from pallet and receipt fields of the state. It uses its own empty-value
 * resource rather than txt_empty_dash, so its fallback text can differ from the one used on
 * position cards.
 */
@Composable
private fun Header(state: State) {
    val txtEmptyDash = stringResource(Res.string.incomings_pallets_header_empty_value)

    // Nullable fields below fall back to txtEmptyDash where they are shown; deliveryDate,
    // amountSum and the two flags are used directly with no fallback.
    val palletNumber = state.pallet.number
    val orderNumber = state.receipt.orderNumber
    val deliveryDate = state.receipt.deliveryDate
    val ttnDate = state.receipt.ttnDate
    val amountSum = state.amountSum
    val hasDifferences = state.pallet.hasDifference
    val tn = state.receipt.tn
    val supplierName = state.receipt.supplier
    val isVerified = state.pallet.isConfirmed

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge.onlyBottom(),
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // The pallet number is the card title and shows the empty-value text when it is null.
            Text(
                text = palletNumber ?: txtEmptyDash,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface
            )

            // Номер заказа
            Text(
                text = stringResource(Res.string.incomings_pallets_header_order, orderNumber ?: txtEmptyDash),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant
            )

            // Первый ряд - две колонки
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // deliveryDate is formatted without a null fallback, unlike ttnDate next to it,
                // which shows the empty-value text when absent. Both use the dd_MM_yyyy pattern.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.incomings_pallets_header_delivery_date),
                    value = deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy)
                )

                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.incomings_pallets_header_ttn_date),
                    value = ttnDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: txtEmptyDash
                )
            }

            // Второй ряд - две колонки
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // The total amount is formatted by a getFormattedString extension on the amountSum
                // value.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.incomings_pallets_header_amount_sum),
                    value = amountSum.getFormattedString()
                )

                // The violation cell only ever shows one of two texts, chosen by the pallet's
                // hasDifference flag.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.incomings_pallets_header_violation),
                    value = stringResource(
                        if (hasDifferences) Res.string.incomings_pallets_violations_yes
                        else Res.string.incomings_pallets_violations_no
                    )
                )
            }

            // ТН
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.incomings_pallets_header_tn),
                value = tn ?: txtEmptyDash
            )

            // Поставщик
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.incomings_pallets_header_supplier),
                value = supplierName ?: txtEmptyDash
            )

            // Статус
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.surfaceContainerLowest,
                contentColor = if (isVerified) HaloTheme.colors.fixed.secondaryFixedDim else HaloTheme.colors.ext.color3,
            ) {
                // Confirmed pallets show the verified text in secondaryFixedDim. Any other pallet
                // shows the unknown-status text in ext.color3, so there is no separate state for
                // pallets that are not confirmed.
                Text(
                    stringResource(
                        if (isVerified) Res.string.receipt_pallets_header_status_verified
                        else Res.string.receipt_pallets_header_status_unknown
                    )
                )
            }
        }
    }
}

/**
 * Card for one pallet position. The dash default is only used when a caller passes no dash;
 * MainContent always passes its own.
 */
@Composable
private fun PositionItem(
    item: IncomingsPalletPosition,
    dash: String = stringResource(Res.string.txt_empty_dash),
    onPluClick: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = HaloTheme.shapes.xxLarge,
            color = HaloTheme.colors.surfaceContainerLow
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )
                // The whole PLU row is clickable at full width and sends item.plu to onPluClick,
                // which Content turns into OpenGoodsInfo.
                Text(
                    text = stringResource(Res.string.receipt_position_plu, item.plu),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = { onPluClick(item.plu) }),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

                // Первая строка - заказ и количество
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    // A blank order string, including one made only of spaces, is shown as the
                    // dash.
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_order),
                        value = if (item.order.isNotBlank()) item.order else dash
                    )

                    // The quantity cell switches on packingListQuantity. When it is null, the
                    // title reads as an ordered amount and the value is targetQuantity. Otherwise
                    // the title reads as an item amount and the value is packingListQuantity. For
                    // example, null and 12 gives the ordered-amount title with 12 formatted by
                    // uomCode. The value may wrap to two lines.
                    val isFromOrder = item.packingListQuantity == null
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(if (isFromOrder) Res.string.receipt_position_ordered_amount else Res.string.receipt_position_item_amount),
                        value = item.uomCode.getFormattedString(item.packingListQuantity ?: item.targetQuantity),
                        valueMaxLines = 2
                    )
                }

                // Вторая строка - короба и срок годности (каждое поле показываем только если есть данные)
                if (item.boxesQuantity != null || item.expirationDateTime != null) {
                    // The gap is added only when at least one second-row field exists, so cards
                    // with neither boxes nor expiry get no extra space. The Row below is still
                    // emitted, but it is empty in that case.
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each field takes weight 1f, so when only one of the two is present it fills
                    // the whole row. The ?. and ?: repeat the null check because a property of
                    // another class cannot always be smart-cast.
                    if (item.boxesQuantity != null) {
                        ValueDescriptionText(
                            modifier = Modifier.weight(1f),
                            title = stringResource(Res.string.receipt_position_boxes),
                            value = item.boxesQuantity?.toString() ?: ""
                        )
                    }

                    if (item.expirationDateTime != null) {
                        // An expiry that isUnlimited reports as unlimited is shown as the
                        // unlimited shelf-life text. Otherwise only the date part is formatted as
                        // dd_MM_yyyy, so any time of day is dropped.
                        val isUnlimited = item.expirationDateTime?.isUnlimited() == true
                        val expiration = if (isUnlimited) null else item.expirationDateTime?.date
                        ValueDescriptionText(
                            modifier = Modifier.weight(1f),
                            title = stringResource(Res.string.receipt_position_shelf_life),
                            value = if (expiration != null) expiration.format(LocalDateTimeFormat.dd_MM_yyyy)
                            else stringResource(Res.string.receipt_unlimited_shelf_life)
                        )
                    }
                }
            }
        }
    }
}


/**
 * Helper card shown when no barcode filter is set. Unlike the other composables here it is not
 * private. The title is centred and the example text is left-aligned across the full width.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = HaloTheme.shapes.xxLarge,
            color = HaloTheme.colors.surfaceContainerLow
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m10,
                        vertical = HaloTheme.spacings.m10
                    ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(Res.string.incomings_plu_filter_helper_description_title),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant,
                    textAlign = TextAlign.Center
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    text = stringResource(Res.string.incomings_plu_filter_helper_description_example),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant
                )
            }
        }
    }
}

/**
 * Preview of the top bar with a no-op back action.
 */
@Preview
@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(
            onBackClick = {}
        )
    }
}

/**
 * Preview of the list with preview pallet and receipt data. All other State fields take their
 * defaults, so what is drawn for loading, filter and positions depends on those defaults.
 */
@Preview
@Composable
private fun MainContentPreview() {
    HaloTheme {
        MainContent(
            state = State(
                pallet = previewPallet(),
                receipt = previewReceipt()
            ),
            onPluClick = {}
        )
    }
}

/** A loading row in the size of a position card. */
@Composable
private fun PositionItemShimmer() {
    // The horizontal m8 padding matches PositionItem's outer padding, so shimmer rows line up with
    // the cards that replace them. The height is four times spacing m12.
    HaloAnimatedShimmerBox(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .height(HaloTheme.spacings.m12 * 4)
    )
}
