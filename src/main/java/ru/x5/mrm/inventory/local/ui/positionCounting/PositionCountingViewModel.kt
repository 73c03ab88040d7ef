/*
 * Runs the screen for counting one inventory position: it turns UI events into analytics events,
 * navigation, state updates and interactor calls. Init must come first, because it fills
 * inventoryId, sourceType and docNumber, and it starts loading inventoryPosition either by
 * searching a PLU for a new position or by subscribing to an existing one. Save, Edit and Sum then
 * share one flow: show loading, write the quantity through the interactor, send a log record and
 * navigate back. On a GK auth error the action is kept in afterAuthGkSuccess and run again after
 * GkAuthSuccess. Other errors are rethrown after addAction wraps them with a lambda that repeats
 * the same call.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting

import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.LocalInventoryConfig
import ru.x5.mrm.inventory.local.InventoryLocalAnalyticsEvent
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.domain.positionCounting.PositionCountingInteractor
import ru.x5.mrm.inventory.local.ui.detail.InventoryLocalDetailSourceType
import ru.x5.mrm.inventory.local.ui.positionCounting.model.PositionCountingRouteEvent
import ru.x5.mrm.inventory.local.ui.positionCounting.model.PositionCountingUIEvent
import ru.x5.mrm.inventory.local.ui.positionCounting.model.PositionCountingUIState
import ru.x5.mrm.localInventoryLogger.LILogger
import ru.x5.mrm.localInventoryLogger.LILoggerData
import ru.x5.mrm.localInventoryLogger.LILoggerOperationType
import ru.x5.mrm.localInventoryLogger.LILoggerScanType

/**
 * The string passed to the base class is this screen's key, and postAnalyticsEvent comes from the
 * delegated AnalyticsDelegateImpl, so every event here is sent under the INVENTORY_LOCAL category.
 */
internal class PositionCountingViewModel : BaseScreenViewModel<
        PositionCountingUIEvent,
        PositionCountingUIState,
        PositionCountingRouteEvent,
        PositionCountingStateManager>("POSITION_COUNTING"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.INVENTORY_LOCAL) {

    /**
     * The state manager comes from the same scope as the lazily resolved dependencies below.
     */
    override fun initStateManager() = scope.get<PositionCountingStateManager>()

    /**
     * Each dependency is resolved from scope on first use rather than at construction, and the
     * lock keeps that first lookup single even across threads.
     */
    private val interactor: PositionCountingInteractor by lazy(SYNCHRONIZED) {
        scope.get<PositionCountingInteractor>()
    }

    private val logger: LILogger by lazy(SYNCHRONIZED) {
        scope.get<LILogger>()
    }

    private val retailConfigProvider: RetailConfigProvider by lazy(SYNCHRONIZED) {
        scope.get()
    }

    /**
     * Stays -1 until Init sets it; only the new-position branch of handleSave reads it, while
     * existing positions use the id stored on inventoryPosition.
     */
    var inventoryId: Long = -1L
    /**
     * The lateinit fields throw UninitializedPropertyAccessException if read before Init.
     */
    private lateinit var sourceType: InventoryLocalDetailSourceType
    private lateinit var docNumber: String
    /**
     * It is assigned asynchronously, so OpenLocation, OpenPluList, PhotoClick or a save that
     * arrives before loading finishes would hit an uninitialized property.
     */
    lateinit var inventoryPosition: InventoryPosition
    /**
     * Back handling reads this value from Init, while Save carries its own isNewPosition flag from
     * the event.
     */
    var isNewPosition: Boolean = false
    /**
     * Holds only the most recent action that failed GK auth; a later failure overwrites it, and it
     * is not cleared after it runs.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun handleUIEvent(event: PositionCountingUIEvent) {
        when (event) {
            is PositionCountingUIEvent.Init -> handleInit(event)
            is PositionCountingUIEvent.Save -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.POSITION_COUNTING_SAVE.eventName)
                handleSave(event.value, event.isNewPosition)
            }

            is PositionCountingUIEvent.Edit -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.POSITION_COUNTING_EDIT.eventName)
                handleEdit(event.value)
            }

            is PositionCountingUIEvent.Sum -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.POSITION_COUNTING_SUM.eventName)
                handleSum(event.value)
            }

            is PositionCountingUIEvent.BackClick -> handleBackClick()
            is PositionCountingUIEvent.OpenLocation -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.POSITION_COUNTING_OPEN_PLANOGRAM_LIST.eventName)
                this.postRouteEvent(PositionCountingRouteEvent.OpenLocation(inventoryPosition.plu))
            }

            is PositionCountingUIEvent.OpenPluList -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.POSITION_COUNTING_OPEN_PLU_LIST.eventName)
                this.postRouteEvent(PositionCountingRouteEvent.OpenPluList(inventoryPosition.pluList))
            }

            is PositionCountingUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is PositionCountingUIEvent.PhotoClick -> handlePhotoClick()
            is PositionCountingUIEvent.ChangeCurrentQuantity -> {
                // Quantity edits go straight to the state manager, with no analytics event and no
                // coroutine.
                stateManager.updateCurrentQuantity(
                    event.countPiece,
                    event.countQuantum
                )
            }
        }
    }

    private fun handlePhotoClick() {
        // A missing full-size image becomes an empty string, so the gallery always gets a one-item
        // list opened at index 0.
        postRouteEvent(PositionCountingRouteEvent.Gallery(listOf(inventoryPosition.fullSize ?: ""), 0))
    }


    /**
     * searchPlu is required when isNewPosition is true and positionId otherwise; the !! calls
     * throw NullPointerException if the matching value is missing.
     */
    private fun handleInit(event: PositionCountingUIEvent.Init) {
        inventoryId = event.inventoryId
        sourceType = event.sourceType
        docNumber = event.docNumber
        isNewPosition = event.isNewPosition
        if (event.isNewPosition) {
            handleNewPosition(event.searchPlu!!)
        } else {
            subscribeOnPosition(event.positionId!!)
        }
    }

    private fun handleNewPosition(searchPlu: String) {
        // Both handlers re-enter handleNewPosition with the same searchPlu, so a retry or a
        // successful login runs the whole search again.
        launchWithGKError(
            onError = { throw it.addAction { handleNewPosition(searchPlu) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleNewPosition(searchPlu) }
                postRouteEvent(PositionCountingRouteEvent.Login)
            }
        ) {
            try {
                // The finally block clears the loading flag even when getNewItem or the mapping
                // throws.
                postLoadingState(true)
                val searchItemResult =
                    interactor.getNewItem(searchPlu)
                inventoryPosition = InventoryLocalPositionMapper.invoke(searchItemResult)
                postUiState(
                    stateManager.update(inventoryPosition)
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun subscribeOnPosition(positionId: Long) {
        // Collection runs for as long as the coroutine scope lives, and each emission replaces
        // inventoryPosition, so a later Sum adds to the latest stored count.
        launch {
            interactor.subscribeOnPosition(positionId).collect {
                // the position's own PLU is not shown in its list of related PLUs
                inventoryPosition = it.copy(
                    pluList = it.pluList.filterNot { plu -> plu == it.plu }
                )
                postUiState(
                    stateManager.update(inventoryPosition)
                )
            }
        }
    }

    private fun handleGkAuthSuccess() {
        // Does nothing if no GK auth failure has stored an action.
        afterAuthGkSuccess?.invoke()
    }


    private fun handleSave(
        counted: Float,
        isNewPosition: Boolean,
    ) {
        launchWithGKError(
            onError = { throw it.addAction { handleSave(counted, isNewPosition) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleSave(counted, isNewPosition) }
                postRouteEvent(PositionCountingRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // A new position is added under the view model's inventoryId, whereas an existing
                // one is written with its own inventoryId and id, and the !! calls throw if either
                // is null.
                when (isNewPosition) {
                    true -> interactor.addPosition(
                        inventoryId = inventoryId,
                        plu = inventoryPosition.plu,
                        countedQuantity = counted
                    )

                    false -> interactor.saveQuantity(
                        inventoryId = inventoryPosition.inventoryId!!,
                        positionId = inventoryPosition.id!!,
                        counted = counted
                    )
                }
                // The log record and the back navigation run only after the interactor call
                // returns; if it throws, neither happens and the error goes to onError.
                sendLog(
                    plu = inventoryPosition.plu,
                    plu_name = inventoryPosition.name,
                    loc_inventory_id = docNumber,
                    on_stock = inventoryPosition.stock,
                    counted_qty = counted,
                    scan_type = sourceType.toScanType(),
                    plu_category_code = inventoryPosition.pluCategoryCode,
                    plu_category_name = inventoryPosition.pluCategoryName,
                    operation_type = LILoggerOperationType.SAVE
                )
                postRouteEvent(PositionCountingRouteEvent.Back)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleEdit(counted: Float) {
        launchWithGKError(
            onError = { throw it.addAction { handleEdit(counted) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleEdit(counted) }
                postRouteEvent(PositionCountingRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // Edit replaces the stored count with the entered value, unlike Sum, which adds to
                // it.
                interactor.saveQuantity(
                    inventoryId = inventoryPosition.inventoryId!!,
                    positionId = inventoryPosition.id!!,
                    counted = counted
                )
                sendLog(
                    plu = inventoryPosition.plu,
                    plu_name = inventoryPosition.name,
                    loc_inventory_id = docNumber,
                    on_stock = inventoryPosition.stock,
                    counted_qty = counted,
                    scan_type = sourceType.toScanType(),
                    plu_category_code = inventoryPosition.pluCategoryCode,
                    plu_category_name = inventoryPosition.pluCategoryName,
                    operation_type = LILoggerOperationType.EDIT
                )
                postRouteEvent(PositionCountingRouteEvent.Back)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSum(counted: Float) {
        launchWithGKError(
            onError = { throw it.addAction { handleSum(counted) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleSum(counted) }
                postRouteEvent(PositionCountingRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // For example, a stored count of 5 plus an entered 3 saves 8, and a null stored
                // count counts as 0, so the entered value is saved as is.
                val inventoryQuantity =
                    counted.plus(inventoryPosition.countedQuantity ?: 0f)
                interactor.saveQuantity(
                    inventoryId = inventoryPosition.inventoryId!!,
                    positionId = inventoryPosition.id!!,
                    counted = inventoryQuantity
                )
                sendLog(
                    plu = inventoryPosition.plu,
                    plu_name = inventoryPosition.name,
                    loc_inventory_id = docNumber,
                    on_stock = inventoryPosition.stock,
                    counted_qty = inventoryQuantity,
                    scan_type = sourceType.toScanType(),
                    plu_category_code = inventoryPosition.pluCategoryCode,
                    plu_category_name = inventoryPosition.pluCategoryName,
                    operation_type = LILoggerOperationType.SUM
                )
                postRouteEvent(PositionCountingRouteEvent.Back)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleBackClick() {
        // When the retail config sets checkNewPosition and this is a new position, back shows a
        // dialog with stateManager.inputQuantityProduct and stays on the screen; in every other
        // case it navigates back.
        if (retailConfigProvider.getConfig(LocalInventoryConfig::class).checkNewPosition) {
            if (isNewPosition) {
                postMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.inputQuantityProduct
                    )
                )
            } else {
                postRouteEvent(PositionCountingRouteEvent.Back)
            }
        } else {
            postRouteEvent(PositionCountingRouteEvent.Back)
        }
    }

    private fun sendLog(
        plu: String,
        plu_name: String,
        loc_inventory_id: String,
        on_stock: Float?,
        counted_qty: Float?,
        scan_type: LILoggerScanType,
        plu_category_code: String?,
        plu_category_name: String?,
        operation_type: LILoggerOperationType,
    ) {
        // The LILoggerData arguments are positional and in a different order from this method's
        // parameters: the category code and name come before loc_inventory_id, and the last two
        // arguments are always null.
        logger.sendLog(
            LILoggerData(
                plu,
                plu_name,
                plu_category_code,
                plu_category_name,
                loc_inventory_id,
                on_stock,
                counted_qty,
                scan_type,
                operation_type,
                null,
                null
            )
        )
    }

    /**
     * The when is exhaustive and maps each of the three source types to the scan type of the same
     * name.
     */
    private fun InventoryLocalDetailSourceType.toScanType() = when (this) {
        InventoryLocalDetailSourceType.LIST -> LILoggerScanType.LIST
        InventoryLocalDetailSourceType.SCAN -> LILoggerScanType.SCAN
        InventoryLocalDetailSourceType.MANUAL -> LILoggerScanType.MANUAL
    }
}
