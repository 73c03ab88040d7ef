/*
 * Reports forward scrolling and reaching the last item of a lazy list through callbacks. One
 * effect compares each new first visible index with the previous one and calls onScroll until the
 * end flag is set. A derived state tracks whether the final item is visible, and a second effect
 * sets that flag and calls onReachedEnd.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.tracker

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
            // On an empty list, null never equals -1, so this stays false.
            lastVisibleItem?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    LaunchedEffect(isEndReached) {
        if (isEndReached && !reachedEnd) {
            // Nothing resets this flag, so onReachedEnd fires at most once.
            reachedEnd = true
            onReachedEnd()
        }
    }
}
