/*
 * Holds two composable lambdas kept as fields. One draws the 16-size sorting icon in the secondary
 * icon tint. The other stacks three list headers with fixed counts and sorting modes in a column,
 * separated by dividers.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting

internal object `ComposableSingletons$LocalInventoryPositionListHeaderKt` {

    /**
     * The receiver is BoxScope, so this can be called only from Box content.
     */
    val `lambda$1631511791`: (@Composable BoxScope.() -> Unit) = {
        AppTheme.icons.x16.sorting.Icon(tint = AppTheme.colors.iconSecondary)
    }

    val `lambda$-113233223`: (@Composable () -> Unit) = {
        Column(Modifier.background(AppTheme.colors.background5)) {
            // Zero of zero with last-counted sorting shows the empty list; click handlers do
            // nothing.
            LocalInventoryPositionListHeader(
                allCount = 0,
                countedCount = 0,
                sorting = UiLocalInventoryPositionsSorting.LAST_COUNTED,
                onSortingClick = {},
                modifier = Modifier,
            )
            ContentDivider()
            // Five of ten counted, sorted by not-counted, shows a half-done list.
            LocalInventoryPositionListHeader(
                allCount = 10,
                countedCount = 5,
                sorting = UiLocalInventoryPositionsSorting.NOT_COUNTED,
                onSortingClick = {},
                modifier = Modifier,
            )
            ContentDivider()
            // 999 of 999 shows a fully counted list with three-digit counts, sorted by unit.
            LocalInventoryPositionListHeader(
                allCount = 999,
                countedCount = 999,
                sorting = UiLocalInventoryPositionsSorting.UNIT,
                onSortingClick = {},
                modifier = Modifier,
            )
        }
    }
}
