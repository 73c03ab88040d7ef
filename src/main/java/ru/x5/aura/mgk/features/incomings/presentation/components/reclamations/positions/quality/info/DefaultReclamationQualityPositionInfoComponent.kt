/*
 * Drives the screen for editing one reclamation position's quality data: defect count, defect
 * characteristic, manufacturer, production and shelf-life dates, and commentary. Each intent
 * produces a new State through copy. Defect-count edits recompute the available quantity, the
 * defect percent and an error flag, and date edits re-check both dates against bounds held in
 * State. Apply checks canApply, converts the dates, calls the patch use case while a loading flag
 * is shown, then routes Apply. The initial state goes through the same quantity recalculation, so
 * the derived fields are consistent before any input.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationQualityPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQualityPositionInfoAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.tryExtractDate
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

internal class DefaultReclamationQualityPositionInfoComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    pallet: ReclamationPallet,
    position: ReclamationPalletPosition,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(reclamation, pallet, position).withRecalculatedQuantity(),
    onRoute = onRoute
), ReclamationQualityPositionInfoComponent {

    private val patchReclamationQualityPositionUseCase by inject<PatchReclamationQualityPositionUseCase>()

    private val analytics: ReclamationQualityPositionInfoAnalytics by inject()

    init {
        // Binds this component's lifecycle events to the injected analytics, so screen events are
        // reported without explicit calls.
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ApplyClick -> launch { handleApplyClick() }
            is Intent.BackClick -> route(Route.Back)
            is Intent.CommentaryChanged -> updateState {
                // Input longer than 255 characters is cut without notice, not rejected.
                it.copy(
                    commentary = intent.value.take(COMMENTARY_MAX_LENGTH)
                )
            }

            is Intent.DefectCharacteristicChanged -> updateState {
                it.copy(defectCharacteristic = intent.value)
            }

            is Intent.DefectCharacteristicClick -> handleDefectCharacteristicClick()
            is Intent.ManufacturerNameChanged -> updateState {
                it.copy(manufacturerName = intent.value)
            }

            is Intent.ProductionDateChanged -> updateState {
                // Both dates are revalidated, not only the edited one, so a change here also
                // re-checks the shelf-life date against minShelfLifeDate as read from the updated
                // state.
                it.copy(productionDate = intent.value).withRevalidatedDates()
            }

            is Intent.ShelfLifeDateChanged -> updateState {
                it.copy(shelfLifeDate = intent.value).withRevalidatedDates()
            }
            is Intent.DefectCountChanged -> updateState { it.copy(defectCountText = intent.value).withRecalculatedQuantity() }
        }
    }

    private fun showLoading() = updateState { it.copy(isLoading = true) }
    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    private fun handleDefectCharacteristicClick() {
        analytics.openDefectCharacteristic()
        // The analytics event fires even on a read-only screen; only the navigation depends on
        // isEditable.
        if (state.value.isEditable) {
            route(Route.SelectDefectCharacteristic(state.value.defectCharacteristic))
        }
    }

    private suspend fun handleApplyClick() {
        analytics.apply()
        val currentState = state.value

        // Returns with no feedback, and no loading is shown.
        if (!currentState.canApply) return

        // Only a HaloDateTextFieldState.Date converts; any error or incomplete date state yields
        // null and ends apply silently.
        val productionDateTime = currentState.productionDate.toLocalDateTime() ?: return
        val shelfLifeDateTime = currentState.shelfLifeDate.toLocalDateTime() ?: return

        try {
            showLoading()
            // Null derived values are sent as 0.0, and a null characteristic as an empty string.
            patchReclamationQualityPositionUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                positionId = currentState.position.id,
                availableQuantity = currentState.availableQuantity ?: DEFAULT_QUANTITY,
                defectPercent = currentState.defectPercent ?: DEFAULT_PERCENT,
                defectCharacteristic = currentState.defectCharacteristic.orEmpty(),
                defectCount = currentState.defectCountValue ?: DEFAULT_QUANTITY,
                supplierName = currentState.manufacturerName,
                productionDateTime = productionDateTime,
                shelfLifeDateTime = shelfLifeDateTime,
                commentary = currentState.commentary
            )
            hideLoading()

            // state.value is read after hideLoading, so the routed state has isLoading false.
            route(Route.Apply(state.value))
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows if the coroutine itself was cancelled
            if (e is CancellationException) {
                // ensureActive rethrows only if this coroutine's own job is cancelled; a
                // CancellationException from elsewhere while the job is active falls through and
                // is handled as an ordinary failure.
                coroutineContext.ensureActive()
            }
            hideLoading()
            (e as? Exception)?.let { onException(it) }
        }

    }

    private companion object {
        const val COMMENTARY_MAX_LENGTH = 255
        const val DEFAULT_QUANTITY = 0.0
        const val DEFAULT_PERCENT = 0.0
        const val PERCENT_MULTIPLIER = 100.0

        private fun HaloDateTextFieldState?.toLocalDateTime(): LocalDateTime? {
            return (this as? HaloDateTextFieldState.Date)?.let {
                // The time is fixed at midnight because the fields hold dates only.
                LocalDateTime(it.date, LocalTime(hour = 0, minute = 0))
            }
        }

        private fun State.withRevalidatedDates(): State = copy(
            shelfLifeDate = shelfLifeDate.revalidated(minDate = minShelfLifeDate),
            productionDate = productionDate.revalidated(maxDate = maxProductionDate),
        )

        private fun HaloDateTextFieldState.revalidated(
            minDate: LocalDate? = null,
            maxDate: LocalDate? = null,
        ): HaloDateTextFieldState {
            // A state with no extractable date is returned as it is, so partial input keeps its
            // current state.
            val date = tryExtractDate() ?: return this
            return when {
                // The lower bound is checked first; with no bounds given, any extracted date
                // becomes a plain Date.
                minDate != null && date < minDate -> HaloDateTextFieldState.DateLessThanAllowed(date = date)
                maxDate != null && date > maxDate -> HaloDateTextFieldState.DateGreaterThanAllowed(date = date)
                else -> HaloDateTextFieldState.Date(date)
            }
        }

        private fun State.withRecalculatedQuantity(): State {
            // Defects already recorded on the position count back into the pool. For example,
            // availableQuantity 8 and defectCount 2 give a maximum of 10. Entering "3,5" parses as
            // 3.5, which gives available 6.5. Entering "12" sets the error flag and leaves
            // available at 10.
            val maxAvailableQuantity = (position.availableQuantity ?: 0.0) + (position.defectCount ?: 0.0)
            val newDefectCount = defectCountText
                .replaceCommaToPoint()
                .toDoubleOrNull()

            val incomingQuantity = position.incomingQuantity

            // Empty or unparsable text gives null, which is not an error: available stays at the
            // maximum and percent is null.
            val isDefectCountError = newDefectCount != null && newDefectCount > maxAvailableQuantity

            val newAvailableQuantity = if (newDefectCount != null && !isDefectCountError) {
                maxAvailableQuantity - newDefectCount
            } else {
                maxAvailableQuantity
            }

            val newDefectPercent = if (newDefectCount != null &&
                !isDefectCountError &&
                incomingQuantity != null &&
                incomingQuantity != 0.0
            ) {
                // With incomingQuantity 20 and 3.5 defects this gives 17.5; a null or zero
                // incoming quantity yields a null percent instead of dividing.
                newDefectCount * PERCENT_MULTIPLIER / incomingQuantity
            } else {
                null
            }

            return copy(
                availableQuantity = newAvailableQuantity,
                defectPercent = newDefectPercent,
                defectCountError = isDefectCountError,
            )
        }
    }
}
