/*
 * Drives a screen where the user records a counted quantity for a single inventory position,
 * either a new one or an existing one. An Init event builds the position from screen data, stores
 * the area and count ids, starts loading a controller id, and posts the first state through the
 * state manager. Save, Edit and Sum events then send a create or update request through the use
 * cases, and on success route back with an update. Each request runs through launchWithGKError: a
 * GK authorization error stores a retry closure in afterAuthGkSuccess and routes to login, and a
 * later GkAuthSuccess event replays that closure. Init has to come before photo, save, edit or sum
 * events, because those handlers read the lateinit position and the ids that Init sets.
 */
package ru.x5.mrm.inventory.full.ui.positionCounting

import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.full.domain.positionCounting.model.CreatePosition
import ru.x5.mrm.inventory.full.domain.positionCounting.model.InventoryPosition
import ru.x5.mrm.inventory.full.domain.positionCounting.model.UpdatePosition
import ru.x5.mrm.inventory.full.domain.positionCounting.useCase.CreateFullInventoryPositionUseCase
import ru.x5.mrm.inventory.full.domain.positionCounting.useCase.LoadControllersUseCase
import ru.x5.mrm.inventory.full.domain.positionCounting.useCase.UpdateFullInventoryPositionUseCase
import ru.x5.mrm.inventory.full.ui.positionCounting.model.PositionCountingRouteEvent
import ru.x5.mrm.inventory.full.ui.positionCounting.model.PositionCountingUIEvent
import ru.x5.mrm.inventory.full.ui.positionCounting.model.PositionCountingUIState

class PositionCountingViewModel : BaseScreenViewModel<PositionCountingUIEvent, PositionCountingUIState, PositionCountingRouteEvent, PositionCountingStateManager>("POSITION_COUNTING") {
    /**
     * Copy of the screen data that keeps positionId, unit and countedQuantity exactly as passed,
     * with no defaults applied; its countedQuantity is the base that Sum adds to.
     */
    private lateinit var inventoryPosition: InventoryPosition

    /**
     * Set only in handleInit, and it decides whether handleSave calls the create use case or the
     * update use case.
     */
    private var isNewPosition = false

    /**
     * Use cases are resolved from scope on first use; SYNCHRONIZED lazy gives concurrent
     * coroutines one shared instance.
     */
    private val createFullInventoryPositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<CreateFullInventoryPositionUseCase>(
            CreateFullInventoryPositionUseCase::class,
            null,
            null
        )
    }
    private val updateFullInventoryPositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<UpdateFullInventoryPositionUseCase>(
            UpdateFullInventoryPositionUseCase::class,
            null,
            null
        )
    }
    private val loadControllersUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<LoadControllersUseCase>(LoadControllersUseCase::class, null, null) }

    /**
     * Save and Sum dereference all three ids with !!, so Init must have set areaId and countId,
     * and the controller load must have returned at least one entry.
     */
    private var countId: Long? = null
    private var areaId: Long? = null
    private var controllerId: Int? = null

    // Action to repeat once GK authorization has succeeded
    private var afterAuthGkSuccess: (() -> Unit)? = null


    override fun initStateManager(): PositionCountingStateManager =
        scope.get(PositionCountingStateManager::class, null, null)

    /**
     * Save and Edit share handleSave, so both create or update with the entered value; Sum instead
     * adds the value to the stored count.
     */
    override fun handleUIEvent(event: PositionCountingUIEvent) {
        when (event) {
            is PositionCountingUIEvent.BackClick -> postRouteEvent(PositionCountingRouteEvent.Back)
            is PositionCountingUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is PositionCountingUIEvent.Init -> handleInit(event.screenData)
            is PositionCountingUIEvent.Save -> handleSave(event.value)
            is PositionCountingUIEvent.Sum -> handleSum(event.value)
            is PositionCountingUIEvent.Edit -> handleSave(event.value)
            is PositionCountingUIEvent.PhotoClick -> handlePhotoClick()
            is PositionCountingUIEvent.ChangeCurrentQuantity -> stateManager.updateCurrentQuantity(event.value)
        }
    }

    /**
     * The gallery opens on a single photo at index 0, using the full-size URL or an empty string
     * when there is none.
     */
    private fun handlePhotoClick() {
        postRouteEvent(
            PositionCountingRouteEvent.Gallery(
                photos = listOf(inventoryPosition.fullSize ?: ""),
                index = 0
            )
        )
    }


    private fun handleInit(screenData: PositionCountingScreenData) {
        inventoryPosition = screenData.run {
            InventoryPosition(
                id = positionId,
                plu = plu,
                name = name,
                inventoryId = inventoryId,
                productUnit = unit,
                countedQuantity = countedQuantity,
                pluCategoryCode = null,
                pluCategoryName = null,
                pluList = emptyList(),
                stock = null,
                thumbnail = photoUrl,
                fullSize = fullSizePhotoUrl,
                lastChangeForCurrentDeviceDateTime = null,
            )
        }
        areaId = screenData.areaId
        countId = screenData.countId

        // Runs in its own coroutine and does not block the state posting below, so controllerId
        // can still be null if the user saves right away.
        getControllerId(inventoryPosition.inventoryId)

        // A new position is shown with no id and no counted quantity. The unit falls back to
        // ProductUnit.ST when the screen data has none.
        if (screenData.isNewPosition) {
            isNewPosition = true
            postUiState(
                stateManager.update(
                    InventoryPosition(
                        id = null,
                        plu = screenData.plu,
                        name = screenData.name,
                        inventoryId = inventoryPosition.inventoryId,
                        productUnit = screenData.unit ?: ProductUnit.ST,
                        countedQuantity = null,
                        pluCategoryCode = null,
                        pluCategoryName = null,
                        pluList = emptyList(),
                        stock = null,
                        thumbnail = screenData.photoUrl,
                        fullSize = screenData.fullSizePhotoUrl,
                        lastChangeForCurrentDeviceDateTime = null,
                    )
                )
            )
        } else {
            // An existing position must carry a positionId (the !! throws otherwise), and it keeps
            // its counted quantity for display.
            postUiState(
                stateManager.update(
                    screenData.run {
                        InventoryPosition(
                            id = positionId!!,
                            plu = plu,
                            name = name,
                            inventoryId = inventoryId,
                            productUnit = unit ?: ProductUnit.ST,
                            countedQuantity = countedQuantity,
                            pluCategoryCode = null,
                            pluCategoryName = null,
                            pluList = emptyList(),
                            stock = null,
                            thumbnail = photoUrl,
                            fullSize = fullSizePhotoUrl,
                            lastChangeForCurrentDeviceDateTime = null,
                        )
                    }
                )
            )
        }
    }

    /**
     * On a general error, the error is rethrown after addAction attaches a lambda that reruns this
     * same load. A GK auth error instead queues the load to run after login.
     */
    private fun getControllerId(inventoryId: Long): Job = launchWithGKError(
        onError = { throw it.addAction { getControllerId(inventoryId) } },
        onGKAuthError = {
            afterAuthGkSuccess = { getControllerId(inventoryId) }
            postRouteEvent(PositionCountingRouteEvent.Login)
        }
    ) {
        val availableControllers = loadControllersUseCase(inventoryId)

        // If there is no controller, the user cannot save, so the dialog's action routes back off
        // the screen.
        if (availableControllers.isEmpty()) {
            val message = stateManager.controllerErrorMessage
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = message,
                    action = {
                        postRouteEvent(PositionCountingRouteEvent.Back)
                    },
                )
            )
        } else {
            // The first controller returned is used, for example [7, 12] gives 7.
            controllerId = availableControllers.first()
        }
    }

    /**
     * Replays whichever handler last hit a GK auth error, with the same arguments it captured.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * Retries, through addAction or after login, call handleSave again with the same counted
     * value.
     */
    private fun handleSave(counted: Float): Job = launchWithGKError(
        onError = { throw it.addAction { handleSave(counted) } },
        onGKAuthError = {
            afterAuthGkSuccess = { handleSave(counted) }
            postRouteEvent(PositionCountingRouteEvent.Login)
        }
    ) {
        // The loading flag is raised before the request, and the finally block clears it whether
        // the request succeeds or throws.
        postLoadingState(true)
        try {
            // New positions are created and existing ones updated by id, each with the value widened
            // to Double.
            if (isNewPosition) {
                createFullInventoryPositionUseCase(
                    inventoryId = inventoryPosition.inventoryId,
                    areaId = areaId!!,
                    countId = countId!!,
                    createPosition = CreatePosition(
                        itemId = inventoryPosition.plu,
                        countedQuantity = counted.toDouble(),
                        controllerId = controllerId!!,
                    ),
                )
            } else {
                updateFullInventoryPositionUseCase(
                    inventoryId = inventoryPosition.inventoryId,
                    areaId = areaId!!,
                    countId = countId!!,
                    updatePosition = UpdatePosition(
                        id = inventoryPosition.id!!,
                        itemId = inventoryPosition.plu,
                        countedQuantity = counted.toDouble(),
                        controllerId = controllerId!!,
                    ),
                )
            }

            // Reached only if the use case returns without throwing.
            postRouteEvent(PositionCountingRouteEvent.BackAndUpdate)
        } finally {
            postLoadingState(false)
        }
    }

    private fun handleSum(counted: Float): Job = launchWithGKError(
        onError = { throw it.addAction { handleSum(counted) } },
        onGKAuthError = {
            afterAuthGkSuccess = { handleSum(counted) }
            postRouteEvent(PositionCountingRouteEvent.Login)
        }
    ) {
        postLoadingState(true)
        try {
            // Adds the entered amount to the count stored at Init, treating a missing count as 0;
            // for example, stored 3.5 plus entered 2 sends 5.5. Sum always updates, so it needs
            // inventoryPosition.id to be non-null.
            val newAmount = counted + (inventoryPosition.countedQuantity ?: 0f)

            // The nested try raises the loading flag again, and both finally blocks lower it, so
            // the flag ends false on either path.
            postLoadingState(true)
            try {
                updateFullInventoryPositionUseCase(
                    inventoryId = inventoryPosition.inventoryId,
                    areaId = areaId!!,
                    countId = countId!!,
                    updatePosition = UpdatePosition(
                        id = inventoryPosition.id!!,
                        itemId = inventoryPosition.plu,
                        countedQuantity = newAmount.toDouble(),
                        controllerId = controllerId!!,
                    ),
                )

                // Navigation back happens only after the update succeeds; a thrown error skips it
                // and goes to onError or onGKAuthError.
                postRouteEvent(PositionCountingRouteEvent.BackAndUpdate)
            } finally {
                postLoadingState(false)
            }
        } finally {
            postLoadingState(false)
        }
    }

}
