/*
 * Builds one composable lambda that stacks five LocalInventoryCard instances in a top-aligned,
 * start-aligned column on the background5 color, with a ContentDivider between each pair of
 * neighbouring cards. Each card gets a UiLocalInventoryCardData made from literal values plus
 * LocalDateTime.now(), and the same surface background and side/dp16 padding. The cards differ in
 * quantity, type, state, name length and scannedAmount, and only the last passes showPrice. The
 * data is rebuilt each time the lambda runs, so dateCreate takes a new current time on every
 * composition.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType

/**
 * The object only holds the internal lambda below, so it can be used only within this module.
 */
object LocalInventoryCardLambdas {
    // Sample cards covering each inventory type and state, separated by dividers
    internal val lambda12788295: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(AppTheme.colors.background5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The id 1231 and the barcode are the same on all five cards, so they cannot be told
            // apart by either value. Here the name is a 16-character phrase repeated ten times,
            // which gives 160 characters with a trailing space, and scannedAmount is passed
            // explicitly as 0.0.
            LocalInventoryCard(
                data = UiLocalInventoryCardData(
                    id = 1231,
                    logisticUnitBarCode = "Os45600008901263",
                    name = "Наименование ЛИ ".repeat(10),
                    dateCreate = LocalDateTime.now(),
                    quantity = 1,
                    type = UiLocalInventoryType.MANUAL,
                    state = UiLocalInventoryState.NEW,
                    scannedAmount = 0.0,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ),
            )
            // Dividers sit only between cards, so there are four for five cards and none after the
            // last one.
            ContentDivider()
            // This card leaves out scannedAmount, so it uses the constructor's default value. The
            // AUTO/IN_PROGRESS pair is paired with quantity 2.
            LocalInventoryCard(
                data = UiLocalInventoryCardData(
                    id = 1231,
                    logisticUnitBarCode = "Os45600008901263",
                    name = "Наименование ЛИ ".repeat(10),
                    dateCreate = LocalDateTime.now(),
                    quantity = 2,
                    type = UiLocalInventoryType.AUTO,
                    state = UiLocalInventoryState.IN_PROGRESS,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ),
            )
            ContentDivider()
            // From here on the name is a single short literal instead of the repeated one. A
            // quantity of 9999 gives a four-digit value next to the SAP type and COUNTED state.
            LocalInventoryCard(
                data = UiLocalInventoryCardData(
                    id = 1231,
                    logisticUnitBarCode = "Os45600008901263",
                    name = "Наименование ЛИ, 42 символа",
                    dateCreate = LocalDateTime.now(),
                    quantity = 9999,
                    type = UiLocalInventoryType.SAP,
                    state = UiLocalInventoryState.COUNTED,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ),
            )
            ContentDivider()
            // Quantity 0 with UNKNOWN for both type and state gives the zero-count,
            // unrecognised-value case.
            LocalInventoryCard(
                data = UiLocalInventoryCardData(
                    id = 1231,
                    logisticUnitBarCode = "Os45600008901263",
                    name = "Наименование ЛИ, 42 символа",
                    dateCreate = LocalDateTime.now(),
                    quantity = 0,
                    type = UiLocalInventoryType.UNKNOWN,
                    state = UiLocalInventoryState.UNKNOWN,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ),
            )
            ContentDivider()
            // This is the only card that passes showPrice = true, together with a non-zero,
            // fractional scannedAmount of 10545.43. The other cards keep showPrice at its default.
            LocalInventoryCard(
                data = UiLocalInventoryCardData(
                    id = 1231,
                    logisticUnitBarCode = "Os45600008901263",
                    name = "Наименование ЛИ, 42 символа",
                    dateCreate = LocalDateTime.now(),
                    quantity = 2,
                    type = UiLocalInventoryType.SCHEDULE,
                    state = UiLocalInventoryState.IN_PROGRESS,
                    scannedAmount = 10545.43,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ),
                showPrice = true,
            )
        }
    }
}
