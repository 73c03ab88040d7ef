/*
 * Drives a screen for creating a shipment request as an MVI component. User intents replace a
 * private working copy of the form data, and each change is copied into the screen state, which
 * also decides whether creation is enabled. On its first start the component reads store info to
 * decide whether the shipment-type field is shown, and a shown field makes the type required. Back
 * navigation compares the working copy with the initial snapshot and asks for confirmation when
 * they differ. Creation validates the name, may ask in a three-button dialog whether recyclable
 * materials are shipped, then calls the use case under a loading flag and routes to the new
 * request, or reports the failure with a retry snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__all_changes_will_be_discarded
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__application_not_created
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__confirm_quit
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__other_product
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__question_quit_without_save
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__recyclable_materials
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__recyclable_materials_shipment_is_available_for_this_supplier
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__select_product_type_to_be_shipped

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.CreateShipmentRequestUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.model.ShipmentRequestCreationData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiRecipientMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiShipmentTypeMapper

/**
 * Starts from a default State and forwards navigation through onRoute; the form data itself lives
 * in the two fields below, not in State.
 */
@Deprecated(message = "")
internal class DefaultShipmentRequestCreationComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute
),
    ShipmentRequestCreationComponent {

    /**
     * Dependencies are resolved from Koin through inject, on first access.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val createShipmentRequestUseCase: CreateShipmentRequestUseCase by inject()

    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * Baseline for handleBackClick; it is assigned only here, so any edit is measured against the
     * default creation data.
     */
    private var originalData = ShipmentRequestCreationData()
    /**
     * Starts equal to the baseline, so a freshly opened screen counts as unchanged; handlers
     * replace it with new copies instead of mutating it.
     */
    private var currentData = originalData.copy()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // With isOneTime set, this block runs on the first start only, not again when the
        // lifecycle restarts.
        lifecycle.doOnStart(isOneTime = true) {
            loadCommercialNetwork()
            handleInit()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit()
            is Intent.BackClick -> handleBackClick()
            is Intent.Create -> handleCreate()
            is Intent.NameChanged -> handleNameChanged(intent)
            is Intent.NameFieldErrorChanged -> handleNameFieldErrorChanged(intent)
            is Intent.RecipientFieldErrorChanged -> handleRecipientFieldErrorChanged(intent)
            is Intent.RecipientClick -> handleRecipientClick()
            is Intent.RecipientSelected -> handleRecipientSelected(intent)
            is Intent.TypeSelected -> handleTypeSelected(intent.shipmentType)
        }
    }

    /**
     * Reads store info in a coroutine and shows the shipment-type field only for a matching
     * commercial network; missing store info hides the field.
     */
    private fun loadCommercialNetwork() {
        launch {
            val storeInfo = storeInfoStorage.get()
            // Until this coroutine finishes, the visibility flag keeps its State default, and
            // update uses whatever flag is current when it runs.
            val isTszNetwork = storeInfo?.commercialNetwork == "tshd"
            updateState { it.copy(isVisibleFieldTypeRequest = isTszNetwork) }
        }
    }

    private fun handleBackClick() {
        // Compares with equals, so edits that restore every field to the baseline value let the
        // user leave without a prompt.
        if (currentData != originalData) {
            launch {
                // getString is a suspend call, which is why the texts are loaded inside launch
                // before the dialog is built.
                val title = getString(Res.string.features_shipmen_requests__question_quit_without_save)
                val message = getString(Res.string.features_shipmen_requests__all_changes_will_be_discarded)
                val positiveButtonText = getString(Res.string.features_shipmen_requests__confirm_quit)
                val negativeButtonText = getString(Res.string.features_shipmen_requests__cancel)

                // Only the positive button has a handler, and it routes back.
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = title,
                            message = message,
                            positiveButtonText = positiveButtonText,
                            negativeButtonText = negativeButtonText
                        ),
                        onPositiveButtonClicked = {
                            route(Route.Back)
                        },
                    )
                )
            }
        } else {
            // No changes, so the screen is left without asking.
            route(Route.Back)
        }
    }

    private fun handleInit() {
    }

    private fun handleCreate() {
        // Nothing is created when the name check fails; check marks the name field error in that
        // case.
        if (check()) {
            // The dialog appears only for a recipient that is external and recyclable; with no
            // recipient both comparisons are false and creation goes straight on. Example:
            // internal = false, recyclable = true shows the dialog; internal = true creates with
            // recyclable left null.
            if (currentData.recipient?.internal == false && currentData.recipient?.recyclable == true) {
                launch {
                    val title = getString(Res.string.features_shipmen_requests__select_product_type_to_be_shipped)
                    val message = getString(Res.string.features_shipmen_requests__recyclable_materials_shipment_is_available_for_this_supplier)
                    val firstButtonText = getString(Res.string.features_shipmen_requests__cancel)
                    val secondButtonText = getString(Res.string.features_shipmen_requests__recyclable_materials)
                    val thirdButtonText = getString(Res.string.features_shipmen_requests__other_product)

                    // The first button does nothing, the second creates with isRecyclable = true,
                    // and the third uses the default null rather than false.
                    showActionDialog(
                        title = title,
                        message = message,
                        firstButtonText = firstButtonText,
                        onFirstButtonClick = { },
                        secondButtonText = secondButtonText,
                        onSecondButtonClick = {
                            createShipmentRequest(isRecyclable = true)
                        },
                        thirdButtonText = thirdButtonText,
                        onThirdButtonClick = {
                            createShipmentRequest()
                        }
                    )
                }
            } else {
                createShipmentRequest()
            }
        }
    }

    private fun handleNameChanged(intent: Intent.NameChanged) {
        // Trims the input and stores null for blank text, so "  " becomes null and " Box " becomes
        // "Box".
        currentData = currentData.copy(
            name = intent.name
                .trim()
                .takeIf { it.isNotEmpty() }
        )

        // Passes the current visibility flag so creationEnabled follows whether the type field is
        // required.
        update(currentData, state.value.isVisibleFieldTypeRequest)
    }

    private fun handleNameFieldErrorChanged(intent: Intent.NameFieldErrorChanged) = nameErrorChange(intent.error)

    private fun handleRecipientFieldErrorChanged(intent: Intent.RecipientFieldErrorChanged) = recipientErrorChange(intent.error)

    /**
     * Opens the recipient selector with the current recipient id, or null when none is chosen.
     */
    private fun handleRecipientClick() = route(
        Route.RecipientSelector(currentData.recipient?.id)
    )

    private fun handleRecipientSelected(intent: Intent.RecipientSelected) {
        // Copies the UI recipient into the domain Recipient, mapping isInternal and isRecyclable
        // to internal and recyclable.
        currentData = currentData.copy(
            recipient = Recipient(
                id = intent.recipient.id,
                name = intent.recipient.name,
                internal = intent.recipient.isInternal,
                recyclable = intent.recipient.isRecyclable
            )
        )

        update(currentData, state.value.isVisibleFieldTypeRequest)
    }

    private fun handleTypeSelected(shipmentType: UiShipmentType) {
        // Exhaustive over both UI types, each mapped to the domain type of the same name.
        currentData = currentData.copy(
            shipmentTypeCode = when (shipmentType) {
                UiShipmentType.RL -> ShipmentType.RL
                UiShipmentType.FK -> ShipmentType.FK
            }
        )

        update(currentData, state.value.isVisibleFieldTypeRequest)
    }

    /**
     * Проверяет введённые данные; при слишком длинном наименовании отмечает ошибку поля.
     */
    private fun check(): Boolean {
        // A null or empty name passes; only length is tested. Example: a 43-character name sets
        // the error and returns false, while 42 characters pass.
        with(currentData.name) {
            if (this != null && this.isNotEmpty() && this.length > 42) {
                // A passing name does not reset this error here; clearing it is left to
                // NameFieldErrorChanged intents.
                nameErrorChange(true)
                return false
            }
        }

        // The recipient is not checked here; createShipmentRequest dereferences it with !!, so a
        // missing one throws inside the try and is reported like any other failure.
        return true
    }

    private fun createShipmentRequest(
        isRecyclable: Boolean? = null
    ) {
        // Retry calls handleCreate, so validation and the recyclable dialog run again, not just
        // the use-case call.
        val errorConfig = ShowErrorConfig.SnackbarRetry {
            handleCreate()
        }

        launch {
            // The failure is kept and handled after the try block, outside withLoading, so the
            // loading flag is already cleared when errors are shown.
            var error: Throwable? = null
            try {
                withLoading {
                    val createdShipmentRequest = createShipmentRequestUseCase.invoke(
                        recipientId = currentData.recipient!!.id,
                        name = currentData.name.orEmpty(),
                        recyclable = isRecyclable,
                        shipmentTypeCode = currentData.shipmentTypeCode ?: ShipmentType.RL
                    )

                    currentData.name?.length

                    // Routing happens inside withLoading, so loading is hidden only after
                    // navigation is requested.
                    route(Route.Detail(createdShipmentRequest.id))
                }
            } catch (e: Throwable) {
                error = e
            }

            error?.let { exception ->
                Logger.e(exception) { "" }
                // When this coroutine itself is cancelled, ensureActive rethrows and no error is
                // shown; a CancellationException raised while the coroutine is still active is
                // reported like other failures.
                if (exception is CancellationException) {
                    coroutineContext.ensureActive()
                }

                // Shows the failure with the retry configuration built above.
                showError(errorConfig, exception)

                // Launches on the component rather than inside the current coroutine, posting a
                // snackbar titled with the not-created text and carrying the exception message, or
                // an empty message when it has none.
                this@DefaultShipmentRequestCreationComponent.launch {
                    val title = getString(Res.string.features_shipmen_requests__application_not_created)

                    postMessage(
                        SnackbarMessage(
                            message = exception.message.orEmpty(),
                            title = title
                        )
                    )
                }
            }
        }
    }

    /**
     * Изменяет состояние для ошибки поля ввода наименования заявки.
     *
     * @property nameFieldError Истина, если поле ввода наименование заявки содержит ошибку, иначе ложь.
     */
    fun nameErrorChange(nameFieldError: Boolean) {
        // Public, and also used by check to flag an overlong name.
        updateState {
            it.copy(nameFieldError = nameFieldError)
        }
    }

    /**
     * Изменяет состояние для ошибки поля выбора получателя.
     *
     * @property recipientFieldError Истина, если поле выбора получателя содержит ошибку, иначе ложь.
     */
    fun recipientErrorChange(recipientFieldError: Boolean) {
        // Only flips the recipient error flag in State; the form data is untouched.
        updateState {
            it.copy(recipientFieldError = recipientFieldError)
        }
    }

    /**
     * Отображает диалог с тройным выбором.
     *
     * @property title Заголовок диалогового окна.
     * @property message Сообщение диалогового окна.
     * @property firstButtonText Текст первой кнопки.
     * @property onFirstButtonClick Действие при нажатии первой кнопки.
     * @property secondButtonText Текст второй кнопки.
     * @property onSecondButtonClick Действие при нажатии второй кнопки.
     * @property thirdButtonText Текст третьей кнопки.
     * @property onThirdButtonClick Действие при нажатии третьей кнопки.
     */
    private fun showActionDialog(
        title: String? = null,
        message: String = "",
        firstButtonText: String,
        onFirstButtonClick: () -> Unit,
        secondButtonText: String,
        onSecondButtonClick: (() -> Unit)? = null,
        thirdButtonText: String,
        onThirdButtonClick: (() -> Unit)? = null
    ) {
        // Wraps the texts and callbacks into an action dialog; the second and third callbacks may
        // be null.
        showDialog(
            Dialog.Action(
                config = DialogConfig.Action(
                    title = title,
                    message = message,
                    firstButtonText = firstButtonText,
                    secondButtonText = secondButtonText,
                    thirdButtonText = thirdButtonText
                ),
                onFirstButtonClicked = onFirstButtonClick,
                onSecondButtonClicked = onSecondButtonClick,
                onThirdButtonClicked = onThirdButtonClick
            )
        )
    }

    fun update(currentData: ShipmentRequestCreationData, isVisibleFieldTypeRequest: Boolean) {
        // The parameter shadows the field, so State reflects exactly the data passed in.
        // creationEnabled needs a recipient, plus a type when the type field is visible. Example:
        // visible field, recipient chosen, no type gives false; hidden field, same data, gives
        // true.
        updateState {
            it.copy(
                currentTypeShipmentField = currentData.shipmentTypeCode?.let { UiShipmentTypeMapper(it) },
                recipient = currentData.recipient?.let { UiRecipientMapper(it) },
                name = currentData.name,
                creationEnabled = if (isVisibleFieldTypeRequest) {
                    currentData.recipient != null &&
                            currentData.shipmentTypeCode != null
                } else {
                    currentData.recipient != null
                }
            )
        }
    }

    /**
     * Returns the action's result and clears the loading flag in finally, so it is reset on
     * success, failure or cancellation.
     */
    private suspend fun <T> withLoading(action: suspend () -> T): T {
        return try {
            showLoading()
            action()
        } finally {
            hideLoading()
        }
    }

    /**
     * Sets only the loading flag in State; withLoading pairs it with hideLoading below.
     */
    private fun showLoading() = updateState {
        it.copy(isLoading = true)
    }

    private fun hideLoading() = updateState {
        it.copy(isLoading = false)
    }
}
