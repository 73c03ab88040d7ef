/*
 * Adds either the write-off table or a placeholder to a lazy list, depending on the given state.
 * Loading, Error and Empty each add exactly one stub item. Content is passed to the caller's
 * content lambda, which adds the table items itself.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingStub
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.WriteOffTableState

/**
 * Таблица списаний или один из стейтов если его не удалось отобразить
 */
internal fun LazyListScope.writeOffDetailTableBlock(
    state: WriteOffTableState,
    onRefresh: () -> Unit,
    content: (WriteOffTableState.Content) -> Unit
) {
    // The when covers every subtype of the sealed interface, so adding a new state type requires a
    // new branch here.
    when (state) {
        is WriteOffTableState.Loading -> {
            item {
                LoadingStub()
            }
        }
        is WriteOffTableState.Error -> {
            item {
                // The retry buttons on both the Error and Empty stubs call the same onRefresh
                // callback.
                ErrorStub(onRetryButtonClick = { onRefresh() })
            }
        }
        is WriteOffTableState.Empty -> {
            item {
                EmptyDataStub(onRetryButtonClick = onRefresh)
            }
        }
        is WriteOffTableState.Content -> content(state)
    }
}
