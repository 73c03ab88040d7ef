package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen

class ShipmentPositionScreen :
    VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    // Content for an unmarked alcohol position: the requested and stock quantities, the list of
    // bottling dates with an add action, and an empty state when there are no bottling dates.
    @Composable
    private fun UnmarkedAlcoholPositionContent(position: UiShipmentPosition.UiUnmarkedAlcoholPosition) {
        // The Box is needed so the empty state can be stacked over the list.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The bottom padding equal to the footer bar height lets the last rows scroll clear of
            // a footer drawn over the screen.
            LazyColumn(
                modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(
                    bottom = AppTheme.dimens.size.footerBarHeight
                )
            ) {
                item {
                    Row(
                        modifier = Modifier
                            .background(AppTheme.colors.surface)
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = 0.dp,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both fields use weight(1f), so the requested quantity and the stock
                        // split the row width equally.
                        AppTextFieldNonEditable(
                            modifier = Modifier.weight(1f),
                            labelText = stringResource(R.string.in_application),
                            text = StockString(
                                stock = position.targetQuantity,
                                unit = position.product.unit
                            )
                        )
                        AppTextFieldNonEditable(
                            modifier = Modifier.weight(1f),
                            labelText = stringResource(R.string.balance),
                            text = StockString(
                                stock = position.product.stock,
                                unit = position.product.unit
                            )
                        )
                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .background(AppTheme.colors.background5)
                            .padding(top = AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.stacks_of_product_in_document)
                                .uppercase(Locale.ROOT),
                            modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
                            color = AppTheme.colors.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.overline
                        )
                        AppTextButton(
                            text = stringResource(R.string.add_action),
                            modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                            onClick = {
                                postEvent(ShipmentPositionUIEvent.BottlingDateAddClick)
                            },
                            isCompact = true,
                        )
                    }
                }
                // Keys must be unique per list. Two bottling dates with the same id make
                // LazyColumn throw. The id-based key keeps each row's state tied to its date when
                // the list changes.
                items(position.bottlingDates, key = { "bottling_date_${it.id}" }) { date ->
                    val index = position.bottlingDates.indexOf(date)
                    BottlingDateItem(
                        index = index,
                        date = date,
                        position = position
                    )
                    // The divider goes only between rows, never after the last one. For example,
                    // three dates get two dividers, and a single date gets none.
                    if (index != position.bottlingDates.lastIndex) {
                        // The divider itself is transparent, so this Row's background5 fill is
                        // what shows in the gap. It matches the header row above.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(color = AppTheme.colors.background5)
                        ) {
                            HorizontalDivider(
                                color = AppTheme.colors.transparent,
                                modifier = Modifier.padding(start = 16.dp),
                                thickness = 0.5.dp
                            )
                        }
                    }
                }
            }
            // This is drawn after the LazyColumn inside the same Box, so it overlays the list. The
            // quantity and header rows are still shown above it when there are no dates.
            if (position.bottlingDates.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ListEmptyState(
                        text = stringResource(R.string.no_stacks_for_this_product),
                        image = AppTheme.icons.x24.box,
                        backgroundColor = AppTheme.colors.transparent,
                    )
                }
            }
        }
    }
}
