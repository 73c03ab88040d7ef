/*
 * Drives the detail screen of one local inventory document. It turns UI events into loads and
 * changes through injected use cases, and keeps the loaded inventory, participant list, sorting
 * and search query as its own state. It posts screen states, messages and navigation events built
 * through the state manager. Network work runs through execute(), which runs whatever suspend step
 * executeAction holds; multi-step handlers replace executeAction with the next step as each one
 * succeeds, so a retry through execute() reruns only the step that failed. Init must come first,
 * because most handlers read the cached inventory with !! and need a completed load.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import androidx.compose.ui.text.AnnotatedString
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.useCase.ChangeLocalInventoryNameUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.ChangeLocalInventoryParticipantStateUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.DeleteLocalInventoryPositionUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.FinishLocalInventoryCountingUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.GetLocalInventoryItemInformationUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryParticipantsUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryWithProductsPhotosUseCase
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIState
import ru.x5.mrm.inventory.local.v2.ui.participants.LocalInventoryParticipantsScreenData
import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenData
import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenResult
import ru.x5.mrm.localInventoryLogger.LILogger
import ru.x5.mrm.localInventoryLogger.LILoggerData
import ru.x5.mrm.localInventoryLogger.LILoggerOriginType
import ru.x5.mrm.localInventoryLogger.LILoggerScanType
import ru.x5.mrm.photo.domain.LoadProductsPhotosUseCase
import ru.x5.mrm.userPermission.permissions.inventoryLocal.InventoryLocalPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

class LocalInventoryDocumentDetailViewModel : BaseScreenViewModel<LocalInventoryDocumentDetailUIEvent, LocalInventoryDocumentDetailUIState, LocalInventoryDocumentDetailRouteEvent, LocalInventoryDocumentDetailStateManager>(
    screenName = "DETAIL"
) {

    /**
     * scope.inject is lazy, so each use case below is resolved from the scope on first use rather
     * than at construction.
     */
    private val loadLocalInventoryWithProductsPhotosUseCase by scope.inject<LoadLocalInventoryWithProductsPhotosUseCase>()
    private val changeLocalInventoryNameUseCase by scope.inject<ChangeLocalInventoryNameUseCase>()
    private val deleteLocalInventoryPositionUseCase by scope.inject<DeleteLocalInventoryPositionUseCase>()
    private val localInventoryItemInformationUseCase by scope.inject<GetLocalInventoryItemInformationUseCase>()
    private val loadProductsPhotosUseCase by scope.inject<LoadProductsPhotosUseCase>()
    private val loadLocalInventoryParticipantsUseCase by scope.inject<LoadLocalInventoryParticipantsUseCase>()
    private val changeLocalInventoryParticipantStateUseCase by scope.inject<ChangeLocalInventoryParticipantStateUseCase>()
    private val finishLocalInventoryCountingUseCase by scope.inject<FinishLocalInventoryCountingUseCase>()
    private val userProvider by scope.inject<UserProvider>()
    private val userPermissionProvider by scope.inject<UserPermissionProvider>()

    /**
     * Zero until the Init event sets it; every use case call passes it, so a call made before Init
     * targets id 0.
     */
    private var inventoryId: Long = 0
    /**
     * Null until the first successful load; replaced by each reload and by the document a rename
     * returns. Handlers that read it with !! assume that load has happened.
     */
    private var inventory: LocalInventory? = null
    /**
     * The sorting screen opens with this value and SortingResult overwrites it; LAST_COUNTED until
     * then.
     */
    private var sorting: UiLocalInventoryPositionsSorting = UiLocalInventoryPositionsSorting.LAST_COUNTED

    /**
     * The pending suspend step that execute() runs. Chained handlers reassign it before invoking
     * each next step, so whatever it holds when a step throws is what a retry repeats.
     */
    private var executeAction: (suspend () -> Unit)? = null
    /**
     * One slot for the call to repeat after GK login succeeds; each GK auth error overwrites it
     * with its own retry.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Null or empty means no search filter.
     */
    private var searchQuery: String? = null
    /**
     * Written only by loadParticipants; empty until the first participant load finishes.
     */
    private var participants: List<LocalInventoryParticipant> = emptyList()

    /**
     * -1 when the provider has no id; that value is then used for participant matching and state
     * changes.
     */
    private val userId = userProvider.getId() ?: -1
    /**
     * Both permissions are read once, when the view model is created, and kept as fixed booleans.
     */
    private val isInventoryLocalFinishCountGranted = userPermissionProvider.isUserPermissionGranted(
        InventoryLocalPermissionType.INVENTORY_LOCAL_FINISH_COUNT
    )
    /**
     * With this permission a scanned item counts as new when it is absent from the cached
     * document, and finish availability ignores counted state.
     */
    private val isInventoryLocalFilterGranted = userPermissionProvider.isUserPermissionGranted(
        InventoryLocalPermissionType.ENABLE_LI_LOCAL_FILTER
    )

    private val logger: LILogger by scope.inject()

    override fun initStateManager() = scope.get<LocalInventoryDocumentDetailStateManager>()

    override fun handleUIEvent(event: LocalInventoryDocumentDetailUIEvent) {
        when (event) {
            is LocalInventoryDocumentDetailUIEvent.BackClick -> postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Back)
            is LocalInventoryDocumentDetailUIEvent.ChangeName -> handleChangeName()
            is LocalInventoryDocumentDetailUIEvent.NameChanged -> event.name?.let(::changeName)
            is LocalInventoryDocumentDetailUIEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
            is LocalInventoryDocumentDetailUIEvent.Init -> {
                // Set before the step is built so the load and the participant calls use the new
                // document id.
                inventoryId = event.inventoryId
                // Load the document, register the current user as a participant when needed, then
                // post the sorted and filtered list. On the first Init participants is still
                // empty, so the registration step always runs.
                executeAction = {
                    loadInventory {
                        // Runs only after loadInventory succeeds, which it needs because
                        // registration reads the inventory's type.
                        addOrUpdateParticipantIfNeedAndReloadParticipants {
                            postUiState(
                                stateManager.update(
                                    filtering(sorting(inventory!!)),
                                    sorting,
                                    isFinishCalculationEnabled()
                                )
                            )
                        }
                    }
                }
                execute()
            }
            is LocalInventoryDocumentDetailUIEvent.Retry -> execute()
            is LocalInventoryDocumentDetailUIEvent.SortingClick -> {
                // The sorting screen opens with the current choice; its answer returns as
                // SortingResult.
                postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Sorting(sorting))
            }
            is LocalInventoryDocumentDetailUIEvent.SortingResult -> {
                // Re-sorts the cached inventory with no reload.
                sorting = event.sorting
                postUiState(
                    stateManager.update(
                        filtering(sorting(inventory!!)),
                        sorting,
                        isFinishCalculationEnabled()
                    )
                )
            }
            is LocalInventoryDocumentDetailUIEvent.Search -> {
                // The query filters the cached positions locally; no request is made.
                searchQuery = event.searchQuery
                postUiState(
                    stateManager.update(
                        filtering(sorting(inventory!!)),
                        sorting,
                        isFinishCalculationEnabled()
                    )
                )
            }
            is LocalInventoryDocumentDetailUIEvent.PositionCardClick -> {
                // The lookup is in the full cached list, not the filtered one; an unknown PLU does
                // nothing.
                inventory!!.positions.find { it.plu == event.plu }?.let {
                    logger.sendLog(
                        LILoggerData(
                            plu = it.plu,
                            pluName = it.name.orEmpty(),
                            pluCategoryCode = it.categoryId,
                            pluCategoryName = it.categoryName,
                            localInventoryId = inventory!!.documentNumber.orEmpty(),
                            onStock = it.stock,
                            countedQuantity = it.countedQuantity,
                            scanType = LILoggerScanType.LIST,
                            operationType = null,
                            originType = when (inventory!!.type) {
                                // UNKNOWN has no origin type and is logged as null.
                                LocalInventoryType.SCHEDULE -> LILoggerOriginType.SCHEDULE
                                LocalInventoryType.MANUAL -> LILoggerOriginType.MANUAL
                                LocalInventoryType.SAP -> LILoggerOriginType.SAP
                                LocalInventoryType.UNKNOWN -> null
                            },
                            pluCount = inventory!!.positions.size,
                        )
                    )
                    // Opened from the list, so the scan type is LIST and no package weight is
                    // passed.
                    postRouteEvent(
                        LocalInventoryDocumentDetailRouteEvent.Position(
                            mapPositionScreenData(it, it.barcodes, scanType = LILoggerScanType.LIST)
                        )
                    )
                }
            }
            is LocalInventoryDocumentDetailUIEvent.PositionDeleteClick -> {
                // Delete first; only after it succeeds does executeAction become the reload, so a
                // failed reload is retried without deleting again.
                executeAction = {
                    deleteInventoryPosition(event.plu) {
                        executeAction = {
                            loadInventory {
                                // The participant step likewise replaces the reload once the load
                                // succeeds.
                                executeAction = {
                                    addOrUpdateParticipantIfNeedAndReloadParticipants {
                                        postUiState(
                                            stateManager.update(
                                                filtering(sorting(inventory!!)),
                                                sorting,
                                                isFinishCalculationEnabled()
                                            )
                                        )
                                    }
                                }
                                // Runs the step just stored inside the same coroutine that
                                // execute() launched, so its loading state and error handling
                                // cover this step too.
                                executeAction?.invoke()
                            }
                        }
                        executeAction?.invoke()
                    }
                }
                execute()
            }
            is LocalInventoryDocumentDetailUIEvent.PositionPhotoClick -> {
                // Uses the same sorted, filtered list the screen shows, so gallery order matches
                // the visible cards; a PLU not in that list does nothing.
                val sortedPositions = filtering(sorting(inventory!!)).positions
                val position = sortedPositions.find { it.plu == event.plu } ?: return
                // Positions without a full-size photo are left out of the gallery.
                val images = sortedPositions.mapNotNull { it.photos?.fullSize }
                // Example: photos on P1 and P3 but not P2 give images [P1, P3]; tapping P3 gives
                // index 1, tapping P2 gives -1, raised to 0. Equal URLs resolve to the first
                // match.
                val index = images.indexOfFirst {
                    it == position.photos?.fullSize
                }.coerceAtLeast(0)
                postRouteEvent(
                    LocalInventoryDocumentDetailRouteEvent.Gallery(images, index)
                )
            }
            is LocalInventoryDocumentDetailUIEvent.PositionCardRevealed -> {
                // No reload; the state manager builds the new state from the PLU and the revealed
                // flag.
                postUiState(
                    stateManager.revealed(event.plu, event.revealed)
                )
            }
            is LocalInventoryDocumentDetailUIEvent.PositionChanged -> {
                // UPDATED and ADDED share the reload-then-highlight path, and DELETED reloads and
                // shows a snackbar instead; both chain their steps as PositionDeleteClick does.
                when (event.changedAction) {
                    LocalInventoryDocumentPositionScreenResult.ChangedAction.UPDATED,
                    LocalInventoryDocumentPositionScreenResult.ChangedAction.ADDED -> executeAction = {
                        loadInventory {
                            executeAction = {
                                addOrUpdateParticipantIfNeedAndReloadParticipants {
                                    // The screen finds the highlighted position in the same filtered, sorted
                                    // list that was just posted; none is found when the search hides it.
                                    val data = filtering(sorting(inventory!!))
                                    postUiState(stateManager.update(data, sorting, isFinishCalculationEnabled()))
                                    // No highlight is posted under NOT_COUNTED sorting.
                                    if (sorting != UiLocalInventoryPositionsSorting.NOT_COUNTED) {
                                        postUiState(
                                            stateManager.highlightPosition(event.plu)
                                        )
                                    }
                                }
                            }
                            executeAction?.invoke()
                        }
                    }
                    LocalInventoryDocumentPositionScreenResult.ChangedAction.DELETED -> executeAction = {
                        loadInventory {
                            executeAction = {
                                addOrUpdateParticipantIfNeedAndReloadParticipants {
                                    postUiState(
                                        stateManager.update(
                                            filtering(sorting(inventory!!)),
                                            sorting,
                                            isFinishCalculationEnabled()
                                        )
                                    )
                                    // The snackbar comes after the refreshed list is posted.
                                    postUiMessage(UiMessage.SnackBar(stateManager.positionDeleted))
                                }
                            }
                            executeAction?.invoke()
                        }
                    }
                }
                // Runs whichever chain was assigned above.
                execute()
            }
            is LocalInventoryDocumentDetailUIEvent.PositionHighlighted -> {
                // Clears the highlight once the screen reports it was shown.
                postUiState(stateManager.highlightPosition(null))
            }
            is LocalInventoryDocumentDetailUIEvent.Scan -> {
                postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Scan)
            }
            is LocalInventoryDocumentDetailUIEvent.ScanResult -> handleScanResult(event)
            is LocalInventoryDocumentDetailUIEvent.ParticipantsClick -> {
                // The participants screen gets the document type as its name string.
                postRouteEvent(
                    LocalInventoryDocumentDetailRouteEvent.Participants(
                        LocalInventoryParticipantsScreenData(
                            inventoryId = inventoryId,
                            inventoryType = inventory!!.type.name
                        )
                    )
                )
            }
            is LocalInventoryDocumentDetailUIEvent.ParticipantsUpdated -> {
                // Unlike Init, this only reloads participants and never registers the current
                // user; executeAction keeps the whole load-and-reload step, so a retry repeats
                // both.
                executeAction = {
                    loadInventory {
                        loadParticipants {
                            postUiState(
                                stateManager.update(
                                    filtering(sorting(inventory!!)),
                                    sorting,
                                    isFinishCalculationEnabled()
                                )
                            )
                        }
                    }
                }
                execute()
            }
            is LocalInventoryDocumentDetailUIEvent.FinishCalculationClick -> {
                // Holds the STARTED participants themselves; only its size is used. Example: the
                // user STARTED and one other FINISHED give size 1, so with the finish permission
                // the first branch runs, and without it the third does, finishing only the user's
                // part. Two STARTED participants never reach the first two branches.
                val startedCount = participants.filter {
                    it.localInventoryParticipantState == LocalInventoryParticipantState.STARTED
                }
                val isPartStarted = participants.any {
                    it.id == userId && it.localInventoryParticipantState == LocalInventoryParticipantState.STARTED
                }
                // true also when there are no participants at all
                val canFinishCalculation = !participants.any {
                    it.localInventoryParticipantState != LocalInventoryParticipantState.FINISHED
                }

                when {
                    // The user is the only one still STARTED, so confirming marks the user
                    // FINISHED, then finishes the whole count and hands the result to the list. If
                    // finishing fails, a retry repeats only the finish.
                    startedCount.size == 1 && isPartStarted && isInventoryLocalFinishCountGranted -> {
                        // The work runs from negativeButtonCallback, the button labelled with
                        // stateManager.confirm.
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                title = AnnotatedString(stateManager.doYouConfirmCountCompletion),
                                message = AnnotatedString(stateManager.localInventoryCalculationWillBeFinished),
                                negativeButtonText = stateManager.confirm,
                                positiveButtonText = stateManager.cancel,
                                negativeButtonCallback = {
                                    executeAction = {
                                        changeParticipantState {
                                            executeAction = {
                                                finishLocalInventoryCalculating {
                                                    // Leaves with a result carrying the document id.
                                                    postRouteEvent(
                                                        LocalInventoryDocumentDetailRouteEvent.Result(
                                                            LocalInventoryDocumentDetailScreenResult(inventoryId)
                                                        )
                                                    )
                                                }
                                            }
                                            executeAction?.invoke()
                                        }
                                    }
                                    execute()
                                }
                            )
                        )
                    }

                    // Everyone has finished, or there are no participants, so only the inventory
                    // count is finished, and the result goes to the list. No participant state is
                    // changed.
                    canFinishCalculation && isInventoryLocalFinishCountGranted -> {
                        // Same dialog as above, but the confirmed action is a single finish step,
                        // so a retry repeats just that call.
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                title = AnnotatedString(stateManager.doYouConfirmCountCompletion),
                                message = AnnotatedString(stateManager.localInventoryCalculationWillBeFinished),
                                negativeButtonText = stateManager.confirm,
                                positiveButtonText = stateManager.cancel,
                                negativeButtonCallback = {
                                    executeAction = {
                                        finishLocalInventoryCalculating {
                                            postRouteEvent(
                                                LocalInventoryDocumentDetailRouteEvent.Result(
                                                    LocalInventoryDocumentDetailScreenResult(inventoryId)
                                                )
                                            )
                                        }
                                    }
                                    execute()
                                }
                            )
                        )
                    }

                    // Other users are still counting, so only the current user's part is marked
                    // FINISHED; its dialog tells so and leaves. When no branch matches, the click
                    // does nothing.
                    isPartStarted -> {
                        // Marks the user FINISHED; the dialog's action navigates back, so the list
                        // is not refreshed here.
                        executeAction = {
                            changeParticipantState {
                                postUiMessage(
                                    UiMessage.SimpleDialog(
                                        message = stateManager.youHaveCompletedLocalInventoryCalculationMessage,
                                        action = {
                                            postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Back)
                                        }
                                    )
                                )
                            }
                        }
                        execute()
                    }
                }
            }
        }
    }

    /**
     * Keeps positions whose PLU or name contains the query, lowercasing both sides; a null name
     * never matches. Example: query "ab" keeps PLU "12AB" and name "Cabbage". A null or empty
     * query returns source itself.
     */
    private fun filtering(source: LocalInventory) : LocalInventory {
        val q = searchQuery
        return if (q.isNullOrEmpty()) {
            source
        }else {
            source.copy(positions = source.positions.filter {
                it.plu.lowercase().contains(q.lowercase()) || it.name?.lowercase()?.contains(q.lowercase()) == true
            })
        }
    }

    /**
     * Builds an ordered copy of the positions for the current sorting, then applies the search
     * query as well; the cached inventory is not reordered.
     */
    private fun sorting(source: LocalInventory) : LocalInventory {
        val sortedPositions = ArrayList<LocalInventoryPosition>()
        when (sorting) {
            // Counted positions first, then uncounted, each group by name then PLU; compareBy puts
            // null names before all others. Example: A counted, B uncounted, C counted give A, C,
            // B.
            UiLocalInventoryPositionsSorting.LAST_COUNTED -> {
                sortedPositions.addAll(
                    source.positions.filter { it.countedQuantity != null }
                        .sortedWith(compareBy<LocalInventoryPosition> { it.name }.thenBy { it.plu })
                )
                sortedPositions.addAll(
                    source.positions.filter { it.countedQuantity == null }
                        .sortedWith(compareBy<LocalInventoryPosition> { it.name }.thenBy { it.plu })
                )
            }

            // The reverse grouping: the same A, B, C give B, A, C.
            UiLocalInventoryPositionsSorting.NOT_COUNTED -> {
                sortedPositions.addAll(
                    source.positions.filter { it.countedQuantity == null }
                        .sortedWith(compareBy<LocalInventoryPosition> { it.name }.thenBy { it.plu })
                )
                sortedPositions.addAll(
                    source.positions.filter { it.countedQuantity != null }
                        .sortedWith(compareBy<LocalInventoryPosition> { it.name }.thenBy { it.plu })
                )
            }

            // A single ordering by the unit's name, then name, then PLU, whatever the counted
            // state.
            UiLocalInventoryPositionsSorting.UNIT -> {
                sortedPositions.addAll(
                    source.positions.sortedWith(compareBy<LocalInventoryPosition> { it.unit.name }
                        .thenBy { it.name }
                        .thenBy { it.plu }
                    )
                )
            }
        }
        val q = searchQuery
        val positions = if (q.isNullOrEmpty()) {
            sortedPositions
        } else {
            // This match ignores case on name or PLU, as filtering does.
            sortedPositions.filter { it.name?.contains(q, ignoreCase = true) == true || it.plu.contains(q, ignoreCase = true) }
        }
        // Only the positions are replaced; every other field of the document stays as loaded.
        return source.copy(positions = positions)
    }

    /**
     * Caches the document with product photos and runs onSuccess. On failure it posts the
     * load-error state and rethrows, so the caller's error handling and retry take over. onSuccess
     * is invoked after runCatching has returned, so an exception from a later step propagates
     * without posting this load-error state.
     */
    private suspend fun loadInventory(onSuccess: (suspend () -> Unit)? = null) {
        runCatching {
            loadLocalInventoryWithProductsPhotosUseCase(inventoryId)
        }.onSuccess {
            inventory = it
            onSuccess?.invoke()
        }.onFailure {
            postUiState(
                stateManager.loadLocalInventoryError()
            )
            throw it
        }
    }

    /**
     * Caches participants and runs onSuccess. Any failure first posts the participants error
     * state. A 422 HTTP error with a non-empty message then becomes a dialog that navigates back
     * and is not rethrown, so the chain stops outside the generic error handling. Every other
     * failure is rethrown.
     */
    private suspend fun loadParticipants(onSuccess: (suspend () -> Unit)? = null) {
        runCatching {
            loadLocalInventoryParticipantsUseCase(inventoryId)
        }.onSuccess {
            participants = it
            onSuccess?.invoke()
        }.onFailure {
            postUiState(
                stateManager.loadLocalInventoryParticipantsError()
            )
            if (it is MrmHttpException) {
                when (it.responseCode) {
                    422 -> {
                        if (!it.errorMessage.isNullOrEmpty()) {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    message = it.errorMessage!!,
                                    action = { postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Back) }
                                )
                            )
                        } else {
                            throw it
                        }
                    }
                    else -> throw it
                }
            } else {
                throw it
            }
        }
    }

    /**
     * Registers or re-registers the current user as STARTED for this document; reads the cached
     * inventory for its type.
     */
    private suspend fun addOrUpdateParticipant(onSuccess: (suspend () -> Unit)? = null) {
        runCatching {
            changeLocalInventoryParticipantStateUseCase(
                inventoryId = inventoryId,
                state = LocalInventoryParticipantState.STARTED,
                localInventoryType = inventory!!.type,
                participantId = userId
            )
        }.onSuccess {
            onSuccess?.invoke()
        }.onFailure {
            throw it
        }
    }

    /**
     * Deletes one position by PLU through the use case; the cached inventory is not touched, so
     * callers reload afterwards.
     */
    private suspend fun deleteInventoryPosition(plu: String, onSuccess: (suspend () -> Unit)? = null) {
        runCatching {
            deleteLocalInventoryPositionUseCase(inventoryId, plu)
        }.onSuccess {
            onSuccess?.invoke()
        }.onFailure {
            throw it
        }
    }

    /**
     * Marks the current user FINISHED; reads the cached inventory for its type, as
     * addOrUpdateParticipant does.
     */
    private suspend fun changeParticipantState(onSuccess: (suspend () -> Unit)? = null) {
        runCatching {
            changeLocalInventoryParticipantStateUseCase(
                inventoryId = inventoryId,
                state = LocalInventoryParticipantState.FINISHED,
                localInventoryType = inventory!!.type,
                participantId = userId
            )
        }.onSuccess {
            onSuccess?.invoke()
        }.onFailure {
            throw it
        }
    }

    /**
     * Finishes the count of the whole document, not just one participant's part.
     */
    private suspend fun finishLocalInventoryCalculating(onSuccess: (suspend () -> Unit)? = null) {
        runCatching {
            finishLocalInventoryCountingUseCase(inventoryId)
        }.onSuccess {
            onSuccess?.invoke()
        }.onFailure {
            throw it
        }
    }

    // The current user is (re)registered as a started participant unless already taking part and not finished.
    private suspend fun addOrUpdateParticipantIfNeedAndReloadParticipants(onSuccess: (suspend () -> Unit)? = null) {
        // Example: a list without the user, or with the user FINISHED, runs the register step,
        // while the user STARTED goes straight to loading participants. The decision uses the list
        // cached before this reload.
        if (!participants.any { it.id == userId } || participants.firstOrNull {
                it.id == userId && it.localInventoryParticipantState == LocalInventoryParticipantState.FINISHED
            } != null) {
            // Each path stores its step in executeAction before invoking it, so a retry repeats
            // from here rather than reloading the document.
            executeAction = {
                addOrUpdateParticipant {
                    loadParticipants(onSuccess)
                }
            }
            executeAction?.invoke()
        } else {
            executeAction = {
                loadParticipants {
                    onSuccess?.invoke()
                }
            }
            executeAction?.invoke()
        }
    }

    /**
     * Builds position screen data from a cached position; quantity is the optional package weight,
     * null when opened from the list, and the position is never marked new.
     */
    private fun mapPositionScreenData(
        position: LocalInventoryPosition,
        barcodes: List<String>,
        scanType: LILoggerScanType,
        onePackageWeight: Float? = null
    ) = LocalInventoryDocumentPositionScreenData(
        inventoryId = inventoryId,
        inventoryDocumentNumber = inventory!!.documentNumber.orEmpty(),
        inventoryType = inventory?.type?.name.orEmpty(),
        plu = position.plu,
        name = position.name,
        photoThumbnail = position.photos?.thumbnail,
        photoFullSize = position.photos?.fullSize,
        unit = position.unit,
        categoryId = position.categoryId,
        categoryName = position.categoryName,
        countedQuantity = position.countedQuantity,
        quantity = onePackageWeight,
        stock = position.stock,
        barcodes = barcodes,
        scanType = scanType,
        canBeDeleted = position.canBeDeleted,
        isNewPosition = false
    )

    /**
     * Does nothing until the document is loaded.
     */
    private fun handleChangeName() {
        inventory?.let {
            postRouteEvent(
                LocalInventoryDocumentDetailRouteEvent.EditName(it.name)
            )
        }
    }

    /**
     * Renames and caches the returned document, then reposts the list. A failure gets a retry that
     * calls changeName with the same name, and a GK auth error stores that call for after login.
     * The finally block clears the loading state on both paths.
     */
    private fun changeName(name: String) {
        launchWithGKError(
            onError = {
                throw it.addAction(action = { changeName(name) })
            },
            onGKAuthError = {
                afterAuthGkSuccess = { changeName(name) }
                postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                inventory = changeLocalInventoryNameUseCase(inventoryId, name)
                postUiState(
                    stateManager.update(
                        filtering(sorting(inventory!!)),
                        sorting,
                        isFinishCalculationEnabled()
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Resolves a scanned or typed barcode to an item and opens its position screen, or shows a
     * not-in-document dialog. Retry and GK login repeat the whole handling with the same event.
     */
    private fun handleScanResult(event: LocalInventoryDocumentDetailUIEvent.ScanResult) {
        launchWithGKError(
            onError = {
                throw it.addAction(action = { handleScanResult(event) })
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleScanResult(event) }
                postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // The barcode is resolved with the document id; the matching cached position, if
                // any, supplies stock, counted quantity and canBeDeleted.
                val itemInfo = localInventoryItemInformationUseCase(event.scannedBarcode.value, inventoryId)
                val position = inventory?.positions?.find { it.plu == itemInfo.plu }

                // Example: an item absent from the cached list is new when the filter permission
                // is granted, whatever isNewPlu says; without the permission only isNewPlu
                // decides.
                val isNew = if (isInventoryLocalFilterGranted) {
                    position == null
                } else {
                    itemInfo.isNewPlu
                }

                val loggerData = LILoggerData(
                    plu = itemInfo.plu,
                    pluName = itemInfo.name.orEmpty(),
                    pluCategoryCode = itemInfo.categoryId,
                    pluCategoryName = itemInfo.categoryName,
                    localInventoryId = inventory!!.documentNumber.orEmpty(),
                    onStock = position?.stock,
                    countedQuantity = position?.countedQuantity,
                    scanType = if (event.scannedBarcode is UiManuallyEnteredBarcode) LILoggerScanType.MANUAL else LILoggerScanType.SCAN,
                    operationType = null,
                    originType = when (inventory!!.type) {
                        LocalInventoryType.SCHEDULE -> LILoggerOriginType.SCHEDULE
                        LocalInventoryType.MANUAL -> LILoggerOriginType.MANUAL
                        LocalInventoryType.SAP -> LILoggerOriginType.SAP
                        LocalInventoryType.UNKNOWN -> null
                    },
                    pluCount = inventory!!.positions.size,
                )

                // Photos are fetched for this one PLU because the item may not be in the cached
                // document.
                val photos = loadProductsPhotosUseCase(listOf(itemInfo.plu))
                val photo = photos.find { it.plu == itemInfo.plu }
                val data = LocalInventoryDocumentPositionScreenData(
                    inventoryId = inventoryId,
                    inventoryDocumentNumber = inventory!!.documentNumber.orEmpty(),
                    inventoryType = inventory?.type?.name.orEmpty(),
                    plu = itemInfo.plu,
                    name = itemInfo.name,
                    photoThumbnail = photo?.thumbnailUrl,
                    photoFullSize = photo?.fullSizeUrl,
                    unit = itemInfo.unit,
                    categoryId = itemInfo.categoryId,
                    categoryName = itemInfo.categoryName,
                    countedQuantity = position?.countedQuantity,
                    quantity = itemInfo.netWeight,
                    stock = position?.stock,
                    barcodes = itemInfo.barcodes,
                    scanType = if (event.scannedBarcode is UiManuallyEnteredBarcode) LILoggerScanType.MANUAL else LILoggerScanType.SCAN,
                    canBeDeleted = position?.canBeDeleted ?: false,
                    isNewPosition = isNew
                )
                // A new item is opened only in MANUAL documents; in other types it gets the dialog
                // and is neither logged nor opened.
                if (isNew && inventory?.type != LocalInventoryType.MANUAL) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.thisProductIsNotInLocalInventoryDocument
                        )
                    )
                } else {
                    logger.sendLog(loggerData)
                    postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Position(data))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Clears any shown message, then runs executeAction under the loading state. A failure gets
     * execute() as its retry action, and a GK auth error stores execute() for after login; both
     * rerun whatever executeAction holds then, which after a partial chain is the failed step.
     */
    private fun execute() {
        launchWithGKError(
            onError = {
                throw it.addAction(action = { execute() })
            },
            onGKAuthError = {
                afterAuthGkSuccess = { execute() }
                postRouteEvent(LocalInventoryDocumentDetailRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                postUiMessage(null)
                executeAction?.invoke()
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * The finish button needs a non-empty position list, finish availability and a participant
     * condition. Without the filter permission, availability is lost when some position has
     * non-zero stock and none is counted. Because && binds tighter than ||, the current user being
     * STARTED enables it without the finish-count permission, while all participants FINISHED
     * needs that permission.
     */
    private fun isFinishCalculationEnabled(): Boolean {
        val isPositionsEmpty = (inventory?.positions ?: emptyList()).isEmpty()
        val isAnyPositionWithStockMoreThanZero = inventory?.positions?.any { it.stock != 0f } == true
        val isAllPositionsCountedQuantityNull = inventory?.positions?.all { it.countedQuantity == null } == true
        val isFinishCalculationAvailable = if (isInventoryLocalFilterGranted) true
        else !(isAnyPositionWithStockMoreThanZero && isAllPositionsCountedQuantityNull)
        val isCurrentParticipantWithStartedState = participants.any {
            it.id == userId && it.localInventoryParticipantState == LocalInventoryParticipantState.STARTED
        }
        // Here an empty participant list does not count as all finished.
        val isAllParticipantsWithFinishedState = participants.isNotEmpty() && !participants.any {
            it.localInventoryParticipantState != LocalInventoryParticipantState.FINISHED
        }
        // Example: without the filter permission, positions with stock 3 and 0 and none counted
        // disable the button; once either one is counted and the user is STARTED, it is enabled.
        return isFinishCalculationAvailable && !isPositionsEmpty &&
            (isCurrentParticipantWithStartedState || isAllParticipantsWithFinishedState && isInventoryLocalFinishCountGranted)
    }
}
