/*
 * Reports forward scrolling and the first arrival at the list's end from a LazyListState. One
 * effect follows the first visible index; a derived flag compares the last visible item with the
 * final index, and a second effect latches reachedEnd, which also silences onScroll.
 */
package ru.x5.dalnetra.analytics.common.tracker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow

@Composable
fun ListScrollTracker(
    listState: LazyListState,
    onScroll: () -> Unit,
    onReachedEnd: () -> Unit = {}
) {
    var lastScrollPosition by remember { mutableIntStateOf(0) }
    var reachedEnd by remember { mutableStateOf(false) }

    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { currentPosition ->
                if (!reachedEnd && currentPosition > lastScrollPosition) {
                    onScroll()
                }
                lastScrollPosition = currentPosition
            }
    }

    val isEndReached by remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // An empty list has no visible items, so it never counts as reaching the end.
            lastVisibleItem != null &&
                    lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    LaunchedEffect(isEndReached) {
        if (isEndReached && !reachedEnd) {
            reachedEnd = true
            onReachedEnd()
        }
    }
}
