package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

/*
Объединяет PagingState<Dialog> и список закрепленных диалогов в Pair<PagingState<Dialog>, List<Dialog>>.

@param pageProduct Состояние пагинации диалогов
@param pinnedDialogs Список закрепленных диалогов
@return Pair(состояние пагинации, список закрепленных диалогов)
 */
internal fun combinePagingStateWithPinned(
    pageProduct: PagingState<Dialog>,
    pinnedDialogs: List<Dialog>
): Pair<PagingState<Dialog>, List<Dialog>> {
    // No filtering happens here; the pinned list is only paired with the state, and the collector
    // later removes pinned duplicates from the paged items.
    return pageProduct to pinnedDialogs
}
