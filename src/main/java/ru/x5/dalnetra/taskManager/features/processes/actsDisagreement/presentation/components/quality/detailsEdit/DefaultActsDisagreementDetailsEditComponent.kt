/*
 * Runs an edit screen for one disagreement act's details. It subscribes to the act's stored
 * details and keeps two things in state: an editable copy of the details and the raw text shown in
 * each input field. User intents change only that local copy until Save or Send is pressed. Save
 * and Send validate the copy, require the CREATED status and then call a use case under a loading
 * flag, offering a snackbar retry on failure. Going back compares the edited copy with the last
 * emitted snapshot to decide whether to ask before leaving.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__acts_disagreement_in_process_error
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__confirm_exit_cancel
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__confirm_exit_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__confirm_exit_ok
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__confirm_exit_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__required_field
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__fields_filling_error_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__save_success
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__send_error_no_defects
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__send_success

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.FetchActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SaveActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.UpdateActDisagreementDetailsEditUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.model.ValidationErrors

/**
 * actId keys the subscription, the fetch and the defects route; invoiceId is used only for the
 * defects route; onRoute is handed to the base component, which receives every route() call made
 * here.
 */
class DefaultActsDisagreementDetailsEditComponent(
    componentContext: ComponentContext,
    private val actId: Long,
    private val invoiceId: Long,
    onRoute: (ActsDisagreementDetailsEditComponent.Route) -> Unit
) : DefaultScreenMviComponent<
    ActsDisagreementDetailsEditComponent.Intent,
    ActsDisagreementDetailsEditComponent.State,
    ActsDisagreementDetailsEditComponent.Effect,
    ActsDisagreementDetailsEditComponent.Route>(
    componentContext = componentContext,
    initialState = ActsDisagreementDetailsEditComponent.State(),
    onRoute = onRoute
), ActsDisagreementDetailsEditComponent {

    /**
     * Injected through Koin and used only in init to record screen lifecycle telemetry for this
     * class.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * The four use cases are Koin-injected lazy delegates, so each is resolved on first use. Only
     * the subscription's emissions fill the state; the fetch, save and update calls return nothing
     * that is read here.
     */
    private val fetchDetailsUseCase: FetchActDisagreementDetailsUseCase by inject()
    private val subscribeOnDetailsUseCase: SubscribeOnActDisagreementDetailsEditUseCase by inject()
    private val saveDetailsUseCase: SaveActDisagreementDetailsEditUseCase by inject()
    private val updateDetailsUseCase: UpdateActDisagreementDetailsEditUseCase by inject()

    /**
     * Снэпшот данных акта. Используется для подтверждения выхода:
     * если пользователь изменил хоть одно поле — покажем диалог "Покинуть без сохранения".
     */
    private var originDetails: ActDisagreementDetailsEdit? = null

    /**
     * Telemetry is attached before the start hook, so it observes the lifecycle from the first
     * start.
     */
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // isOneTime means later starts of the same lifecycle do not open another subscription; an
        // Init intent still runs handleInit directly.
        doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    /**
     * Maps each intent to exactly one handler; only DefectsClick routes inline.
     */
    override fun handleIntent(intent: ActsDisagreementDetailsEditComponent.Intent) {
        when (intent) {
            ActsDisagreementDetailsEditComponent.Intent.Init -> handleInit()
            ActsDisagreementDetailsEditComponent.Intent.BackClick -> handleBack()
            is ActsDisagreementDetailsEditComponent.Intent.ChangeText -> handleChangeText(
                field = intent.field,
                value = intent.value
            )

            ActsDisagreementDetailsEditComponent.Intent.SaveClick -> handleSave()
            ActsDisagreementDetailsEditComponent.Intent.SendClick -> handleSend()

            is ActsDisagreementDetailsEditComponent.Intent.DateSelected -> handleDateSelected(intent.date)
            is ActsDisagreementDetailsEditComponent.Intent.TimeSelected -> handleTimeSelected(
                hour = intent.hour,
                minute = intent.minute
            )

            // The route takes invoiceId first, then actId, in that order.
            ActsDisagreementDetailsEditComponent.Intent.DefectsClick -> route(
                ActsDisagreementDetailsEditComponent.Route.OpenDefects(invoiceId, actId)
            )
        }
    }

    private fun handleInit() {
        launch {
            // Every emission replaces the snapshot, the edited copy and all text fields at once.
            // An emission that arrives after the user has typed therefore discards those unsaved
            // edits. If the store re-emits after a save, that saved value becomes the new baseline
            // for the back check.
            subscribeOnDetailsUseCase.invoke(actId).collect { details ->
                originDetails = details
                updateDetailsLocal(details)
                // The fields show the stored values: a missing one is an empty text.
                updateState {
                    it.copy(
                        title = details.number,
                        subtitle = details.positionType.name,
                        palletsPlanText = details.palletsPlan?.toString().orEmpty(),
                        palletsFactText = details.palletsFact?.toString().orEmpty(),
                        defectDescriptionText = details.defectDescription.orEmpty(),
                        vehicleNumberText = details.vehicleNumber.orEmpty(),
                        vehicleTypeText = details.vehicleType.orEmpty(),
                        vehicleStatusText = details.vehicleStatus.orEmpty(),
                        commissionDecisionText = details.commissionDecision.orEmpty(),
                        directorText = details.director.orEmpty(),
                        acceptorText = details.acceptor.orEmpty(),
                        securityText = details.security.orEmpty(),
                        driverText = details.driver.orEmpty(),
                    )
                }
            }
        }

        // Runs right after the subscription is launched; collect runs in its own coroutine, so the
        // fetch does not wait for any emission.
        fetchDetails()
    }

    /**
     * Leaves immediately while data is still missing, because either side may still be null.
     */
    private fun handleBack() {
        val current = state.value.details
        val origin = originDetails
        // The comparison uses the details' equals, so it is structural. For example, a driver that
        // was null, then typed into and cleared, now holds "" and still counts as changed.
        if (origin != null && current != null && current != origin) {
            showConfirmExitDialog()
        } else {
            route(ActsDisagreementDetailsEditComponent.Route.Back)
        }
    }

    /**
     * Показать диалог подтверждения выхода без сохранения.
     * Подтверждение — возврат на предыдущий экран.
     */
    private fun showConfirmExitDialog() {
        // Runs in a coroutine because getString suspends to load each of the four texts.
        launch {
            val config = DialogConfig.Confirmation(
                title = getString(
                    Res.string.features_acts_disagreement_details_edit__confirm_exit_title
                ),
                message = getString(
                    Res.string.features_acts_disagreement_details_edit__confirm_exit_message
                ),
                positiveButtonText = getString(
                    Res.string.features_acts_disagreement_details_edit__confirm_exit_ok
                ),
                negativeButtonText = getString(
                    Res.string.features_acts_disagreement_details_edit__confirm_exit_cancel
                )
            )
            // Only the positive button gets a handler here, and it leaves without saving.
            showDialog(
                Dialog.Confirmation(
                    config = config,
                    onPositiveButtonClicked = {
                        route(ActsDisagreementDetailsEditComponent.Route.Back)
                    }
                )
            )
        }
    }

    /**
     * The retry action calls fetchDetails again, which starts a fresh launch with its own error
     * handling and loading flag.
     */
    private fun fetchDetails() {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry {
                fetchDetails()
            }
        ) {
            // The fetch result is discarded; any new data reaches the screen only through the
            // subscription opened in handleInit.
            withLoading { fetchDetailsUseCase.invoke(actId) }
        }
    }

    /**
     * Replaces the calendar day and keeps the stored time of day. For example, a stored 14:30
     * stays 14:30 on the newly picked day.
     */
    private fun handleDateSelected(date: LocalDateTime?) {
        val actDetails = state.value.details ?: return

        // The stored value is an Instant, so the day and time are read in the device's current
        // time zone.
        val actDetailsDate = actDetails.dateTime?.toLocalDateTime(TimeZone.currentSystemDefault())

        // If no date is picked, or the act has no dateTime yet, the pick is ignored. A time must
        // be chosen first to create a dateTime.
        if (date != null && actDetailsDate != null) {
            val dateTime = LocalDateTime(
                date = date.date,
                time = actDetailsDate.time,
            )
            val newDetails = actDetails.copy(dateTime = dateTime.toInstant(TimeZone.currentSystemDefault()))
            updateDetailsLocal(newDetails)
        }
    }

    private fun handleTimeSelected(hour: Int, minute: Int) {
        val actDetails = state.value.details ?: return

        // Without a stored dateTime, the date comes from LocalDateTime.now(), so picking a time
        // alone always creates a value.
        val actDetailsDate = actDetails.dateTime?.toLocalDateTime(TimeZone.currentSystemDefault())
            ?: LocalDateTime.now()

        // Only the hour and minute are set, so seconds become zero: picking 9 and 5 gives
        // 09:05:00. kotlinx.datetime rejects an hour outside 0..23 or a minute outside 0..59 with
        // an exception.
        val dateTime = LocalDateTime(
            date = actDetailsDate.date,
            time = LocalTime(
                hour = hour,
                minute = minute
            ),
        )
        // Converted back in the same system zone that was used for reading.
        val newDetails = actDetails.copy(dateTime = dateTime.toInstant(TimeZone.currentSystemDefault()))
        updateDetailsLocal(newDetails)
    }

    /**
     * The typed text and the parsed value are stored apart. For pallet fields, "12a" stays visible
     * as text, while toIntOrNull makes the value null, which validation then reports as missing.
     * Text fields store the string as is, so clearing one gives "", not null.
     */
    private fun handleChangeText(field: ActsDisagreementDetailsEditComponent.Field, value: String) {
        val actDetails = state.value.details ?: return

        val updated = when (field) {
            ActsDisagreementDetailsEditComponent.Field.PALLETS_PLAN -> actDetails.copy(
                palletsPlan = value.toIntOrNull()
            )

            ActsDisagreementDetailsEditComponent.Field.PALLETS_FACT -> actDetails.copy(
                palletsFact = value.toIntOrNull()
            )

            ActsDisagreementDetailsEditComponent.Field.DESCRIPTION -> actDetails.copy(defectDescription = value)

            ActsDisagreementDetailsEditComponent.Field.VEHICLE_NUMBER -> actDetails.copy(vehicleNumber = value)
            ActsDisagreementDetailsEditComponent.Field.VEHICLE_TYPE -> actDetails.copy(vehicleType = value)
            ActsDisagreementDetailsEditComponent.Field.VEHICLE_STATUS -> actDetails.copy(vehicleStatus = value)
            ActsDisagreementDetailsEditComponent.Field.COMMISSION_DECISION -> actDetails.copy(
                commissionDecision = value
            )

            ActsDisagreementDetailsEditComponent.Field.DIRECTOR -> actDetails.copy(director = value)
            ActsDisagreementDetailsEditComponent.Field.ACCEPTOR -> actDetails.copy(acceptor = value)
            ActsDisagreementDetailsEditComponent.Field.SECURITY -> actDetails.copy(security = value)
            ActsDisagreementDetailsEditComponent.Field.DRIVER -> actDetails.copy(driver = value)
        }

        // Only the shown text changes here; the model copy is written afterwards by
        // updateDetailsLocal, in a separate state update.
        updateState {
            when (field) {
                ActsDisagreementDetailsEditComponent.Field.PALLETS_PLAN -> it.copy(
                    palletsPlanText = value
                )

                ActsDisagreementDetailsEditComponent.Field.PALLETS_FACT -> it.copy(
                    palletsFactText = value
                )

                ActsDisagreementDetailsEditComponent.Field.VEHICLE_NUMBER -> it.copy(
                    vehicleNumberText = value
                )

                ActsDisagreementDetailsEditComponent.Field.VEHICLE_TYPE -> it.copy(
                    vehicleTypeText = value
                )

                ActsDisagreementDetailsEditComponent.Field.VEHICLE_STATUS -> it.copy(
                    vehicleStatusText = value
                )

                ActsDisagreementDetailsEditComponent.Field.DRIVER -> it.copy(
                    driverText = value
                )

                ActsDisagreementDetailsEditComponent.Field.DIRECTOR -> it.copy(directorText = value)
                ActsDisagreementDetailsEditComponent.Field.DESCRIPTION -> it.copy(defectDescriptionText = value)
                ActsDisagreementDetailsEditComponent.Field.COMMISSION_DECISION -> it.copy(commissionDecisionText = value)
                ActsDisagreementDetailsEditComponent.Field.ACCEPTOR -> it.copy(acceptorText = value)
                ActsDisagreementDetailsEditComponent.Field.SECURITY -> it.copy(securityText = value)
            }
        }

        updateDetailsLocal(updated)
    }

    /**
     * Save checks only field validation and status; unlike Send, it does not require any defects.
     */
    private fun handleSave() {
        launch {
            val details = state.value.details ?: return@launch

            // Each run rewrites all nine error fields, so fields that pass lose their earlier
            // error.
            val errors = validate(details)
            applyValidationErrors(errors)
            if (errors.hasAny) return@launch

            // Any status other than CREATED blocks the save and shows a snackbar message instead.
            if (details.status != UnaMigrationActDisagreementStatus.CREATED) {
                postMessage(
                    SnackbarMessage(
                        getString(
                            Res.string.features_acts_disagreement_details_edit__acts_disagreement_in_process_error
                        )
                    )
                )
            } else {
                saveDetails(details)
            }
        }
    }

    /**
     * A retry resubmits the same details object it was given, not the current state. After success
     * the screen stays open, and originDetails is not changed here.
     */
    private fun saveDetails(details: ActDisagreementDetailsEdit) {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry {
                saveDetails(details)
            }
        ) {
            withLoading { saveDetailsUseCase.invoke(details) }
            postMessage(SnackbarMessage(getString(Res.string.features_acts_disagreement_details_edit__save_success)))
        }
    }

    /**
     * The checks run in a fixed order: defects present, then required fields, then CREATED status.
     * Only the first failing check shows its message.
     */
    private fun handleSend() {
        // Details are captured at click time.
        val details = state.value.details ?: return
        launch {
            // An act without defects is not sent (field errors of an earlier attempt stay).
            if (details.defectListSize == 0) {
                postMessage(
                    SnackbarMessage(getString(Res.string.features_acts_disagreement_details_edit__send_error_no_defects))
                )
                return@launch
            }
            val errors = validate(details)
            applyValidationErrors(errors)
            if (errors.hasAny) {
                postMessage(
                    SnackbarMessage(getString(Res.string.features_acts_disagreement_details_edit__fields_filling_error_message))
                )
                return@launch
            }
            if (details.status != UnaMigrationActDisagreementStatus.CREATED) {
                postMessage(
                    SnackbarMessage(
                        getString(Res.string.features_acts_disagreement_details_edit__acts_disagreement_in_process_error)
                    )
                )
                return@launch
            }

            sendDetails(details)
        }
    }

    /**
     * Sending goes through the update use case, not the save use case.
     */
    private fun sendDetails(details: ActDisagreementDetailsEdit) {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry {
                sendDetails(details)
            }
        ) {
            // If the call throws, the message and the back route below are skipped and
            // launchWithError shows the retry snackbar.
            withLoading { updateDetailsUseCase.invoke(details) }
            postMessage(SnackbarMessage(getString(Res.string.features_acts_disagreement_details_edit__send_success)))
            // Only a sent act leaves the screen.
            route(ActsDisagreementDetailsEditComponent.Route.Back)
        }
    }

    /**
     * Writes only the model copy; the text fields and error fields are left unchanged.
     */
    private fun updateDetailsLocal(details: ActDisagreementDetailsEdit) {
        updateState { it.copy(details = details) }
    }

    /**
     * The flag is set before the block runs and cleared in finally, so an exception or
     * cancellation still clears it and then propagates to the caller.
     */
    private suspend fun <T> withLoading(block: suspend () -> T): T {
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Валидация обязательных полей общей формы:
     * паллеты, данные транспортного средства и участники приёмки.
     */
    private fun validate(details: ActDisagreementDetailsEdit): ValidationErrors {
        // The message is loaded once and shared by all nine checks. Defect description and
        // commission decision are never checked.
        val required = runBlocking {
            getString(Res.string.features_acts_disagreement_details_edit__required_field)
        }
        return ValidationErrors(
            palletsPlan = requiredError(details.palletsPlan, required),
            palletsFact = requiredError(details.palletsFact, required),
            vehicleNumber = requiredError(details.vehicleNumber, required),
            vehicleStatus = requiredError(details.vehicleStatus, required),
            vehicleType = requiredError(details.vehicleType, required),
            director = requiredError(details.director, required),
            acceptor = requiredError(details.acceptor, required),
            security = requiredError(details.security, required),
            driver = requiredError(details.driver, required),
        )
    }

    /**
     * A string counts as missing when it is null or empty; whitespace-only text such as "  "
     * passes.
     */
    private fun requiredError(value: String?, required: String): String? =
        if (value.isNullOrEmpty()) required else null

    /**
     * A number counts as missing only when it is null, so 0 passes.
     */
    private fun requiredError(value: Int?, required: String): String? =
        if (value == null) required else null

    /**
     * Error fields hold null when the field is valid, so applying a result clears errors that have
     * been fixed.
     */
    private fun applyValidationErrors(errors: ValidationErrors) {
        updateState {
            it.copy(
                palletsPlanError = errors.palletsPlan,
                palletsFactError = errors.palletsFact,
                vehicleNumberError = errors.vehicleNumber,
                vehicleTypeError = errors.vehicleType,
                vehicleStatusError = errors.vehicleStatus,
                directorError = errors.director,
                acceptorError = errors.acceptor,
                securityError = errors.security,
                driverError = errors.driver,
            )
        }
    }
}
