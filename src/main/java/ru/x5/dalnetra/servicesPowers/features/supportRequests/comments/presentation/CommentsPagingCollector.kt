/*
 * Turns each paging snapshot of comments into screen state on the owning component. Each emission
 * first stores the raw items on the owner. It then maps them, together with the owner's user, into
 * UI items. Finally it picks Loading, Error or Success from the snapshot's event flags and writes
 * the result through the owner's updateState.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper.CommentUiMapper

internal class CommentsPagingCollector(
    private val owner: DefaultSupportRequestsCommentsComponent,
) : FlowCollector<PagingState<Comment>> {
    override suspend fun emit(value: PagingState<Comment>) {
        owner.comments = value.items

        // The total count is read from the first comment only, so an empty page gives 0.
        val commentsCount = owner.comments.firstOrNull()?.commentsCount ?: 0

        val items = CommentUiMapper.invoke(
            data = owner.comments,
            user = owner.user,
            commentsCount = commentsCount,
        )

        // updateState is a member extension of the component, so it needs the component in scope
        with(owner) {
            updateState { state ->
                state.copy(
                    dataState = when {
                        // This check comes first, so a refresh in progress shows Loading even when
                        // an error flag is also set.
                        value.event.isRefreshLoading -> SupportRequestsCommentsComponent.State.DataState.Loading
                        // A failed refresh or a failed append both switch to Error, and the mapped
                        // items are then not put into state.
                        value.event.isRefreshError || value.event.isAppendError -> SupportRequestsCommentsComponent.State.DataState.Error

                        else -> {
                            SupportRequestsCommentsComponent.State.DataState.Success(
                                uiState = PagingUiState(value.event, items),
                            )
                        }
                    },
                    commentsCount = commentsCount,
                    canCreateComments = owner.canCreateComments,
                )
            }
        }
    }
}
