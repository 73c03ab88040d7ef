/*
 * Holds one composable lambda that stacks five LocalInventoryDetailHeader instances in a column on
 * the background5 color. Each header gets its own surface-colored, padded modifier and a
 * hand-built UiLocalInventoryHeaderData. The samples vary the name length, the fifth integer
 * argument, type, state, the eighth numeric argument and the final boolean, so one view shows how
 * the header lays out across these inputs. The headers share nothing beyond theme values read from
 * AppTheme.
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
 * Silences the naming inspection for the lambda_ property below, whose name does not follow
 * property naming rules.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsLocalInventoryDetailHeaderKt {
    // Sample headers for every inventory type and state, separated by dividers
    internal val lambda_1279301560: @Composable () -> Unit = {
        Column(Modifier.background(AppTheme.colors.background5), Arrangement.Top, Alignment.Start) {
            // Baseline case: short name, MANUAL/NEW, and zero for the eighth argument; the
            // trailing empty lambda makes any callback a no-op. LocalDateTime.now() is read again
            // at each composition, so the shown time is not fixed.
            LocalInventoryDetailHeader(
                Modifier.background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ), UiLocalInventoryHeaderData(
                    1231L,
                    "Os45600008901263",
                    "Наименование ЛИ ",
                    LocalDateTime.now(),
                    1,
                    UiLocalInventoryType.MANUAL,
                    UiLocalInventoryState.NEW,
                    0.0,
                    true
                )) {}
            // Dividers sit only between headers, so five headers get four dividers.
            ContentDivider()
            // Repeats the name ten times to show how a very long name is laid out, paired with
            // AUTO/IN_PROGRESS.
            LocalInventoryDetailHeader(
                Modifier.background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ), UiLocalInventoryHeaderData(
                    1231L,
                    "Os45600008901263",
                    "Наименование ЛИ ".repeat(10),
                    LocalDateTime.now(),
                    2,
                    UiLocalInventoryType.AUTO,
                    UiLocalInventoryState.IN_PROGRESS,
                    0.0,
                    true
                )) {}
            ContentDivider()
            // Pairs the largest fifth argument, 9999, with false for the last constructor
            // argument; this is the only sample that passes false explicitly.
            LocalInventoryDetailHeader(
                Modifier.background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ), UiLocalInventoryHeaderData(
                    1231L,
                    "Os45600008901263",
                    "Наименование ЛИ, 42 символа",
                    LocalDateTime.now(),
                    9999,
                    UiLocalInventoryType.SAP,
                    UiLocalInventoryState.COUNTED,
                    0.0,
                    false
                )) {}
            ContentDivider()
            // Uses UNKNOWN for both type and state, with zero for the fifth argument.
            LocalInventoryDetailHeader(
                Modifier.background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ), UiLocalInventoryHeaderData(
                    1231L,
                    "Os45600008901263",
                    "Наименование ЛИ, 42 символа",
                    LocalDateTime.now(),
                    0,
                    UiLocalInventoryType.UNKNOWN,
                    UiLocalInventoryState.UNKNOWN,
                    0.0,
                    true
                )) {}
            ContentDivider()
            // The only sample with a nonzero eighth argument. It leaves the ninth constructor
            // parameter at its default and instead passes true and the callback as explicit
            // arguments to LocalInventoryDetailHeader.
            LocalInventoryDetailHeader(
                Modifier.background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    ), UiLocalInventoryHeaderData(
                    1231L,
                    "Os45600008901263",
                    "Наименование ЛИ, 42 символа",
                    LocalDateTime.now(),
                    0,
                    UiLocalInventoryType.UNKNOWN,
                    UiLocalInventoryState.COUNTED,
                    1234.56
                ), true, {})
        }
    }
}
