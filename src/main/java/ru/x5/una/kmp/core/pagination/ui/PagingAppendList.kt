package ru.x5.una.kmp.core.pagination.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf

import ru.x5.una.kmp.core.pagination.base.PagingEvent
import ru.x5.una.kmp.core.pagination.base.PagingLoadState
import ru.x5.una.kmp.core.pagination.ui.model.PagingUiState

private const val DEFAULT_PLACEHOLDERS_REFRESH = 20
private const val DEFAULT_PLACEHOLDERS_APPEND = 1
private const val DEFAULT_APPEND_DISTANCE = 5

/**
 * Composable для пагинации данных в LazyList с поддержкой плейсхолдеров и событий загрузки.
 *
 * @param pagingUiState Состояние пагинации, содержащее элементы списка и событие пагинации.
 * @param lazyListState Состояние LazyList, используемое для отслеживания прокрутки.
 * @param appendDistance Расстояние до конца списка, при котором начинается подгрузка новых данных (по умолчанию 5).
 * @param placeholdersOnRefresh Количество плейсхолдеров при первой загрузке или обновлении данных (по умолчанию 20).
 * @param placeholdersOnAppend Количество плейсхолдеров при загрузке следующей страницы (по умолчанию 1).
 * @param onAppend Callback, вызываемый при достижении конца списка для подгрузки новых данных.
 * @param pagingContent Composable-функция, которая отображает контент с учетом событий пагинации.
 */
@Composable
public fun <T : Any> PagingAppendList(
    pagingUiState: PagingUiState<T>,
    lazyListState: LazyListState,
    appendDistance: Int = DEFAULT_APPEND_DISTANCE,
    placeholdersOnRefresh: Int = DEFAULT_PLACEHOLDERS_REFRESH,
    placeholdersOnAppend: Int = DEFAULT_PLACEHOLDERS_APPEND,
    onAppend: () -> Unit,
    pagingContent: @Composable (
        pagingEvent: PagingEvent,
        items: SnapshotStateList<T?>
    ) -> Unit
) {
    val items = pagingUiState.items

    // Rebuilt when items or the event changes. Null entries are placeholders, and T : Any keeps
    // them apart from real items.
    val displayItems = remember(items, pagingUiState.event) {
        val list = mutableStateListOf<T?>()

        when (val event = pagingUiState.event) {
            is PagingEvent.Refresh -> {
                when (val loadState = event.loadState) {
                    is PagingLoadState.Loading -> {
                        // A loading refresh shows only placeholders, and earlier items are not
                        // shown.
                        repeat(placeholdersOnRefresh) { list.add(null) }
                    }

                    is PagingLoadState.Success -> {
                        list.addAll(pagingUiState.items)
                        if (loadState.hasNextPage) {
                            // A trailing placeholder marks that more data follows, and the append
                            // threshold below counts it.
                            repeat(placeholdersOnAppend) { list.add(null) }
                        }
                    }

                    is PagingLoadState.Error -> { /* no placeholders */
                    }
                }
            }

            is PagingEvent.Append -> {
                when (val loadState = event.loadState) {
                    is PagingLoadState.Loading -> {
                        list.addAll(pagingUiState.items)
                        repeat(placeholdersOnAppend) { list.add(null) }
                    }

                    is PagingLoadState.Success -> {
                        list.addAll(pagingUiState.items)
                        if (loadState.hasNextPage) {
                            repeat(placeholdersOnAppend) { list.add(null) }
                        }
                    }

                    is PagingLoadState.Error -> {
                        // An append error adds no trailing placeholder, so only loaded items are
                        // shown.
                        list.addAll(pagingUiState.items)
                    }
                }
            }

            is PagingEvent.Prepend -> throw UnsupportedOperationException("PagingAppendList not supported prepend operation")
        }

        list
    }

    val hasNextPage = pagingUiState.event.hasNextPage

    // Re-created when hasNextPage changes. Scroll reads inside derivedStateOf recompute it without
    // recomposing this function until the Boolean flips.
    val shouldAppend by remember(hasNextPage) {
        derivedStateOf {
            // -1 means nothing is laid out yet, and that never triggers an append.
            val lastVisibleIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

            val itemsAfterVisible = if (lastVisibleIndex != -1) {
                // The count includes the last visible item and any placeholders: 30 items in total
                // with last visible index 24 gives 6.
                lazyListState.layoutInfo.totalItemsCount - lastVisibleIndex
            } else {
                -1
            }

            // Placeholders are added to the distance, so the defaults of 5 plus 1 trigger at 6 or
            // fewer.
            itemsAfterVisible != -1 &&
                    itemsAfterVisible <= appendDistance + placeholdersOnAppend &&
                    pagingUiState.event.hasNextPage
        }
    }

    // Restarts only when shouldAppend flips, so onAppend runs at most once per false-to-true
    // change, not on every recomposition near the end.
    LaunchedEffect(shouldAppend) {
        if (shouldAppend && !pagingUiState.event.isAppendLoading) {
            onAppend()
        }
    }

    pagingContent(pagingUiState.event, displayItems)
}
