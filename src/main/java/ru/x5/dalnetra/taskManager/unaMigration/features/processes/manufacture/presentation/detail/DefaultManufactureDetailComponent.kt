/*
 * Drives a screen for editing one product row of a manufacture record and saving it to a journal.
 * On first start it makes two copies of the given product: one kept as a baseline, and one changed
 * by the quantity and date intents. Each edit pushes the changed copy into the screen state. Going
 * back compares the two copies and asks for confirmation only when they differ. Saving checks the
 * quantity and both date-times against the current moment, calls the journal use case under a
 * loading flag, and then either shows a dialog or snackbar for the error or routes back on
 * success.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail

import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.*

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase.AddRowToJournalUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailComponent.State

/**
 * The screen state holds the same currentProduct instance that the intent handlers change, so each
 * change is followed by updateState to publish a new State.
 */
@Deprecated("")
class DefaultManufactureDetailComponent(
    componentContext: ComponentContext,
    private val manufacture: Manufacture,
    private val product: ManufactureProduct,
    private val isManuallyEntered: Boolean,
    onRoute: (ManufactureDetailComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), ManufactureDetailComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val addRowToJournalUseCase: AddRowToJournalUseCase by inject()


    /**
     * Both are set only in initState. originalProduct is never changed here and serves as the
     * baseline for the unsaved-changes check. currentProduct takes every edit and is what gets
     * saved.
     */
    private lateinit var currentProduct: ManufactureProduct
    private lateinit var originalProduct: ManufactureProduct

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // The system back action goes through the same unsaved-changes check as the BackClick
        // intent.
        registerBackHandler { handleBackClick() }

        // isOneTime = true means a later restart of the lifecycle does not recopy the product, so
        // edits made so far are kept.
        lifecycle.doOnStart(isOneTime = true) {
            initState()
        }
    }

    /**
     * The error-change intents only store the error text in the state and leave the product
     * untouched.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Save -> handleSave()
            is Intent.QuantityChange -> handleQuantityChange(intent)
            is Intent.QuantityErrorChange -> {
                updateState { it.copy(quantityError = intent.error) }
            }
            is Intent.SentToStoreDateTimeChange -> {
                handleSentToStoreDateTimeChange(intent)
            }
            is Intent.SentToStoreDateTimeErrorChange -> {
                handleSentToStoreDateTimeError(intent)
            }
            is Intent.ProductionDateTimeChange -> {
                handleProductionDateTimeChange(intent)
            }
            is Intent.ProductionDateTimeErrorChange -> {
                handleProductionDateTimeErrorChange(intent)
            }
        }
    }

    private fun initState() {
        // Two separate copies are needed so that changes to currentProduct leave originalProduct
        // intact for comparison.
        originalProduct = product.copy()
        currentProduct = product.copy()

        updateState {
            it.copy(
                manufactureName = manufacture.name,
                product = currentProduct,
                quantityText = currentProduct.quantity?.toString().orEmpty()
            )
        }
    }


    private fun handleBackClick() {
        // If the copies are equal, the screen routes back at once without a dialog.
        if (originalProduct != currentProduct) {
            // A coroutine is needed because getString suspends.
            launch {
                val dialogConfig = DialogConfig.Confirmation(
                    title = getString(
                        Res.string.features_processes_manufacture__quit_without_save_changes_title
                    ),
                    message = getString(
                        Res.string.features_processes_manufacture__quit_without_save_changes_message
                    ),
                    positiveButtonText = getString(
                        Res.string.features_processes_manufacture__confirm_quit
                    ),
                    negativeButtonText = getString(
                        Res.string.features_processes_manufacture__cancel
                    )
                )
                showDialog(
                    Dialog.Confirmation(
                        config = dialogConfig,
                        onPositiveButtonClicked = {
                            route(Route.Back)
                        }
                    )
                )
            }
        } else {
            route(Route.Back)
        }
    }

    /**
     * Commas become dots, and any character that is not a digit or dot is dropped, including a
     * minus sign. Example: "1,2.3a" becomes "1.2.3", which has two dots, so it becomes "1." + "23"
     * = "1.23".
     */
    private fun handleQuantityChange(intent: Intent.QuantityChange) {
        val normalizedText = intent.text
            .replace(',', '.')
            .filter { it.isDigit() || it == '.' }

        // Only the first decimal point is kept
        val dotCount = normalizedText.count { it == '.' }
        val validatedText = if (dotCount > 1) {
            val firstDotIndex = normalizedText.indexOf('.')
            val beforeFirstDot = normalizedText.substring(0, firstDotIndex + 1)
            val afterDot = normalizedText.substring(firstDotIndex + 1)
            beforeFirstDot + afterDot.replace(".", "")
        } else {
            normalizedText
        }

        // The field keeps the cleaned text, such as "5.", while the quantity holds the parsed
        // number, 5.0.
        val value = validatedText.parseFormattedValue()
        currentProduct.quantity = value
        updateState {
            it.copy(
                product = currentProduct,
                quantityText = validatedText
            )
        }
    }

    private fun handleSentToStoreDateTimeChange(intent: Intent.SentToStoreDateTimeChange) {
        currentProduct.sentToStoreDateTime = intent.dateTime
        updateState {
            it.copy(
                product = currentProduct
            )
        }
    }

    private fun handleProductionDateTimeChange(intent: Intent.ProductionDateTimeChange) {
        currentProduct.productionDateTime = intent.dateTime
        updateState {
            it.copy(
                product = currentProduct
            )
        }
    }

    /**
     * Empty text gives null, and a lone ".", "-" or "-." gives 0f. Input coming from
     * handleQuantityChange has only digits and dots, so a lone "." gives 0f, which checkFields
     * then rejects as not above zero.
     */
    private fun String.parseFormattedValue(): Float? = when {
        isEmpty() -> null
        replace(" ", "") in listOf("-", ".", "-.") -> 0f
        else -> replace(" ", "").replace(",", ".").replace(Regex("[^\\d.-]"), "").toFloatOrNull()
    }

    private fun handleSave() {
        // checkFields writes any error messages into the state, and when it fails nothing is sent.
        if (!checkFields()) return

        launch {
            (
                try {
                    // The loading flag is set for the duration of the use case call.
                    withLoading {
                        addRowToJournalUseCase(
                            manufacture = manufacture,
                            product = currentProduct
                        )
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // A cancelled coroutine must not be treated as an ordinary failure
                    if (t is CancellationException) {
                        // ensureActive throws if this coroutine itself was cancelled, so the
                        // cancellation propagates instead of being shown as an error. A
                        // CancellationException raised while this coroutine is still active falls
                        // through and is reported as a failure.
                        kotlin.coroutines.coroutineContext.ensureActive()
                    }
                    Result.failure(t)
                }
            ).legacyHandleGkError(errorTag = this::class.simpleName.orEmpty()) { legacyGkError ->
                when (legacyGkError) {
                    is LegacyHandledGkError.UnprocessableContent -> {
                        // In the error handler, UnprocessableContent is shown as an alert dialog,
                        // and any other handled error is shown as a snackbar.
                        showDialog(
                            Dialog.Alert(
                                config = DialogConfig.Alert(
                                    title = getString(Res.string.features_processes_manufacture__error),
                                    message = legacyGkError.errorMessage.orEmpty(),
                                    buttonText = getString(Res.string.features_processes_manufacture__ok)
                                )
                            )
                        )
                    }
                    else -> {
                        postMessage(message = SnackbarMessage(message = legacyGkError.errorMessage.orEmpty()))
                    }
                }
            }.onSuccess {
                // The screen leaves only after the journal row was added.
                route(Route.Back)
            }
        }
    }

    private fun checkFields(): Boolean {
        val currentProduct = this.currentProduct

        // Each field gets at most one message, and the first matching case wins. For example, a
        // quantity of 0f gives the "must be more than zero" message.
        val quantityError = when {
            // runBlocking is used because getString suspends and checkFields is not a suspend
            // function, so the calling thread waits for the string.
            currentProduct.quantity == null -> runBlocking {
                getString(Res.string.features_processes_manufacture__must_be_filled)
            }
            currentProduct.quantity!! <= 0f -> runBlocking {
                getString(Res.string.features_processes_manufacture__must_be_more_zero)
            }
            else -> null
        }

        // A single timestamp is taken so both date checks compare against the same moment.
        val currentDateTime = LocalDateTime.now()

        val sentToStoreError = when {
            currentProduct.sentToStoreDateTime == null -> runBlocking {
                getString(Res.string.features_processes_manufacture__must_be_filled)
            }
            currentProduct.sentToStoreDateTime!! > currentDateTime -> runBlocking {
                getString(Res.string.features_processes_manufacture__cannot_be_greater_than_current_date_and_time)
            }
            else -> null
        }

        val productionError = when {
            currentProduct.productionDateTime == null -> runBlocking {
                getString(Res.string.features_processes_manufacture__must_be_filled)
            }
            currentProduct.productionDateTime!! > currentDateTime -> runBlocking {
                getString(Res.string.features_processes_manufacture__cannot_be_greater_than_current_date_and_time)
            }
            // This check is reached only when the production time is set and not in the future,
            // and it is skipped if the sent-to-store time is missing. Example: production at 10:00
            // with sent-to-store at 09:00 fails, while equal times pass.
            currentProduct.sentToStoreDateTime != null &&
                    currentProduct.productionDateTime!! > currentProduct.sentToStoreDateTime!! -> runBlocking {
                getString(Res.string.features_processes_manufacture__production_date_time_must_be_less_than_sent_to_store_date_time)
            }
            else -> null
        }

        // Writing all three values at once also clears earlier errors for fields that are now
        // valid.
        updateState {
            it.copy(
                quantityError = quantityError,
                sentToStoreDateTimeError = sentToStoreError,
                productionDateTimeError = productionError
            )
        }

        return quantityError == null && sentToStoreError == null && productionError == null
    }

    private fun handleSentToStoreDateTimeError(intent: Intent.SentToStoreDateTimeErrorChange) {
        updateState {
            it.copy(
                sentToStoreDateTimeError = intent.error
            )
        }
    }

    private fun handleProductionDateTimeErrorChange(intent: Intent.ProductionDateTimeErrorChange) {
        updateState {
            it.copy(
                productionDateTimeError = intent.error
            )
        }
    }

    /**
     * The finally block resets the loading flag even when the block throws or is cancelled. The
     * function is inline, so the block can call the suspending use case.
     */
    private inline fun <R> withLoading(block: () -> R) = try {
        updateState { it.copy(isLoading = true) }
        block()
    } finally {
        updateState { it.copy(isLoading = false) }
    }

}
