package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

/*
Собирает пары (состояние пагинации, закрепленные диалоги): исключает закрепленные диалоги
из обычных и передает результат в обработчики событий пагинации (Append/Refresh).
 */
internal class DefaultAiDialogsHistoryComponentLoadDialogsCollector(
    private val component: DefaultAiDialogsHistoryComponent
) : FlowCollector<Pair<PagingState<Dialog>, List<Dialog>>> {
    /*
    Обрабатываем полученные данные о диалогах.

    Фильтруем закрепленные диалоги из обычных и обрабатываем события Append/Refresh.

    @param value Пара<состояние пагинации диалогов, список закрепленных диалогов>
     */
    override suspend fun emit(value: Pair<PagingState<Dialog>, List<Dialog>>) {
        val (pageProduct, pinnedDialogs) = value

        // Paged items whose id matches any pinned dialog are dropped, so a dialog never appears in
        // both lists. Example: items 1, 2, 3 with pinned 2 give 1, 3; an empty pinned list keeps
        // every item.
        val filteredDialogs = pageProduct.items.filter { dialog ->
            pinnedDialogs.none { it.id == dialog.id }
        }

        // Only Append and Refresh reach the component (Prepend is not handled); Refresh also
        // receives the whole paging state.
        when (val event = pageProduct.event) {
            is PagingEvent.Append -> component.handleAppendEvent(filteredDialogs, pinnedDialogs, event)
            is PagingEvent.Refresh -> component.handleRefreshEvent(
                filteredDialogs,
                pinnedDialogs,
                event,
                pageProduct
            )
            is PagingEvent.Prepend -> Unit
        }
    }
}
