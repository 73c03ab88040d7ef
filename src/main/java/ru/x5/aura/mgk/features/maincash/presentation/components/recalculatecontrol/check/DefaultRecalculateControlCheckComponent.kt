/*
 * Drives a screen for checking a cashier's recount. The state holds the recalculation and the
 * counts entered per denomination, and user intents turn into state updates or a save flow. A
 * background loop fetches the recalculation again every 30 seconds, stores it in state, and shows
 * a cancelled-error dialog when its status is CANCELED. Saving asks for confirmation when the
 * state reports a difference. It then calls the save use case while the loading flag is set and
 * shows a success or error dialog, and closing that dialog routes Back. Back presses never leave
 * directly; they open a save confirmation first.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.dialog_title_warning
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_confirmation_save_with_difference_message
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_confirmation_save_with_difference_shortage
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_confirmation_save_with_difference_surplus
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_confirmation_save_with_difference_title
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_error_cancelled
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_check_success_title
import brilerel.features.maincash.presentation.generated.resources.txt_cancel
import brilerel.features.maincash.presentation.generated.resources.txt_error
import brilerel.features.maincash.presentation.generated.resources.txt_ok
import brilerel.features.maincash.presentation.generated.resources.txt_save

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.features.maincash.domain.exception.isCashierRecalculationCancelled
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetCashierRecalculationUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.SaveCashierRecalculationUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateControlCheckAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.toDoubleMoney
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * The recalculation and the nullable operationType only seed the initial State. Everything after
 * that reads them from state.value, so later polls can replace the recalculation.
 */
internal class DefaultRecalculateControlCheckComponent(
    recalculation: CashierRecalculation,
    operationType: RecalculateOperationType?,
    componentContext: ComponentContext,
    onRoute: (RecalculateControlCheckComponent.Route) -> Unit,
) : MgkDefaultScreenMviComponent<
        RecalculateControlCheckComponent.Intent,
        RecalculateControlCheckComponent.State,
        RecalculateControlCheckComponent.Effect,
        RecalculateControlCheckComponent.Route,
        >(
    componentContext = componentContext,
    initialState = RecalculateControlCheckComponent.State(
        recalculation = recalculation,
        operationType = operationType
    ),
    onRoute = onRoute
), RecalculateControlCheckComponent {

    /**
     * The tag comes from the runtime class's simple name and falls back to the text "null" if that
     * name is absent.
     */
    private val logger: Logger = Logger.withTag(this::class.simpleName.toString())
    /**
     * These dependencies come from the component's scope through delegation rather than through
     * constructor parameters.
     */
    private val saveCashierRecalculationUseCase: SaveCashierRecalculationUseCase by scope.inject()
    private val getCashierRecalculationUseCase: GetCashierRecalculationUseCase by scope.inject()
    private val analytics: RecalculateControlCheckAnalytics by scope.inject()

    /**
     * All three steps run once at construction, so polling starts as soon as the component exists.
     * Both the system back action and the BackClick intent lead to handleBackClick.
     */
    init {
        setupLifecycleAnalyticEvents(analytics)
        registerBackHandler { handleBackClick() }
        startStatusUpdateLoop()
    }

    private fun startStatusUpdateLoop() {
        launch {
            // Как только корутина скоупа будет отменена (компонент уничтожен)
            // -> цикл гарантированно закончится
            while (isActive) {
                // The delay comes before the fetch, so the first refresh happens one full period
                // (30 seconds) after creation, not immediately.
                delay(STATUS_UPDATE_PERIOD_SEC.toDuration(DurationUnit.SECONDS))
                // This call catches its own failures, so a failed fetch never ends the loop and
                // the next attempt comes one period later.
                updateAndCheckRecalculationStatus()
            }
        }
    }

    /**
     * The id is read from the current state on each call. The fetched recalculation replaces the
     * stored one, while the denominationCounts the user entered stay as they are.
     */
    private suspend fun updateAndCheckRecalculationStatus() {
        runCatching {
            val cashierRecalculation =
                getCashierRecalculationUseCase(recalculationId = state.value.recalculation.id)
            updateState { it.copy(recalculation = cashierRecalculation) }
            // Если пересчет отменен — показываем ошибку
            if (cashierRecalculation.status == CashierRecalculation.Status.CANCELED) {
                // The loop keeps running after this, so every later poll that still sees CANCELED
                // calls this again.
                showCashierRecalculationCancelledError()
            }
        }.onFailure {
            // Failures are only logged at debug level, and the screen keeps its last known
            // recalculation.
            logger.d(it) { "Cashier recalculation status check is failed" }
        }
    }

    override fun handleIntent(intent: RecalculateControlCheckComponent.Intent) {
        when (intent) {
            is RecalculateControlCheckComponent.Intent.BackClick -> handleBackClick()
            is RecalculateControlCheckComponent.Intent.SaveRecalculation -> handleSaveRecalculation()
            is RecalculateControlCheckComponent.Intent.SetDenominationCount -> handleSetDenominationCount(
                intent.denomination,
                intent.count
            )
        }
    }

    /**
     * Removes any existing entry for the denomination and then appends the new one, so each
     * denomination has at most one entry. Example: with [(100,3),(500,1)], setting 100 to 5 gives
     * [(500,1),(100,5)], and setting 100 to null gives [(500,1)], which clears that denomination.
     */
    private fun handleSetDenominationCount(denomination: Denomination, count: Long?) {
        updateState { state ->
            val newDenominationCounts = state.denominationCounts
                .filterNot { it.denomination == denomination }
                .toMutableList()
                .apply {
                    if (count != null) {
                        add(DenominationCount(denomination = denomination, count = count))
                    }
                }
            state.copy(denominationCounts = newDenominationCounts)
        }
    }

    /**
     * Back never routes away by itself; leaving without saving happens only through the dialog's
     * negative button.
     */
    private fun handleBackClick() {
        showSaveDialog()
    }

    /**
     * The analytics event fires only for the explicit save intent, not when saving starts from the
     * back-press dialog.
     */
    private fun handleSaveRecalculation() {
        analytics.saveRecalculationClicked()
        processSaveWithDifference()
    }

    /**
     * The positive button goes through processSaveWithDifference, so the difference check still
     * applies after a back press. The negative button routes Back and discards the entered counts.
     * The message is left empty because the title carries the question.
     */
    private fun showSaveDialog() {
        launch {
            val confirmation = DialogConfig.Confirmation(
                title = getString(Res.string.recalculate_control_check_confirmation_save_with_difference_title),
                message = "",
                negativeButtonText = getString(Res.string.txt_cancel),
                positiveButtonText = getString(Res.string.txt_save),
            )
            showDialog(
                Dialog.Confirmation(
                    config = confirmation,
                    onPositiveButtonClicked = { processSaveWithDifference() },
                    onNegativeButtonClicked = { route(RecalculateControlCheckComponent.Route.Back) },
                )
            )
        }
    }

    private fun processSaveWithDifference() {
        // With no difference the save starts at once, and no warning dialog appears.
        if (!state.value.hasDiff) {
            saveRecalculation()
        } else {
            launch {
                // Небольшая задержка перед показом диалога
                delay(150)

                // The sign of diffAmount picks the wording. Example: +250 selects the surplus text
                // and -250 the shortage text, and both show 250 because the amount is made
                // absolute below.
                val differenceDir = if (state.value.diffAmount.isPositive) {
                    getString(Res.string.recalculate_control_check_confirmation_save_with_difference_surplus)
                } else {
                    getString(Res.string.recalculate_control_check_confirmation_save_with_difference_shortage)
                }

                // The arguments follow the placeholder order in the resource: direction word, then
                // absolute amount formatted as a price, then the POS number as text.
                val message: String = getString(
                    Res.string.recalculate_control_check_confirmation_save_with_difference_message,
                    differenceDir,
                    abs(state.value.diffAmount.toDoubleMoney()).format(priceFormatter()),
                    state.value.recalculation.posNumber.toString(),
                )

                val confirmation = DialogConfig.Confirmation(
                    title = getString(Res.string.dialog_title_warning),
                    message = message,
                    negativeButtonText = getString(Res.string.txt_cancel),
                    positiveButtonText = getString(Res.string.txt_save),
                )
                // No negative handler is passed, unlike in showSaveDialog, so cancelling here does
                // not route Back and the user stays on the screen.
                showDialog(
                    Dialog.Confirmation(
                        config = confirmation,
                        onPositiveButtonClicked = { saveRecalculation() },
                    )
                )
            }
        }
    }

    /**
     * Sends the denominationCounts held in state at launch time, and sets the loading flag before
     * the call.
     */
    private fun saveRecalculation() {
        launch {
            showLoading()
            runCatching {
                saveCashierRecalculationUseCase(
                    recalculationId = state.value.recalculation.id,
                    denominationCounts = state.value.denominationCounts
                )
            }.onFailure { error ->
                Logger.e(error) { "" }
                // If the failure is a cancellation and this coroutine itself has been cancelled,
                // ensureActive throws and ends the block here, so no error dialog appears for a
                // destroyed component. Otherwise handling continues to the next handler.
                if (error is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.onFailure { error ->
                logger.e(error) { "SaveCashierRecalculationUseCase" }

                // A domain error meaning the recalculation was cancelled gets the same dialog the
                // status poll uses. Other Exceptions go to the base component's onException.
                if (error.isCashierRecalculationCancelled()) {
                    // Если пересчет был отменен — показываем ошибку
                    showCashierRecalculationCancelledError()
                } else {
                    onException(error as? Exception ?: return@launch)
                }
            }.onSuccess { result ->
                showSuccessDialog(result.message.orEmpty())
            }
            // Runs after either outcome. The dialogs are launched in their own coroutines, so the
            // loading flag clears without waiting for them to close.
            hideLoading()
        }
    }

    /**
     * Closing the dialog by dismissal or by its button both route Back. The message is the save
     * result's own text, and a null message becomes empty.
     */
    private fun showSuccessDialog(message: String) {
        launch {
            showDialog(
                Dialog.Alert(
                    config = DialogConfig.Alert(
                        title = getString(Res.string.recalculate_control_check_success_title),
                        message = message,
                        buttonText = getString(Res.string.txt_ok),
                    ),
                    onDismiss = { route(RecalculateControlCheckComponent.Route.Back) },
                    onButtonClicked = { route(RecalculateControlCheckComponent.Route.Back) },
                )
            )
        }
    }

    /**
     * Shared by the status poll and the save failure path. Both ways of closing it route Back, so
     * the user cannot keep editing a cancelled recalculation.
     */
    private fun showCashierRecalculationCancelledError() {
        launch {
            showDialog(
                Dialog.Alert(
                    config = DialogConfig.Alert(
                        title = getString(Res.string.txt_error),
                        message = getString(Res.string.recalculate_control_check_error_cancelled),
                        buttonText = getString(Res.string.txt_ok),
                    ),
                    onDismiss = { route(RecalculateControlCheckComponent.Route.Back) },
                    onButtonClicked = { route(RecalculateControlCheckComponent.Route.Back) },
                )
            )
        }
    }

    /**
     * Both loading helpers only flip isLoading in state. saveRecalculation calls them in pairs
     * around the use case call.
     */
    private fun showLoading() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }

    companion object {
        /**
         * Expressed in seconds and turned into a Duration in the polling loop, so 30 means one
         * fetch every 30 seconds after each previous attempt ends.
         */
        private const val STATUS_UPDATE_PERIOD_SEC = 30L
    }
}
