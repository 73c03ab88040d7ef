/*
 * Lays out a screen as one LazyColumn whose first item holds the header and a spacer, with the
 * caller's table items after it, so both scroll together under the caller's LazyListState.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.UnlockScreenOrientation

/**
 *  Обёртка над LazyColumn для общей прокрутки всех виджетов
 *  header - заголовочный виджет (SortableTableHeader)
 *  table - прокручиваемые виджеты
 *  screen
 *  ___________________
 *  |header(title...) |
 *  |    Spacer       |
 *  |-----------------|--> общий LazyListState
 *  | |             | |
 *  | |             | |
 *  | |table/widget | |
 *  |-|             |-|
 *  ___________________
 **/
@Composable
fun LazyScrollableContainer(
    lazyListState: LazyListState,
    header: @Composable () -> Unit,
    table: LazyListScope.() -> Unit,
    spacerHeight: Dp = HaloTheme.spacings.m8,
    modifier: Modifier = Modifier,
    isScreenOrientationUnlocked: Boolean = true,
) {
    // This is true by default; pass false to skip the UnlockScreenOrientation call.
    if (isScreenOrientationUnlocked) {
        UnlockScreenOrientation()
    }

    // fillMaxSize is appended after the caller's modifier, so any size modifiers passed in come
    // earlier in the chain.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // The header and spacer share one lazy item, so they scroll out of view together, and the
        // table's first item sits at index 1 of lazyListState.
        item {
            header()

            Spacer(modifier = Modifier.height(spacerHeight))
        }

        table()
    }
}
