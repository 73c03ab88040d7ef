/*
 * Runs the screen for picking one defect characteristic for a reclamation. When the component is
 * created it posts Load, which launches a coroutine that fetches the available items for
 * reclamationId and writes the loading flag, the items and any error text into state. SelectItem
 * stores the chosen value, and ApplyClick routes it onward as Route.Apply. Load failures other
 * than real cancellation go to the base class's onException, and the two error overrides put a
 * message into state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetAvailableDefectCharacteristicsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationDefectCharacteristicSelectAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * The initial state already holds selectedValue, so an earlier choice shows as selected before the
 * list loads.
 */
internal class DefaultReclamationDefectCharacteristicSelectComponent(
    componentContext: ComponentContext,
    private val reclamationId: Long,
    selectedValue: String?,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(selectedValue = selectedValue),
    onRoute = onRoute,
),
    ReclamationDefectCharacteristicSelectComponent {

    private val getAvailableDefectCharacteristicsUseCase: GetAvailableDefectCharacteristicsUseCase by inject()

    private val analytics: ReclamationDefectCharacteristicSelectAnalytics by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // A component is created once, so Load is posted once per component.
        lifecycle.doOnCreate { postIntent(Intent.Load) }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.Load -> launch { loadDefectCharacteristics() }
            Intent.ApplyClick -> handleApplyClick()
            is Intent.SelectItem -> updateState { it.copy(selectedValue = intent.value) }
        }
    }

    private fun handleApplyClick() {
        analytics.apply()
        // Copying to a local lets the null check smart-cast the value for Route.Apply.
        val selectedValue = state.value.selectedValue
        // The analytics event is sent on every click, but the route happens only when canApply
        // holds and a value is chosen; otherwise the click does nothing more.
        if (state.value.canApply && selectedValue != null) {
            route(Route.Apply(selectedValue))
        }
    }

    private suspend fun loadDefectCharacteristics() {
        val result = try {
            // Clearing the error at the start means a repeated load does not keep showing the old
            // message.
            updateState { it.copy(isLoading = true, error = null) }
            val items = getAvailableDefectCharacteristicsUseCase(reclamationId)
            updateState { it.copy(items = items, isLoading = false, error = null) }
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Propagate cancellation if the coroutine itself was cancelled
            if (e is CancellationException) {
                // ensureActive throws only if this coroutine is cancelled, so a
                // CancellationException raised while the coroutine is still active falls through
                // and counts as a failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        // Throwables that are not Exception are only logged here, and the loading flag is turned
        // off.
        result.onFailure { error ->
            updateState { it.copy(isLoading = false) }
            (error as? Exception)?.let { onException(it) }
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // The error title becomes the text shown in state.
        updateState { it.copy(error = errorData.title) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { it.copy(error = errorData.errorMessage) }
    }
}
