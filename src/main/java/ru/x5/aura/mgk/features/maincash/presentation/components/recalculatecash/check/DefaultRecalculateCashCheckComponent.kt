/*
 * Backs a cash recount check screen. It keeps per-denomination counts in MVI state, recomputes the
 * fact amount on every change and saves the inspection through a use case. Both the back handler
 * and the BackClick intent open an exit confirmation. Its save button and the SaveInspection
 * intent both go to processSaveWithDifference, which saves at once when the state's difference is
 * zero and otherwise first shows a warning naming the reason, surplus or shortage, and the
 * absolute difference. A successful save routes Back; a failed one hides loading and reports the
 * error.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.dialog_title_warning
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_confirmation_exit_title
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_confirmation_save_with_difference_message
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_confirmation_save_with_difference_shortage
import brilerel.features.maincash.presentation.generated.resources.recalculation_cash_check_confirmation_save_with_difference_surplus
import brilerel.features.maincash.presentation.generated.resources.txt_cancel
import brilerel.features.maincash.presentation.generated.resources.txt_save

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import kotlin.math.abs

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.domain.usecase.ReleaseRecalculationInspectionUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateCashCheckAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.getResTextForConfirmation
import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.toDoubleMoney
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * The constructor arguments reason, inspection and controllerRole only seed the initial State.
 * onRoute is handed to the base class, which receives every route emitted here.
 */
class DefaultRecalculateCashCheckComponent(
    reason: RecalculateReason,
    inspection: BalanceInspection,
    controllerRole: ControllerRole?,
    componentContext: ComponentContext,
    onRoute: (RecalculateCashCheckComponent.Route) -> Unit,
) : MgkDefaultScreenMviComponent<RecalculateCashCheckComponent.Intent, RecalculateCashCheckComponent.State, RecalculateCashCheckComponent.Effect, RecalculateCashCheckComponent.Route>(
    componentContext = componentContext,
    initialState = RecalculateCashCheckComponent.State(reason, inspection, controllerRole),
    onRoute = onRoute,
), RecalculateCashCheckComponent {
    /**
     * Tagged with the runtime class's simple name; used only on the save failure path.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())
    /**
     * Resolved lazily from Koin, so the dependency is looked up on first use rather than at
     * construction.
     */
    private val releaseRecalculationInspectionUseCase: ReleaseRecalculationInspectionUseCase by inject()

    private val analytics: RecalculateCashCheckAnalytics by inject()

    init {
        // The system back gesture reaches the same confirmation as the BackClick intent, so
        // neither path leaves the screen without the dialog.
        registerBackHandler { handleBackClick() }
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: RecalculateCashCheckComponent.Intent) {
        when (intent) {
            is RecalculateCashCheckComponent.Intent.BackClick -> handleBackClick()
            is RecalculateCashCheckComponent.Intent.SaveInspection -> handleSaveInspection()
            is RecalculateCashCheckComponent.Intent.SetDenominationCount -> handleSetDenominationCount(
                intent.denomination,
                intent.count,
            )
        }
    }

    /**
     * The entry for this denomination is removed and, when count is non-null, re-added at the end
     * of the list. Setting a denomination to 3 and then to 5 therefore leaves a single entry with
     * 5, not two.
     */
    private fun handleSetDenominationCount(denomination: Denomination, count: Long?) {
        updateState { state ->
            val newDenominationCounts =
                state.denominationCounts.filter { it.denomination != denomination }
                    .toMutableList()
            // A null count clears the denomination. A count of 0 is still stored as an entry
            // contributing nothing to the sum.
            if (count != null) {
                newDenominationCounts.add(DenominationCount(denomination, count))
            }
            // factAmount is recomputed from the whole new list each time, so it always matches the
            // counts stored with it.
            state.copy(
                denominationCounts = newDenominationCounts,
                factAmount = Denomination.amountOfCoinsToAmountOfRub(newDenominationCounts.sumOf { it.amountInCoins }),
            )
        }
    }

    private fun handleBackClick() {
        showSaveDialog()
    }

    private fun handleSaveInspection() {
        // The analytics event fires only for the explicit save intent, not when saving is
        // confirmed from the exit dialog.
        analytics.saveInspectionClicked()
        processSaveWithDifference()
    }

    private fun showSaveDialog() {
        // The string lookups are suspend calls, so the dialog is built inside a coroutine.
        launch {
            val title =
                getString(Res.string.recalculation_cash_check_confirmation_exit_title)
            val btnCancelText = getString(Res.string.txt_cancel)
            val btnConfirmText = getString(Res.string.txt_save)
            // The positive button continues to the difference check. onDismiss routes Back,
            // leaving the screen without saving anything.
            showDialog(
                dialog = Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = title,
                        message = "",
                        positiveButtonText = btnConfirmText,
                        negativeButtonText = btnCancelText,
                    ),
                    onPositiveButtonClicked = ::processSaveWithDifference,
                    onDismiss = {
                        route(RecalculateCashCheckComponent.Route.Back)
                    },
                )
            )
        }
    }

    private fun processSaveWithDifference() {
        // With no difference there is nothing to warn about, so the save starts without a second
        // dialog.
        if (state.value.differenceAmount.isZero()) {
            saveRecalculation()
        } else {
            launch {
                // When reached from the exit dialog, this puts a 150 ms pause between that dialog
                // and the warning.
                delay(150L)
                val reason = getString(state.value.reason.getResTextForConfirmation())
                val differenceDirection =
                    if (state.value.differenceAmount.isPositive) {
                        getString(Res.string.recalculation_cash_check_confirmation_save_with_difference_surplus)
                    } else {
                        getString(Res.string.recalculation_cash_check_confirmation_save_with_difference_shortage)
                    }
                val message = getString(
                    Res.string.recalculation_cash_check_confirmation_save_with_difference_message,
                    reason,
                    differenceDirection,
                    abs(state.value.differenceAmount.toDoubleMoney()).format(priceFormatter())
                )
                val title = getString(Res.string.dialog_title_warning)
                val btnCancelText = getString(Res.string.txt_cancel)
                val btnConfirmText = getString(Res.string.txt_save)
                // No onDismiss is given here, so dismissing the warning keeps the user on the
                // screen with the counts unchanged.
                showDialog(
                    dialog = Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            title = title,
                            message = message,
                            positiveButtonText = btnConfirmText,
                            negativeButtonText = btnCancelText,
                        ),
                        onPositiveButtonClicked = ::saveRecalculation,
                    )
                )
            }
        }
    }

    private fun saveRecalculation() {
        launch {
            // Loading is switched on inside the try. Any throw from the use case becomes a failure
            // result instead of escaping the coroutine.
            val result = try {
                showLoading()
                releaseRecalculationInspectionUseCase(
                    inspectionId = state.value.inspection.id,
                    denominationCounts = state.value.denominationCounts,
                )
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // A cancelled coroutine must stop here instead of reporting a failure
                if (e is CancellationException) {
                    // ensureActive rethrows only if this coroutine's own job is cancelled. A
                    // CancellationException raised while the job is still active falls through and
                    // is handled as an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            // Loading is hidden only on failure. On success the screen routes Back with isLoading
            // still true.
            result.onFailure {
                logger.e("ReleaseRecalculationInspectionUseCase", it)
                hideLoading()
                (it as? Exception)?.let { exception -> onException(exception) }
            }.onSuccess {
                route(RecalculateCashCheckComponent.Route.Back)
            }
        }
    }

    private fun showLoading() {
        // Set just before the use case runs; cleared by hideLoading only on the failure path.
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
