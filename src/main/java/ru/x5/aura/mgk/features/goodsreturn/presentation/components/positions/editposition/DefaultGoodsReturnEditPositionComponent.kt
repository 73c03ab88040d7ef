/*
 * Drives a screen that edits one goods-return position's quantity, its production and expiration
 * dates, or both, and saves the result under claimId. The initial state is built from the
 * position, with its date-times turned into date field states. Field edits update state directly.
 * Date edits are also revalidated against minExpirationDate and maxProductionDate read from State.
 * Apply and Sum launch a save that shows loading, builds the position for the current mode, calls
 * the update use case and routes Applied on success. Failures go to onException, and the two error
 * overrides put a message into state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnPositionUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

internal class DefaultGoodsReturnEditPositionComponent(
    componentContext: ComponentContext,
    private val claimId: Long,
    position: GoodsReturnPosition,
    mode: GoodsReturnEditPositionComponent.Mode,
    initialQuantity: Double?,
    onRoute: (GoodsReturnEditPositionComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<GoodsReturnEditPositionComponent.Intent, GoodsReturnEditPositionComponent.State, GoodsReturnEditPositionComponent.Effect, GoodsReturnEditPositionComponent.Route>(
    componentContext = componentContext,
    initialState = GoodsReturnEditPositionComponent.State(
        position = position,
        mode = mode,
        quantity = initialQuantity,
        productionDate = position.productionDateTime.toDateState(),
        expirationDate = position.expirationDateTime.toDateState()
    ),
    onRoute = onRoute
), GoodsReturnEditPositionComponent {

    /**
     * Resolved from scope only on first access, which happens during the first save.
     */
    private val updateGoodsReturnPositionUseCase: UpdateGoodsReturnPositionUseCase by lazy { scope.get() }

    override fun handleIntent(intent: GoodsReturnEditPositionComponent.Intent) {
        when (intent) {
            is GoodsReturnEditPositionComponent.Intent.BackClick -> {
                route(GoodsReturnEditPositionComponent.Route.Back)
            }

            is GoodsReturnEditPositionComponent.Intent.UpdateQuantity -> {
                // Every edit clears errorMessage, so an error from an earlier save is not left
                // showing against new input.
                updateState { it.copy(quantity = intent.quantity, errorMessage = null) }
            }

            is GoodsReturnEditPositionComponent.Intent.UpdateProductionDate -> {
                // Both date fields are revalidated, not just the edited one, with bounds read from
                // the already updated state.
                updateState { it.copy(productionDate = intent.state, errorMessage = null).withRevalidatedDates() }
            }

            is GoodsReturnEditPositionComponent.Intent.UpdateExpirationDate -> {
                updateState { it.copy(expirationDate = intent.state, errorMessage = null).withRevalidatedDates() }
            }

            is GoodsReturnEditPositionComponent.Intent.ApplyClick -> {
                launch { applyResult(false) }
            }

            is GoodsReturnEditPositionComponent.Intent.SumClick -> {
                launch { applyResult(true) }
            }
        }
    }

    /**
     * With sum, the entered quantity is added to the position's stored quantity, and a null on
     * either side counts as 0.0. For example, 3.0 entered with 2.5 stored gives 5.5. Without sum,
     * the entered value is used as is and may be null.
     */
    private suspend fun applyResult(sum: Boolean) {
        val currentState = state.value
        val resultQuantity = if (sum) {
            (currentState.quantity ?: 0.0) + (currentState.position.quantity ?: 0.0)
        } else {
            currentState.quantity
        }

        showLoading()

        // Applied is routed only after the use case returns without throwing.
        val result = try {
            val updatedPosition = currentState.buildUpdatedPosition(resultQuantity)
            updateGoodsReturnPositionUseCase(claimId, updatedPosition)
            route(GoodsReturnEditPositionComponent.Route.Applied)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e(messageString = "", throwable = t)
            // Rethrow if the coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive throws when this coroutine was cancelled, so real cancellation
                // propagates and skips hideLoading. A CancellationException raised while the
                // coroutine is still active falls through and is handled as an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(t)
        }

        // Only Exception subclasses are passed on for display. Other Throwables are logged above
        // and go no further.
        result.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { onException(it) }
        }

        // Reached after success and after a handled failure alike.
        hideLoading()
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true, errorMessage = null) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun GoodsReturnEditPositionComponent.State.buildUpdatedPosition(
        resultQuantity: Double?
    ): GoodsReturnPosition {
        // The mode decides which fields are overwritten, and all others keep the position's stored
        // values. In ONLY_DATES the quantity is left alone, so a Sum click changes nothing there.
        return when (mode) {
            GoodsReturnEditPositionComponent.Mode.ONLY_QUANTITY -> {
                position.copy(quantity = resultQuantity)
            }

            GoodsReturnEditPositionComponent.Mode.ONLY_DATES -> {
                position.copy(
                    productionDateTime = productionDate.toLocalDateTimeOrNull(),
                    expirationDateTime = expirationDate.toLocalDateTimeOrNull()
                )
            }

            GoodsReturnEditPositionComponent.Mode.QUANTITY_AND_DATES -> {
                position.copy(
                    quantity = resultQuantity,
                    productionDateTime = productionDate.toLocalDateTimeOrNull(),
                    expirationDateTime = expirationDate.toLocalDateTimeOrNull()
                )
            }
        }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // The message shown comes from GkErrorData.errorMessage.
        updateState { it.copy(errorMessage = errorData.errorMessage) }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // For this error type, the title is shown as the message.
        updateState { it.copy(errorMessage = errorData.title) }
    }

    // Date fields carry no time, so the position gets midnight
    private fun HaloDateTextFieldState.toLocalDateTimeOrNull(): LocalDateTime? {
        // Only the plain Date state yields a value. Empty and the out-of-range states both become
        // null in the saved position.
        return (this as? HaloDateTextFieldState.Date)?.let {
            LocalDateTime(it.date, LocalTime(0, 0))
        }
    }

    private companion object {
        /**
         * A stored date-time keeps only its date part, and null starts the field as Empty.
         */
        private fun LocalDateTime?.toDateState(): HaloDateTextFieldState {
            return if (this != null) {
                HaloDateTextFieldState.Date(date)
            } else {
                HaloDateTextFieldState.Empty
            }
        }

        private fun GoodsReturnEditPositionComponent.State.withRevalidatedDates(): GoodsReturnEditPositionComponent.State {
            val newExpirationDate = expirationDate.revalidated(
                minDate = minExpirationDate,
                maxDate = null
            )
            val newProductionDate = productionDate.revalidated(
                minDate = null,
                maxDate = maxProductionDate
            )

            return copy(
                productionDate = newProductionDate,
                expirationDate = newExpirationDate
            )
        }

        private fun HaloDateTextFieldState.revalidated(
            minDate: LocalDate?,
            maxDate: LocalDate?
        ): HaloDateTextFieldState {
            // States that tryExtractDate cannot read a date from are returned unchanged. Any
            // readable date is reclassified from scratch, so a date flagged out of range goes back
            // to Date once its bound allows it. For example, with minExpirationDate on the 10th,
            // an expiration date on the 8th becomes DateLessThanAllowed.
            val date = tryExtractDate() ?: return this
            return when {
                minDate != null && date < minDate -> HaloDateTextFieldState.DateLessThanAllowed(date)
                maxDate != null && date > maxDate -> HaloDateTextFieldState.DateGreaterThanAllowed(date)
                else -> HaloDateTextFieldState.Date(date)
            }
        }
    }
}
