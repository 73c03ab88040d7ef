/*
 * Drives the screen that creates a shipment request. Edits from the view replace `currentData`
 * with modified copies and push new state through the state manager, while `originalData` keeps
 * the starting snapshot so Back can tell whether anything changed. Create runs a name-length
 * check, may ask whether an external recyclable recipient gets recyclable materials, then calls
 * the interactor and opens the new request's detail screen. If the GK call needs authentication, a
 * retry of `handleCreate` is stored in `afterAuthGkSuccess` and run when the `GkAuthSuccess` event
 * arrives.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.ShipmentRequestsInteractor
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.ShipmentRequestsAnalyticEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

class ShipmentRequestCreationViewModel :
    BaseScreenViewModel<
            ShipmentRequestCreationUIEvent,
            ShipmentRequestCreationUIState,
            ShipmentRequestCreationRouteEvent,
            ShipmentRequestCreationStateManager>("CREATION"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.RETURN_AND_RELOCATION) {

    /**
     * Resolved from the scope while the view model is being constructed, not on first use.
     */
    private val interactor: ShipmentRequestsInteractor = scope.get()

    private val retailConfigProvider: RetailConfigProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    /**
     * Read once during construction, which forces the lazy provider at that moment; later config
     * changes do not reach this flag, which is passed to every `update` call.
     */
    private val isVisibleFieldTypeRequest: Boolean = retailConfigProvider.getConfig(ShipmentConfig::class).isVisibleFieldTypeRequest

    override fun initStateManager(): ShipmentRequestCreationStateManager = scope.get()

    /**
     * Null until a GK auth error sets it, so a `GkAuthSuccess` that arrives before any auth error
     * does nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Starting snapshot that `handleBackClick` compares with `currentData` using `!=`.
     */
    private var originalData: ShipmentRequestCreationData = ShipmentRequestCreationData()
    private var currentData: ShipmentRequestCreationData = originalData.copy()

    override fun handleUIEvent(event: ShipmentRequestCreationUIEvent) {
        when (event) {
            is ShipmentRequestCreationUIEvent.Create -> handleCreate()
            is ShipmentRequestCreationUIEvent.BackClick -> handleBackClick()
            is ShipmentRequestCreationUIEvent.Init -> handleInit()
            is ShipmentRequestCreationUIEvent.NameChanged -> handleNameChanged(event)
            is ShipmentRequestCreationUIEvent.NameFieldErrorChanged -> handleNameFieldErrorChanged(event)
            is ShipmentRequestCreationUIEvent.RecipientClick -> handleRecipientClick()
            is ShipmentRequestCreationUIEvent.RecipientSelected -> handleRecipientSelected(event)
            is ShipmentRequestCreationUIEvent.RecipientFieldErrorChanged -> handleRecipientFieldErrorChanged(event)
            is ShipmentRequestCreationUIEvent.TypeSelected -> handleTypeSelected(event.shipmentType)
            is ShipmentRequestCreationUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleInit() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.OPEN_SCREEN.eventName)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleBackClick() {
        // Because blank names are stored as null, typing a name and then clearing it can make the
        // data equal the snapshot again, so Back leaves without the dialog.
        if (currentData != originalData) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.quitWithoutSave,
                    message = stateManager.allChangesWillBeDiscarded,
                    positiveButtonText = stateManager.confirmQuit,
                    positiveButtonCallback = { postRouteEvent(ShipmentRequestCreationRouteEvent.Back) },
                    negativeButtonText = stateManager.cancel
                )
            )
        } else {
            postRouteEvent(ShipmentRequestCreationRouteEvent.Back)
        }
    }

    private fun handleCreate() {
        // On a failed check the error state has already been posted, so nothing is sent to the
        // server.
        if (!check()) {
            return
        }
        // Only a recipient that is both external and recyclable gets the choice dialog; a null
        // recipient makes both comparisons false and goes straight to creation.
        if (currentData.recipient?.internal == false &&
            currentData.recipient?.recyclable == true
        ) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.DIALOG_SHOWED.eventName)
            postUiMessage(
                UiMessage.ActionDialog(
                    title = stateManager.selectProductTypeToBeShipped,
                    message = stateManager.recyclableMaterialsShipmentIsAvailableForThisSupplier,
                    dismissListener = { postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.CANCEL_SELECTED.eventName) },
                    negativeButtonText = stateManager.cancel,
                    actionButtons = listOf(
                        UiMessage.ActionButton(
                            text = stateManager.recyclableMaterials,
                            callback = {
                                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.RECYCLABLE_SELECTED.eventName)
                                createShipmentRequest(true)
                            }
                        ),
                        UiMessage.ActionButton(
                            text = stateManager.otherProduct,
                            callback = {
                                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.OTHER_SELECTED.eventName)
                                createShipmentRequest()
                            },
                        )
                    )
                )
            )
        } else {
            // `isRecyclable` stays null here, so no recyclable flag is chosen for recipients that
            // are not asked.
            createShipmentRequest()
        }
    }

    private fun check(): Boolean {
        // Elvis binds tighter than `>`, so this is `(length ?: 0) > 42`; a 43-character name
        // fails, while 42 characters or a null name passes. Names are trimmed on input, so
        // surrounding spaces are not counted.
        val isHasNameError = currentData.name.isNullOrEmpty().not() &&
                currentData.name?.length ?: 0 > NAME_MAX_SYMBOLS

        if (isHasNameError) {
            postUiState(stateManager.nameErrorChange(true))
            return false
        }

        return true
    }

    private fun createShipmentRequest(isRecyclable: Boolean? = null) {
        // A 422 response shows its server message in a dialog and the lambda returns the
        // exception. Any other error is rethrown with a retry action that reruns `handleCreate`,
        // so validation and the recyclable dialog happen again.
        launchWithGKError(
            onError = {
                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.CREATION_ERROR.eventName)
                if (it is GkHttpException && it.responseCode == 422) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            stateManager.shipmentRequestNotCreated,
                            it.errorMessage ?: ""
                        )
                    )
                    it
                } else {
                    throw it.addAction {
                        handleCreate()
                    }
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = ::handleCreate
                postRouteEvent(ShipmentRequestCreationRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                // Clearing the UI message hides any open dialog before the request starts; the
                // `finally` block turns loading off on both success and failure.
                postLoadingState(true)
                postUiMessage(null)

                // `!!` throws when no recipient has been selected. A missing name is sent as an
                // empty string, and an unselected type falls back to `ShipmentType.RL`.
                val shipmentRequest = interactor.createShipmentRequest(
                    recipientId = currentData.recipient!!.id,
                    name = currentData.name.orEmpty(),
                    recyclable = isRecyclable,
                    shipmentTypeCode = currentData.shipmentTypeCode ?: ShipmentType.RL
                )

                // Reported only after a successful creation, so failed attempts with an empty name
                // are not counted.
                if (currentData.name.isNullOrEmpty()) {
                    postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.EMPTY_NAME_FIELD.eventName)
                }
                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.CreationScreenEvent.CREATION_SUCCESS.eventName)
                // Navigation uses the id returned by the server, not any local data.
                postRouteEvent(ShipmentRequestCreationRouteEvent.Detail(shipmentRequest.id))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleNameChanged(event: ShipmentRequestCreationUIEvent.NameChanged) {
        // For example, "  A  " is stored as "A", and "   " becomes null.
        currentData = currentData.copy(
            name = event.name.trim().ifEmpty { null }
        )
        stateManager.update(currentData, isVisibleFieldTypeRequest)
    }

    private fun handleNameFieldErrorChanged(event: ShipmentRequestCreationUIEvent.NameFieldErrorChanged) {
        postUiState(stateManager.nameErrorChange(event.error))
    }

    private fun handleRecipientFieldErrorChanged(event: ShipmentRequestCreationUIEvent.RecipientFieldErrorChanged) {
        postUiState(stateManager.recipientErrorChange(event.error))
    }

    private fun handleRecipientClick() {
        // Passes the current recipient id, or null when none is chosen, so the selector can mark
        // the existing choice.
        postRouteEvent(ShipmentRequestCreationRouteEvent.RecipientSelector(currentData.recipient?.id))
    }

    private fun handleRecipientSelected(event: ShipmentRequestCreationUIEvent.RecipientSelected) {
        // Converts the UI recipient into the domain `Recipient`, renaming `isInternal` and
        // `isRecyclable` to the fields that `handleCreate` reads.
        currentData = currentData.copy(
            recipient = Recipient(
                id = event.recipient.id, name = event.recipient.name,
                internal = event.recipient.isInternal, recyclable = event.recipient.isRecyclable
            )
        )
        postUiState(stateManager.update(currentData, isVisibleFieldTypeRequest))
    }

    private fun handleTypeSelected(shipmentType: UiShipmentType) {
        // The exhaustive `when` maps each UI type one-to-one; adding a UI type breaks compilation
        // until a mapping is added here.
        currentData = currentData.copy(
            shipmentTypeCode = when (shipmentType) {
                UiShipmentType.RL -> ShipmentType.RL
                UiShipmentType.FK -> ShipmentType.FK
            }
        )
        postUiState(stateManager.update(currentData, isVisibleFieldTypeRequest))
    }
}

/**
 * Upper bound on name length, in characters, used by `check`.
 */
private const val NAME_MAX_SYMBOLS = 42
