/*
 * Drives the write-off document list screen. handleUIEvent sends each UI event to a handler, and
 * the handlers post analytics, route events, messages and new UI state. The view model keeps the
 * fetched documents and the current sorting, so changing the sort re-sorts the last loaded list
 * without fetching it again. Loading runs through launchWithGKError. On a GK authorization error,
 * the view model stores a reload callback, and that callback runs only when a later GkAuthSuccess
 * event arrives.
 */
package ru.x5.mrm.writeOffGk.ui.list

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.detail.WriteOffDocumentDetailScreenResult
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentListRouteEvent
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentListUIEvent
import ru.x5.mrm.writeOffGk.ui.list.model.WriteOffDocumentListUIState
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentListSorting

internal class WriteOffDocumentListViewModel :
    BaseScreenViewModel<
            WriteOffDocumentListUIEvent,
            WriteOffDocumentListUIState,
            WriteOffDocumentListRouteEvent,
            WriteOffDocumentListStateManager,
            >("DOCUMENT_LIST"),
    AnalyticsDelegate {

    /**
     * The two postAnalyticsEvent overrides at the end forward to this delegate.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK)

    /**
     * Set only in the GK authorization error branch. It is never cleared after it runs, so any
     * later GkAuthSuccess event repeats the same reload.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Last list returned by the interactor. It starts empty, so a sorting choice made before the
     * first load posts an empty list.
     */
    private var documents: List<WriteOffDocument> = emptyList()
    /**
     * Default order puts the newest creation date first.
     */
    private var sorting: UiDocumentListSorting = UiDocumentListSorting(
        type = UiDocumentListSorting.Type.CREATION_DATE,
        isDescending = true
    )

    private val interactor: WriteOffGkInteractor = scope.get()

    override fun initStateManager(): WriteOffDocumentListStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: WriteOffDocumentListUIEvent) {
        when (event) {
            is WriteOffDocumentListUIEvent.BackClick -> handleBackClick()
            is WriteOffDocumentListUIEvent.Init -> handleInit()
            is WriteOffDocumentListUIEvent.DocumentClick -> handleDocumentClick(event)
            is WriteOffDocumentListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is WriteOffDocumentListUIEvent.SortingClick -> handleSortingClick()
            is WriteOffDocumentListUIEvent.SortingSelected -> handleSortingSelected(event)
            is WriteOffDocumentListUIEvent.Create -> handleCreate()
            is WriteOffDocumentListUIEvent.Retry -> handleRetry()
            is WriteOffDocumentListUIEvent.DocumentDetailResult -> handleDocumentDetailResult(event)
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleBackClick() {
        postRouteEvent(WriteOffDocumentListRouteEvent.Back)
    }

    private fun handleInit() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentListScreenEvent.OPEN_SCREEN.eventName)
        loadDocuments()
    }

    /**
     * The default action posts the sorted list. A caller that passes its own action must post the
     * UI state itself, as handleDocumentDetailResult does.
     */
    private fun loadDocuments(
        afterLoadingAction: () -> Unit = {
            postUiState(stateManager.update(sort(documents), sorting))
        }
    ) {
        // onError posts an empty list with the third flag set to true, then rethrows with a retry
        // action attached. That retry calls loadDocuments with the default action, so retrying a
        // failed reload started by the detail screen shows no snackbar.
        launchWithGKError(
            onError = { e ->
                postUiState(stateManager.update(emptyList(), sorting, true))
                throw e.addAction(action = { loadDocuments() })
            },
            onGKAuthError = {
                // Reload the list once the GK authorization screen reports success
                afterAuthGkSuccess = { loadDocuments() }
                postRouteEvent(WriteOffDocumentListRouteEvent.GkAuthScreen)
            },
            block = {
                try {
                    postLoadingState(true)
                    // Clears any earlier message, such as a previous error, before the fetch
                    // starts.
                    postUiMessage(null)
                    // Assigned before afterLoadingAction runs, so the action sorts the fresh list.
                    documents = interactor.getWriteOffDocuments()
                    afterLoadingAction.invoke()
                } finally {
                    // In finally, so the loading indicator is turned off whether the fetch
                    // succeeds or throws.
                    postLoadingState(false)
                }
            }
        )
    }

    private fun handleDocumentClick(event: WriteOffDocumentListUIEvent.DocumentClick) {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentListScreenEvent.DOCUMENT_CLICK.eventName)
        postRouteEvent(WriteOffDocumentListRouteEvent.DocumentDetail(event.id))
    }

    private fun handleSortingClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentListScreenEvent.OPEN_SORTING.eventName)
        postRouteEvent(WriteOffDocumentListRouteEvent.Sorting(sorting))
    }

    private fun handleSortingSelected(event: WriteOffDocumentListUIEvent.SortingSelected) {
        // Analytics fire only when the sorting actually changes, but the state is posted again
        // either way.
        if (sorting != event.sorting) {
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentListScreenEvent.SORTING_CHANGED.eventName)
        }
        sorting = event.sorting
        postUiState(stateManager.update(sort(documents), sorting))
    }

    /**
     * sortedBy and sortedByDescending return new stable lists, so documents with equal keys keep
     * their fetched order. A null reason sorts first in ascending order and last in descending
     * order.
     */
    private fun sort(list: List<WriteOffDocument>): List<WriteOffDocument> {
        return when (sorting.type) {
            UiDocumentListSorting.Type.CREATION_DATE -> {
                if (sorting.isDescending) {
                    list.sortedByDescending { it.creationDateTime }
                } else {
                    list.sortedBy { it.creationDateTime }
                }
            }
            UiDocumentListSorting.Type.REASON -> {
                if (sorting.isDescending) {
                    list.sortedByDescending { it.reason?.name }
                } else {
                    list.sortedBy { it.reason?.name }
                }
            }
        }
    }

    private fun handleRetry() {
        loadDocuments()
    }

    private fun handleCreate() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentListScreenEvent.CREATE_CLICK.eventName)
        postRouteEvent(WriteOffDocumentListRouteEvent.CreateDocument)
    }

    /**
     * Reloads and then reacts to the detail screen's result. For example, DELETED shows the
     * documentDeleted snackbar and then posts the sorted list, while CHANGED only posts the list.
     */
    private fun handleDocumentDetailResult(event: WriteOffDocumentListUIEvent.DocumentDetailResult) {
        loadDocuments(
            afterLoadingAction = {
                when (event.action) {
                    WriteOffDocumentDetailScreenResult.Action.DELETED ->
                        postUiMessage(UiMessage.SnackBar(stateManager.documentDeleted))
                    WriteOffDocumentDetailScreenResult.Action.CHANGED ->
                        {}
                    WriteOffDocumentDetailScreenResult.Action.RELEASED ->
                        postUiMessage(UiMessage.SnackBar(stateManager.documentReleased))
                }
                postUiState(stateManager.update(sort(documents), sorting))
            }
        )
    }

    /**
     * Both overloads pass the call straight to analyticsDelegate.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}
