/*
 * Loads the current user profile, then collects the paged comments flow into the component's
 * state.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment

private suspend fun DefaultSupportRequestsCommentsComponent.loadInitialComments(
    commentsFlow: Flow<PagingState<Comment>>,
) {
    // A failed profile fetch is logged and leaves user unchanged, and the comments still load. On
    // success, user is set before collection begins, so the first mapping already sees it.
    runCatching { getUserProfileUseCase() }
        .onFailure {
            Logger.e("", it)
            // Propagate cancellation of the surrounding coroutine
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }
        .onSuccess { user = it }

    // Suspends until the flow completes, handing every snapshot to a single collector.
    commentsFlow.collect(CommentsPagingCollector(owner = this))
}
