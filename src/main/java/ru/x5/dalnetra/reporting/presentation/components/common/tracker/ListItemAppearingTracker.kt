package ru.x5.dalnetra.reporting.presentation.components.common.tracker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshotFlow

/**
 * Трекает появление соответствующего item в поле зрения пользователя
 * [listState] состояние сроллящегося листа
 * [itemsCount] количество элементов
 * [onItemVisibleOnce] колбэк к которому дернется по appeared индекс
 * Следит за тем, чтобы не дернулось дважды
 * */
@Composable
fun ListItemAppearingTracker(
    listState: LazyListState,
    itemsCount: Int,
    onItemVisibleOnce: (Int) -> Unit
) {
    // A plain set, not snapshot state, so adding to it causes no recomposition. It survives
    // recompositions, so each index fires once.
    val alreadyTriggered = remember { mutableSetOf<Int>() }

    LaunchedEffect(listState, itemsCount) {
        // Emits on every layout change. distinctUntilChanged drops emissions equal to the last
        // visible list.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collect { visibleItems ->
                visibleItems.forEach { item ->
                    val index = item.index
                    // With itemsCount 5, index 5 and above never fire.
                    if (index in 0 until itemsCount && index !in alreadyTriggered) {
                        alreadyTriggered.add(index)
                        onItemVisibleOnce(index)
                    }
                }
            }
    }
}
