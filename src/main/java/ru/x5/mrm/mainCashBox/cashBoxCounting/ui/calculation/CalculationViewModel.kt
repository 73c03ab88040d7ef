/*
 * Runs a cash-count screen. It loads the expected amount, feeds each banknote and coin entry into
 * a QuantityCalculator, and posts the running sum through the state manager. On save it compares
 * that sum with the expected amount. If they differ, it asks for confirmation and shows the
 * surplus or shortfall, then sends the per-denomination quantities to the interactor. Going back
 * also asks for confirmation and then clears the recalculation. Each network action rethrows
 * errors with itself attached as a retry action; on a GK auth error it stores itself in
 * afterAuthGkSuccess and routes to login, so a later GkAuthSuccess event re-runs it.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation

import kotlinx.coroutines.Job
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.CashBoxCountingInteractor
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.model.ExpectedAmount
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CalculationRouteEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CalculationUIEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CalculationUIState
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

class CalculationViewModel : BaseScreenViewModel<
        CalculationUIEvent, CalculationUIState, CalculationRouteEvent,
        CalculationStateManager>("CALCULATION") {

    private val interactor by scope.inject<CashBoxCountingInteractor>()
    private val subscribeOnProfileUseCase by scope.inject<SubscribeOnProfileUseCase>()
    private val quantityCalculator by scope.inject<QuantityCalculator>()

    /**
     * Set on Init and read on every profile emission to build the title, so Init must arrive
     * before anything that reads it.
     */
    lateinit var currentReason: RecountReason

    /**
     * Assigned only inside getExpectedAmount. Clearing, saving and finishing all read its id or
     * amount, so they depend on that load having completed.
     */
    private lateinit var expectedAmount: ExpectedAmount

    override fun initStateManager(): CalculationStateManager = scope.get()

    override fun handleUIEvent(event: CalculationUIEvent) {
        when (event) {
            is CalculationUIEvent.Init -> handleInit(event)
            is CalculationUIEvent.BanknoteCountChanged -> handeBanknoteCountChanged(event)
            is CalculationUIEvent.CoinsCountChanged -> handleCoinsCountChanged(event)
            CalculationUIEvent.Back -> handleBack()
            CalculationUIEvent.Save -> handleSave()
            CalculationUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleBack() {
        // The recalculation is cleared only from the positive button; cancelling leaves the
        // entered counts in place.
        postMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.areYouSure,
                message = stateManager.enteredDataRemoved,
                positiveButtonText = stateManager.clearString,
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                positiveButtonCallback = { clearCalculatingAndFinish() },
            )
        )
    }

    /**
     * The same retry pattern appears in handleSave and finishRecalculation: a plain error is
     * rethrown with this call as its action, and a GK auth error remembers this call and routes to
     * login.
     */
    private fun clearCalculatingAndFinish(): Job = launchWithGKError(
        onError = { throw it.addAction { clearCalculatingAndFinish() } },
        onGKAuthError = {
            afterAuthGkSuccess = { clearCalculatingAndFinish() }
            postRouteEvent(CalculationRouteEvent.Login)
        }
    ) {
        // The finally block turns the loader off even when clearRecalculation throws, before the
        // error reaches onError.
        try {
            postLoadingState(true)
            interactor.clearRecalculation(expectedAmount.id)
            postRouteEvent(CalculationRouteEvent.Finish)
        } finally {
            postLoadingState(false)
        }
    }

    private fun handleCoinsCountChanged(event: CalculationUIEvent.CoinsCountChanged) {
        // The calculator gets zero for an empty entry, while the state manager receives the raw,
        // possibly null value.
        quantityCalculator.setCoinsCount(event.count ?: 0.0)
        postUiState(stateManager.updateCoins(event.count))
        // The total is read back from the calculator after each change, so it includes every
        // denomination entered so far plus coins.
        postUiState(stateManager.updateCount(quantityCalculator.getSum()))
    }

    private fun handeBanknoteCountChanged(event: CalculationUIEvent.BanknoteCountChanged) {
        quantityCalculator.updateQuantity(event.banknote, event.count ?: 0)
        postUiState(stateManager.updateBanknote(event.banknote, event.count))
        postUiState(stateManager.updateCount(quantityCalculator.getSum()))
    }

    private fun handleSave(): Job = launchWithGKError(
        onError = { throw it.addAction { handleSave() } },
        onGKAuthError = {
            afterAuthGkSuccess = { handleSave() }
            postRouteEvent(CalculationRouteEvent.Login)
        }
    ) {

        // Both values are turned into BigDecimal through their string form, so the difference
        // shown in the dialog is computed in decimal.
        val calculatedAmount = quantityCalculator.getSum().toString().toBigDecimal()
        val expectedAmountEnter = expectedAmount.expectedAmount.toString().toBigDecimal()
        // The branch is chosen on the raw values. For an expected 5000, a sum of 5100 shows a
        // surplus of 100 and a sum of 4900 shows a shortfall of 100. In both cases the data is
        // saved only after the user confirms.
        when {
            quantityCalculator.getSum() > expectedAmount.expectedAmount -> {
                postMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.payAttention,
                        message = stateManager.surplusMessage(
                            priceFormatter().format(
                                calculatedAmount.subtract(expectedAmountEnter)
                            )
                        ),
                        positiveButtonText = stateManager.confirm,
                        negativeButtonText = stateManager.cancel,
                        positiveButtonCallback = { finishRecalculation() },
                    )
                )
            }

            quantityCalculator.getSum() < expectedAmount.expectedAmount -> {
                postMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.payAttention,
                        message = stateManager.lackMessage(
                            priceFormatter().format(
                                expectedAmountEnter.subtract(calculatedAmount)
                            )
                        ),
                        positiveButtonText = stateManager.confirm,
                        negativeButtonText = stateManager.cancel,
                        positiveButtonCallback = { finishRecalculation() },
                    )
                )
            }

            else -> {
                // An exact match saves at once without any dialog.
                finishRecalculation()
            }
        }
    }

    /**
     * Sends one quantity per banknote denomination plus the coin value. The Finish route is posted
     * only when the user presses OK on the success dialog.
     */
    private fun finishRecalculation(): Job = launchWithGKError(
        onError = { throw it.addAction { finishRecalculation() } },
        onGKAuthError = {
            afterAuthGkSuccess = { finishRecalculation() }
            postRouteEvent(CalculationRouteEvent.Login)
        }
    ) {
        try {
            postLoadingState(true)
            interactor.finishRecalculation(
                id = expectedAmount.id,
                quantity10 = quantityCalculator.quantity10,
                quantity50 = quantityCalculator.quantity50,
                quantity100 = quantityCalculator.quantity100,
                quantity200 = quantityCalculator.quantity200,
                quantity500 = quantityCalculator.quantity500,
                quantity1000 = quantityCalculator.quantity1000,
                quantity2000 = quantityCalculator.quantity2000,
                quantity5000 = quantityCalculator.quantity5000,
                coins = quantityCalculator.coins,
            )
            postMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.completed,
                    message = stateManager.operationSavedSuccessfully,
                    buttonText = stateManager.ok,
                    action = { postRouteEvent(CalculationRouteEvent.Finish) }
                )
            )
        } finally {
            postLoadingState(false)
        }
    }

    /**
     * The reason is stored before the profile subscription starts, because that subscription reads
     * currentReason.
     */
    private fun handleInit(event: CalculationUIEvent.Init) {
        currentReason = event.reason
        subscribeOnProfile()
        getExpectedAmount()
    }

    /**
     * Collection runs as long as the launched job lives, and every profile emission re-posts the
     * title with the current reason.
     */
    private fun subscribeOnProfile() = launchWithError {
        subscribeOnProfileUseCase().collect {
            postUiState(stateManager.updateTitle(it, currentReason))
        }
    }

    /**
     * A missing amount is turned into an exception that launchWithError handles, and in that case
     * the state is not updated.
     */
    private fun getExpectedAmount() = launchWithError {
        expectedAmount = interactor.getExpectedAmount()
            ?: throw NullPointerException("ExpectedAmount not found")

        postUiState(stateManager.updateAmount(expectedAmount))
    }

    /**
     * Holds the action that last hit a GK auth error; a GkAuthSuccess event with nothing stored
     * does nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }
}
