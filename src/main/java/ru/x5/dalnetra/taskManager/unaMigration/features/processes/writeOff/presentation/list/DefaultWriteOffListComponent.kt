/*
 * Loads write-off documents, keeps them in the order the user picked and turns them into screen
 * state. The first start triggers a fetch, and later intents either navigate, open a sort bottom
 * sheet, re-sort, retry or refresh after a detail screen returns a result. The raw document list
 * and the current sorting live in private fields. The State.upState extension overwrites the
 * cached list on every call, so a later sort change reorders whatever upState stored last. A
 * chosen sort comes back from the bottom sheet's callback, which closes the slot and then posts a
 * SortingSelected intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list

import androidx.compose.runtime.toMutableStateList

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__document_deleted
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__document_released

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission.WriteOffPermissions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.documentSortSelector.DefaultDocumentSortSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.documentSortSelector.DocumentSortSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.analytics.WriteOffListComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiDocumentListSorting
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentDetailScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentsData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper.UiWriteOffDocumentMapper

/**
 * Builds on the screen MVI base with this screen's intents, state, effects and routes, starting
 * from a default State.
 */
@Deprecated("")
internal class DefaultWriteOffListComponent(
    componentContext: ComponentContext,
    onRoute: (WriteOffListComponent.Route) -> Unit
): DefaultScreenMviComponent<WriteOffListComponent.Intent, WriteOffListComponent.State, WriteOffListComponent.Effect , WriteOffListComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffListComponent.State(),
    onRoute = onRoute
), WriteOffListComponent {

    /**
     * Lazy Koin delegate, first resolved inside the init block below when lifecycle observation is
     * set up.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Property initializers and init blocks run in source order, so telemetry observation is
     * attached before the slot and the second init block exist.
     */
    init {
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class
        )
    }

    /**
     * Use case and analytics resolve from the component's scope, while permissions and telemetry
     * resolve from the global Koin context.
     */
    private val fetchWriteOffUseCase: FetchWriteOffUseCase by scope.inject()
    private val writeOffListComponentAnalytics: WriteOffListComponentAnalytics by scope.inject()
    private val writeOffPermissions: WriteOffPermissions by inject()

    /**
     * The tag is the runtime class's simple name, or empty if the class has none.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * A Unit configuration allows at most one sort sheet: activate(Unit) shows it and dismiss
     * hides it.
     */
    private val bottomSheetNavigation = SlotNavigation<Unit>()
    /**
     * With serializer = null the slot configuration is not saved, so an open sheet is not restored
     * after state restoration. handleBackButton lets back press close it. The sheet is seeded with
     * the sorting held in state at the moment it is created. The SortingSelected intent is posted
     * from dismiss's completion, so the sheet is gone before the list re-sorts.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, DocumentSortSelectorComponent>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            key = "BottomSheetSlot",
            handleBackButton = true,
        ) { _, context ->
            DefaultDocumentSortSelectorComponent(
                context,
                DocumentSortSelectorComponent.State(state.value.sorting),
                { sorting ->
                    bottomSheetNavigation.dismiss { _ ->
                        postIntent(
                            intent = WriteOffListComponent.Intent.SortingSelected(sorting)
                        )
                    }
                },
                {
                    // Cancel path: closes the sheet without touching the sorting.
                    bottomSheetNavigation.dismiss()
                }
            )
        }

    /**
     * Cache of the last list passed to upState, reused when the user changes sorting so no refetch
     * is needed.
     */
    private var documents = listOf<WriteOffDocument>()
    /**
     * Default is creation date descending, that is newest first; only this field drives sort().
     */
    private var sorting = UiDocumentListSorting(UiDocumentListSorting.Type.CREATION_DATE, true)

    init {
        setupLifecycleAnalyticEvents(writeOffListComponentAnalytics)

        // isOneTime = true fetches on the first start only, not every time the lifecycle returns
        // to started.
        lifecycle.doOnStart(isOneTime = true){
            onStart()

        }

    }

    /**
     * Retry and DocumentDetailResult both end in a full refetch, while sorting works purely on
     * cached data.
     */
    override fun handleIntent(intent: WriteOffListComponent.Intent) {
        when (intent) {
            is WriteOffListComponent.Intent.Create -> route(WriteOffListComponent.Route.CreateDocument)
            is WriteOffListComponent.Intent.DocumentClick -> route(WriteOffListComponent.Route.DocumentDetail(intent.documentId))
            is WriteOffListComponent.Intent.BackClick -> route(WriteOffListComponent.Route.Back)
            is WriteOffListComponent.Intent.SortingClick -> openSortSelectorBottomSheet()
            is WriteOffListComponent.Intent.SortingSelected -> handleSortSelected(intent.sorting)
            is WriteOffListComponent.Intent.Retry -> getWriteOffs()
            is WriteOffListComponent.Intent.DocumentDetailResult -> handleDocumentDetailResult(intent)
        }
    }

    internal fun onStart() {
        getWriteOffs()
    }

    private fun handleDocumentDetailResult(intent: WriteOffListComponent.Intent.DocumentDetailResult) {

        // getString is a suspend call, hence the launch. For CHANGED the when returns from the
        // launch before anything is posted, so no snackbar appears.
        fun onResultMessage(action: WriteOffDocumentDetailScreenResult.Action) = launch {
            postMessage(
                SnackbarMessage(
                    message = getString(
                        when (action) {
                            WriteOffDocumentDetailScreenResult.Action.DELETED -> Res.string.features_write_off__document_deleted
                            WriteOffDocumentDetailScreenResult.Action.CHANGED -> return@launch
                            WriteOffDocumentDetailScreenResult.Action.RELEASED -> Res.string.features_write_off__document_released
                        }
                    )
                )
            )
        }

        // The message coroutine runs independently of the refetch started next.
        onResultMessage(intent.action)

        // Refetches after every action, CHANGED included.
        getWriteOffs()
    }

    /**
     * Reorders the cached list and clears the error flag. After a failed fetch the cache is empty,
     * so choosing a sort then shows Success with an empty list.
     */
    private fun handleSortSelected(newSorting: UiDocumentListSorting) {
        sorting = newSorting
        updateState { prevState -> prevState.upState(sort(documents), sorting, isLoadingError = false) }
    }

    /**
     * Reads the sorting field, not a parameter, so it must be assigned before calling. sortedBy is
     * stable, so equal keys keep their fetched order.
     */
    private fun sort(list: List<WriteOffDocument>) =
        when (sorting.type) {
            UiDocumentListSorting.Type.CREATION_DATE -> {
                if (sorting.isDescending) list.sortedByDescending { it.creationDateTime }
                else list.sortedBy { it.creationDateTime }
            }

            UiDocumentListSorting.Type.REASON -> {
                // Kotlin's natural ordering puts null reasons first ascending and last descending.
                if (sorting.isDescending) list.sortedByDescending { it.reason?.name }
                else list.sortedBy { it.reason?.name }
            }
        }


    private fun openSortSelectorBottomSheet() {
        bottomSheetNavigation.activate(Unit)
    }

    /**
     * Each call launches a new coroutine, so overlapping calls can finish in either order and the
     * last to finish wins.
     */
    private fun getWriteOffs() {

        launch {

            val result = try {
                // Loading is set inside the try, so a failure in updateState also lands in the
                // catch.
                updateState { prevState -> prevState.copy(documentsData = WriteOffDocumentsData.Loading) }
                Result.success(fetchWriteOffUseCase(""))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine must not be turned into an ordinary failure
                if (throwable is CancellationException) {
                    // ensureActive rethrows only when this coroutine's job is really cancelled. A
                    // CancellationException thrown by the use case while the job is still active
                    // becomes an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }

            // Failure path: logs, shows an error snackbar only when the throwable has a message,
            // then switches to the error state.
            result.onFailure {  throwable ->
                logger.e(
                    throwable,
                    message = {"couldn't get a list of write off"}
                )

                throwable.message?.let {
                    postMessage(
                        message = SnackbarMessage(
                            message = it,
                            type = AuraMessageType.Error
                        )
                    )
                }

                // Empty list with the error flag gives Error data and keeps the current sorting.
                updateState { prevState ->
                    prevState.upState(listOf(), sorting, isLoadingError = true)
                }
            }
            // Success is sorted with whatever sorting is current when the result arrives.
            result.onSuccess { writeOffs ->
                updateState { prevState ->
                    prevState.upState(sort(writeOffs), sorting)
                }
            }
        }
    }

    /**
     * As a side effect this replaces the documents cache with writeOffs, including the empty list
     * on error.
     */
    private fun WriteOffListComponent.State.upState(
        writeOffs: List<WriteOffDocument>,
        sorting: UiDocumentListSorting,
        isLoadingError: Boolean = false
    ): WriteOffListComponent.State {
        documents = writeOffs
        val documentsData = when {
            isLoadingError -> WriteOffDocumentsData.Error

            else -> {
                // Each domain document is mapped for the UI and collected into a Compose snapshot
                // state list.
                val list = documents.map { writeOff ->
                    UiWriteOffDocumentMapper.invoke(writeOff)
                }
                    .toMutableStateList()
                // The permission flag is re-read on every successful update rather than cached.
                val writeOffTypesDisabled = writeOffPermissions.isWriteOffTypesDisabled()
                WriteOffDocumentsData.Success(list, writeOffTypesDisabled)
            }
        }
        return copy(
            documentsData = documentsData,
            sorting = sorting
        )
    }
    /**
     * Keeps the base handling and adds a debug log of the throwable.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable, message = { "Coroutine exception" })
    }
}
