/*
 * Builds the scrolling content of the external incoming positions screen and the receipt header
 * that sits at its top. populateMainContent adds list entries in a fixed order: the header, then
 * either a sticky select-all toggle or a plain spacer, then either five shimmer placeholders while
 * loading or one tile per position. Every user action is passed back out through the callback
 * parameters, and selection and archive flags decide which controls a tile shows. Header turns the
 * screen state into plain values and hands them to HeaderContent inside a surface rounded only at
 * the bottom.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_empty_product_name
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_empty_value
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_deselect_all
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_select_all
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

/**
 * The opt-in is needed for stickyHeader, which Foundation marks as experimental. The function
 * holds no state of its own: the caller supplies the positions list, the flags and every callback
 * on each recomposition.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.populateMainContent(
    showCheckBox: Boolean,
    isLoading: Boolean,
    positions: List<ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition>,
    state: ExternalIncomingsPositionsComponent.State,
    onPackingUnitClick: () -> Unit,
    onViolationClick: () -> Unit,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
    allSelected: Boolean,
    onDeselectAll: () -> Unit,
    onSelectAll: () -> Unit,
    showOrderNumbers: Boolean,
    isArchive: Boolean,
    dash: String,
    onPluClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onPositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onCheckClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onNullifyMarkablePositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    onSearchEvsdClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
) {
    // The header is always the first entry, whether the list is loading or not.
    item {
        Header(
            state = state,
            onPackingUnitClick = onPackingUnitClick,
            onViolationClick = onViolationClick,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdClick = onEvsdClick,
        )
    }
    // When checkboxes are hidden, a spacer of the same m4 height as the toggle's top spacer takes
    // its place, so the gap under the header stays the same size.
    if (showCheckBox) {
        // Select all / deselect all toggle pinned above the positions
        stickyHeader {
            // The whole column is the tap target, and allSelected picks both the label and the
            // callback. With allSelected true, a tap calls onDeselectAll and the text shows the
            // deselect string. The surface background hides tiles that scroll underneath the
            // pinned header.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .clickable { if (allSelected) onDeselectAll.invoke() else onSelectAll.invoke() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                Text(
                    modifier = Modifier.padding(vertical = 0.dp, horizontal = HaloTheme.spacings.m8),
                    text = if (allSelected) stringResource(Res.string.receipt_positions_deselect_all) else stringResource(
                        Res.string.receipt_positions_select_all
                    ),
                    color = HaloTheme.colors.primary,
                    style = HaloTheme.typography.titleMedium,
                )
                // The smaller m2 bottom spacer keeps the toggle close to the first tile below it.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            }
        }
    } else {
        item { Spacer(modifier = Modifier.height(HaloTheme.spacings.m4)) }
    }
    // While loading, the positions list is not shown at all and exactly five shimmer placeholders
    // stand in for it.
    if (isLoading) {
        repeat(5) {
            item {
                // The placeholder keeps its given shape but takes the bottom-end corner size of
                // the xLarge theme shape.
                EmptyVerticalTileItemShimmer(
                    clipshape = {
                        it.copy(cornerSize = HaloTheme.shapes.xLarge.bottomEnd)
                    },
                    isWarn = false,
                    isFirstSort = true
                )
            }
        }
    } else {
        // The key joins the id and the list index, so two positions with the same id still get
        // different keys. For example, id "A" at index 3 gives the key "A_3".
        itemsIndexed(
            positions,
            key = { index, item -> item.id + "_" + index }
        ) { _, position ->
            Column {
                // The order number is drawn above the tile, inside the same column, only when
                // showOrderNumbers is set.
                if (showOrderNumbers) OrderNumber(position.orderNumber)
                // The PLU title and the description subtitle each report the position through
                // their own callback. A blank description is replaced by the empty-product-name
                // string.
                AuraVerticalTileItem(
                    modifier = Modifier.animateItem(),
                    title = position.plu,
                    titleClick = { onPluClick(position) },
                    subtitle = position.description.ifBlank { stringResource(Res.string.incomings_empty_product_name) },
                    subtitleClick = { onPositionClick(position) },
                    clickParams = position.isMarkable.takeIf { it && !isArchive && position.markableFields.isNotEmpty() }
                        ?.let {
                            // Click params exist only when the position is markable, the list is
                            // not an archive, and markableFields is non-empty. Otherwise takeIf
                            // returns null and no click params are passed. For example, a markable
                            // position with no markable fields gets null.
                            AuraVerticalTileItem.ClickParams(
                                id = position.id,
                                clickBtn = {
                                    onPositionClick(position)
                                }
                            )
                        },
                    bottomSpace = true,
                    removeAction = getNullifyAction(position, isArchive, onNullifyMarkablePositionClick),
                    firstRow = {
                        FirstRow(
                            position = position,
                            isArchive = isArchive,
                            onDeleteExcisableAlcoholClick = onDeleteExcisableAlcoholClick,
                            onShowMarkableLabelHint = onShowMarkableLabelHint,
                            onSearchEvsdClick = onSearchEvsdClick,
                        )
                    },
                    leadFour = {
                        AnimatedVisibility(
                            modifier = Modifier
                                .padding(start = HaloTheme.spacings.m3)
                                .padding(end = HaloTheme.spacings.m5),
                            visible = showCheckBox,
                            enter = fadeIn() + expandHorizontally(expandFrom = Alignment.Start),
                            exit = fadeOut() + shrinkHorizontally(shrinkTowards = Alignment.Start),
                        ) {
                            // The checkbox shows the position's isSelected and isSelectable
                            // values. A change does not use the new checked value: it only passes
                            // the position to onCheckClick, so the caller decides the new
                            // selection.
                            CheckBox(
                                checked = position.isSelected,
                                enabled = position.isSelectable,
                                size = CheckBoxState.Size.Small,
                                onCheckedChange = {
                                    onCheckClick(position)
                                }
                            )
                        }
                        Spacer(modifier = Modifier.padding(start = HaloTheme.spacings.m36))
                        Row(
                            modifier = Modifier.padding(start = HaloTheme.spacings.m2)
                        ) {
                            // FourthRow gets the same dash placeholder text as the header to show
                            // for empty values.
                            FourthRow(
                                position = position,
                                dash = dash
                            )
                        }
                    },
                    statusBar = position.status?.let {
                        // A status bar is built only when the position has a status. Otherwise
                        // statusBar stays null.
                        VerticalTileStatusBar(
                            status = it.message,
                            type = it.statusBarType
                        )
                    }
                )
            }
        }
    }
}

/**
 * Header reads everything it shows from state. The only values it works out itself are the pairs
 * and the two clickability flags below.
 */
@Composable
private fun Header(
    state: ExternalIncomingsPositionsComponent.State,
    onPackingUnitClick: () -> Unit,
    onViolationClick: () -> Unit,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
) {
    val orderNumber = state.receipt.orderNumber
    val deliveryDate = state.receipt.deliveryDate
    val ttnDate = state.receipt.ttnDate
    val amountSum = state.amountSum
    val countedAmountSum = state.countedAmountSum
    val ttnNumber = state.receipt.ttn
    val supplier = state.receipt.supplier
    val isEtrnEnabled = state.receipt.isEtrnEnable
    val etrn = state.receipt.electronicWaybillNumber
    // The pair is the counted count followed by the total number of positions. For example, 3
    // counted out of 10 positions gives (3, 10).
    val counted = state.counted to state.positions.size
    // The receipt type is passed on as its enum constant name, not as a localized label.
    val type = state.receipt.type.name
    val violation = state.receipt.hasViolation
    // Adding a violation is offered only when the receipt allows it and no load is in progress.
    val violationAdditionAvailable = state.receipt.isViolationsAddingAvailable && !state.isLoading
    // The first value is the receipt's packingUnitsCount and the second is its
    // actualPackingUnitsCount.
    val packingUnitCount = state.receipt.packingUnitsCount to state.receipt.actualPackingUnitsCount
    // The packing-unit row can be tapped only when the receipt needs its logistic units updated
    // and nothing is loading.
    val isPackingUnitClickable = state.receipt.needUpdateLogisticUnits && !state.isLoading
    // The dash string is resolved once here and passed to HeaderContent for empty fields.
    val dash = stringResource(Res.string.incomings_pallets_header_empty_value)
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge.onlyBottom(),
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // HeaderContent receives the whole state as well as the values taken from it.
        HeaderContent(
            supplier = supplier,
            dash = dash,
            orderNumber = orderNumber,
            isEtrnEnabled = isEtrnEnabled,
            state = state,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdClick = onEvsdClick,
            etrn = etrn,
            counted = counted,
            amountSum = amountSum,
            countedAmountSum = countedAmountSum,
            type = type,
            ttnNumber = ttnNumber,
            deliveryDate = deliveryDate,
            ttnDate = ttnDate,
            isPackingUnitClickable = isPackingUnitClickable,
            onPackingUnitClick = onPackingUnitClick,
            packingUnitCount = packingUnitCount,
            violationAdditionAvailable = violationAdditionAvailable,
            onViolationClick = onViolationClick,
            violation = violation,
        )
    }
}
