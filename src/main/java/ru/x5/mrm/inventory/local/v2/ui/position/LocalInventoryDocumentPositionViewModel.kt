/*
 * ViewModel for one position of a local inventory document: the screen sends UI events here and
 * gets back UI state, dialogs and navigation events. An Init event must come first, because it
 * builds the shared `position` and quantity that every later handler reads with `!!`. Save, sum,
 * correction and delete each run a use case inside `launchWithGKError`, then send a log record
 * (save and change only) and post a Result route carrying ADDED, UPDATED or DELETED. On a GK auth
 * error the same operation is stored in `afterAuthGkSuccess` and the Login route is posted; a
 * later GkAuthSuccess event re-runs it.
 */
package ru.x5.mrm.inventory.local.v2.ui.position

import kotlinx.coroutines.Job
import org.koin.core.component.inject
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.useCase.AddLocalInventoryPositionUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.DeleteLocalInventoryPositionUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.UpdateLocalInventoryPositionUseCase
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIState
import ru.x5.mrm.localInventoryLogger.LILogger
import ru.x5.mrm.localInventoryLogger.LILoggerData
import ru.x5.mrm.localInventoryLogger.LILoggerOperationType
import ru.x5.mrm.localInventoryLogger.LILoggerOriginType
import ru.x5.mrm.localInventoryLogger.LILoggerScanType

class LocalInventoryDocumentPositionViewModel :
    BaseScreenViewModel<LocalInventoryDocumentPositionUIEvent, LocalInventoryDocumentPositionUIState, LocalInventoryDocumentPositionRouteEvent, LocalInventoryDocumentPositionStateManager>(
        "POSITION"
    ) {

    /**
     * The use cases and the logger are resolved lazily through Koin's `inject` delegate on first
     * use.
     */
    private val addLocalInventoryPositionUseCase: AddLocalInventoryPositionUseCase by this@LocalInventoryDocumentPositionViewModel.inject()
    private val updateLocalInventoryPositionUseCase: UpdateLocalInventoryPositionUseCase by this@LocalInventoryDocumentPositionViewModel.inject()
    private val deleteLocalInventoryPositionUseCase: DeleteLocalInventoryPositionUseCase by this@LocalInventoryDocumentPositionViewModel.inject()
    private val logger: LILogger by this@LocalInventoryDocumentPositionViewModel.inject()

    /**
     * Holds the operation to repeat after GK login. It stays null until the first GK auth error
     * and is never cleared, so each GkAuthSuccess re-runs the most recently stored operation.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Null until Init; any event handled before Init fails on the `!!` reads.
     */
    private var position: LocalInventoryPosition? = null
    /**
     * Entered quantity; when it is null, correction and sum do nothing, while save passes null
     * straight to the add use case.
     */
    private var currentQuantity: Float? = null
    private var isNewPosition = false
    private var inventoryId: Long = 0

    /**
     * Stays null when the screen's type string matches no enum name; the log origin is then null.
     */
    private var inventoryType: LocalInventoryType? = null
    private var inventoryDocumentNumber = ""
    private var scanType: LILoggerScanType? = null
    /**
     * Set in Init to whether a counted quantity exists; it selects the log operation type in
     * change.
     */
    private var isCalculatedPosition = true

    override fun initStateManager() = scope.get<LocalInventoryDocumentPositionStateManager>()

    override fun handleUIEvent(event: LocalInventoryDocumentPositionUIEvent) {
        when (event) {
            is LocalInventoryDocumentPositionUIEvent.BackClick -> handleBackClick()
            is LocalInventoryDocumentPositionUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            // init
            is LocalInventoryDocumentPositionUIEvent.Init -> handleInit(
                event
            )

            // body
            is LocalInventoryDocumentPositionUIEvent.ProductPhotoClick -> handleProductPhotoClick()
            is LocalInventoryDocumentPositionUIEvent.LocationClick -> handleLocationClick()
            is LocalInventoryDocumentPositionUIEvent.BarcodeClick -> handleBarcodeClick()
            is LocalInventoryDocumentPositionUIEvent.QuantityChanged -> handleQuantityChanged(
                event
            )

            // action
            is LocalInventoryDocumentPositionUIEvent.SaveClick -> handleSaveClick()
            is LocalInventoryDocumentPositionUIEvent.CorrectionClick -> correction()
            is LocalInventoryDocumentPositionUIEvent.SumClick -> sum()
            is LocalInventoryDocumentPositionUIEvent.DeleteClick -> handleDeleteClick()
        }
    }

    private fun handleBackClick(
    ) = postRouteEvent(LocalInventoryDocumentPositionRouteEvent.Back)

    /**
     * Does nothing when no GK auth error has stored an operation yet.
     */
    private fun handleGkAuthSuccess(
    ) = afterAuthGkSuccess?.invoke()

    private fun handleInit(
        event: LocalInventoryDocumentPositionUIEvent.Init
    ) {
        this@LocalInventoryDocumentPositionViewModel.isNewPosition =
            event.screenData.isNewPosition
        position = LocalInventoryPosition(
            event.screenData.plu,
            event.screenData.name,
            Photos(
                event.screenData.photoThumbnail,
                event.screenData.photoFullSize
            ),
            event.screenData.categoryId,
            event.screenData.categoryName,
            event.screenData.stock,
            event.screenData.countedQuantity,
            event.screenData.barcodes,
            event.screenData.unit,
            event.screenData.canBeDeleted,
        )
        currentQuantity = event.screenData.quantity

        inventoryId = event.screenData.inventoryId
        inventoryDocumentNumber = event.screenData.inventoryDocumentNumber
        scanType = event.screenData.scanType

        // For example, countedQuantity = null gives false, so a later change is logged as SAVE
        // rather than SUM or EDIT.
        isCalculatedPosition = event.screenData.countedQuantity != null

        // Compares against the exact enum constant name, so "MANUAL" maps to MANUAL and any other
        // spelling gives null.
        inventoryType =
            LocalInventoryType.entries.firstOrNull { it.name == event.screenData.inventoryType }

        // Posts the first screen state built from the position and the entered quantity.
        postUiState(stateManager.update(isNewPosition, position!!, currentQuantity))
    }

    private fun handleQuantityChanged(
        event: LocalInventoryDocumentPositionUIEvent.QuantityChanged
    ) {
        currentQuantity = event.quantity
        // Only local state and the screen are updated; nothing is sent to the backend until save,
        // sum or correction.
        postUiState(stateManager.update(isNewPosition, position!!, currentQuantity))
    }

    private fun handleProductPhotoClick() {
        // The gallery always gets a one-entry list opened at index 0, even when the position has
        // no full-size photo.
        postRouteEvent(
            LocalInventoryDocumentPositionRouteEvent.Gallery(
                (position!!.photos?.fullSize ?: "").let(::listOf),
                0
            )
        )
    }

    private fun handleLocationClick() =
        postRouteEvent(LocalInventoryDocumentPositionRouteEvent.Location(position!!.plu))

    private fun handleBarcodeClick() {
        postRouteEvent(
            LocalInventoryDocumentPositionRouteEvent.BarcodeList(
                position!!.barcodes
            )
        )
    }

    // A new position is added; an existing one gets the entered quantity summed up
    private fun handleSaveClick() {
        if (isNewPosition) {
            save()
        } else {
            // For an existing position, Save behaves like Sum, so it is a no-op while the quantity
            // is null.
            sum()
        }
    }

    private fun save() {
        // onError rethrows the failure with a re-run of save attached through `addAction`;
        // onGKAuthError instead queues save for after login.
        launchWithGKError(
            onError = { throw it.addAction { save() } },
            onGKAuthError = {
                afterAuthGkSuccess = { save() }
                postRouteEvent(LocalInventoryDocumentPositionRouteEvent.Login)
            }
        ) {
            try {
                // Shows loading and clears any current message or dialog before the request.
                postLoadingState(true)
                postUiMessage(null)

                addLocalInventoryPositionUseCase(
                    inventoryId,
                    position!!.plu,
                    currentQuantity
                )
            } catch (e: Throwable) {
                // Loading is switched off before rethrowing so a failed request does not leave the
                // screen stuck in the loading state.
                postLoadingState(false)
                throw e
            }
            // Runs only after the add succeeded; a failure in logging or navigation also resets
            // loading and is rethrown out of the block.
            try {
                logger.sendLog(
                    LILoggerData(
                        position!!.plu,
                        position!!.name ?: "",
                        position!!.categoryId,
                        position!!.categoryName,
                        inventoryDocumentNumber,
                        position!!.stock,
                        currentQuantity,
                        scanType,
                        LILoggerOperationType.SAVE,
                        when (inventoryType) {
                            // Maps the inventory type to the logger origin one to one; a null type
                            // falls through to null.
                            LocalInventoryType.SCHEDULE -> LILoggerOriginType.SCHEDULE
                            LocalInventoryType.MANUAL -> LILoggerOriginType.MANUAL
                            LocalInventoryType.SAP -> LILoggerOriginType.SAP
                            else -> null
                        },
                        null
                    )
                )

                // Tells the caller which PLU in which inventory was added.
                postRouteEvent(
                    LocalInventoryDocumentPositionRouteEvent.Result(
                        inventoryId,
                        position!!.plu,
                        LocalInventoryDocumentPositionScreenResult.ChangedAction.ADDED
                    )
                )
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }

            // Reached only when the request, the log and the route event all succeeded.
            postLoadingState(false)
        }
    }

    /**
     * Asks for confirmation, then overwrites the counted quantity with the entered one (isEditing
     * = true). The quantity is captured when the dialog is posted, so edits made while it is open
     * are ignored.
     */
    private fun correction() = currentQuantity?.let { quantity ->
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.areYouSureYouWantOverwrite,
                message = stateManager.calculatedQuantityWillBeReplacedWithOneYouEnteredNow,
                positiveButtonText = stateManager.confirm,
                negativeButtonText = stateManager.cancel,
                positiveButtonCallback = {
                    change(quantity, true)
                }
            )
        )
    }

    /**
     * Adds the entered quantity to the counted one: counted 5 and entered 3 sends 8; a null
     * counted quantity counts as 0, so 3 is sent.
     */
    private fun sum() = currentQuantity?.let {
        change((position!!.countedQuantity ?: 0F) + it, false)
    }

    /**
     * Sends an absolute quantity to the update use case and returns the launched Job; correction
     * and sum both end here.
     */
    private fun change(
        quantity: Float,
        isEditing: Boolean,
    ): Job = launchWithGKError(
        onError = { throw it.addAction { change(quantity, isEditing) } },
        onGKAuthError = {
            afterAuthGkSuccess = { change(quantity, isEditing) }
            postRouteEvent(LocalInventoryDocumentPositionRouteEvent.Login)
        }
    ) {
        try {
            postLoadingState(true)
            postUiMessage(null)

            // The value sent is the final total, not a delta.
            updateLocalInventoryPositionUseCase(
                inventoryId,
                position!!.plu,
                quantity,
            )
        } catch (e: Throwable) {
            postLoadingState(false)
            throw e
        }
        try {
            logger.sendLog(
                LILoggerData(
                    position!!.plu,
                    position!!.name ?: "",
                    position!!.categoryId,
                    position!!.categoryName,
                    inventoryDocumentNumber,
                    position!!.stock,
                    quantity,
                    scanType,
                    when {
                        // Correction on a position with a counted quantity logs EDIT, sum on such
                        // a position logs SUM, and any change to a position without a counted
                        // quantity logs SAVE.
                        isCalculatedPosition && isEditing -> LILoggerOperationType.EDIT
                        isCalculatedPosition -> LILoggerOperationType.SUM
                        else -> LILoggerOperationType.SAVE
                    },
                    when (inventoryType) {
                        LocalInventoryType.SCHEDULE -> LILoggerOriginType.SCHEDULE
                        LocalInventoryType.MANUAL -> LILoggerOriginType.MANUAL
                        LocalInventoryType.SAP -> LILoggerOriginType.SAP
                        else -> null
                    },
                    null
                )
            )

            // Reports UPDATED for both sum and correction.
            postRouteEvent(
                LocalInventoryDocumentPositionRouteEvent.Result(
                    inventoryId,
                    position!!.plu,
                    LocalInventoryDocumentPositionScreenResult.ChangedAction.UPDATED
                )
            )
        } catch (e: Throwable) {
            postLoadingState(false)
            throw e
        }

        postLoadingState(false)
    }

    /**
     * Deletion runs only from the dialog's positive button.
     */
    private fun handleDeleteClick(
    ) = postUiMessage(
        UiMessage.ConfirmationDialog(
            title = stateManager.areYouSure,
            message = stateManager.productWillBeRemovedFromLocalInventory,
            positiveButtonText = stateManager.delete,
            negativeButtonText = stateManager.cancel,
            positiveButtonCallback = {
                delete()
            }
        )
    )

    private fun delete() {
        // Uses the same retry and GK login handling as save and change.
        launchWithGKError(
            onError = { throw it.addAction { delete() } },
            onGKAuthError = {
                afterAuthGkSuccess = { delete() }
                postRouteEvent(LocalInventoryDocumentPositionRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                postUiMessage(null)

                // Unlike save and change, no log record is sent for a deletion.
                deleteLocalInventoryPositionUseCase(inventoryId, position!!.plu)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            try {
                // Tells the caller which PLU was removed, so it can drop that position.
                postRouteEvent(
                    LocalInventoryDocumentPositionRouteEvent.Result(
                        inventoryId,
                        position!!.plu,
                        LocalInventoryDocumentPositionScreenResult.ChangedAction.DELETED
                    )
                )
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            // Loading is cleared here only after the route event was posted without error.
            postLoadingState(false)
        }
    }
}
