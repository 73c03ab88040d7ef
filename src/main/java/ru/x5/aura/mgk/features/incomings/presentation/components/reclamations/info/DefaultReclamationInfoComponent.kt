/*
 * Runs the reclamation info screen. Lifecycle creation posts two load intents, and handleIntent
 * either handles each intent directly or launches a coroutine for it. Loaded data, local edits and
 * the chosen pallet control number all flow into the shared State through updateState. Edits and
 * selections set isFormChanged, which Back checks before it asks for confirmation. Saving calls
 * the update use case and then routes back, either at once or after a success dialog. A private
 * counter tracks overlapping loads so that isLoading is cleared only after the last one ends.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.ReclamationInfoComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.ReclamationInfoComponent.Route
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_exit_confirmation_dialog_message

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletControlNumbersUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReclamationInfoUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdateReclamationInfoUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationInfoAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

internal class DefaultReclamationInfoComponent(
    componentContext: ComponentContext,
    override val reclamationId: Long,
    override val isInfoEditable: Boolean,
    onRoute: (ReclamationInfoComponent.Route) -> Unit,
) : ReclamationInfoComponent, MgkDefaultBaseScreenComponent<
    ReclamationInfoComponent.Intent,
    ReclamationInfoComponent.State,
    ReclamationInfoComponent.Effect,
    ReclamationInfoComponent.Route>(componentContext, ReclamationInfoComponent.State(), onRoute) {

    private val getReclamationInfoUseCase: GetReclamationInfoUseCase by scope.inject()
    private val updateReclamationInfoUseCase: UpdateReclamationInfoUseCase by scope.inject()
    private val getPalletControlNumbersUseCase: GetPalletControlNumbersUseCase by scope.inject()
    private val analytics: ReclamationInfoAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Both loads start when the lifecycle is created. They run as separate coroutines that
        // share the single isLoading flag, which is cleared only once both have finished.
        lifecycle.doOnCreate {
            postIntent(Intent.LoadReclamationInfo)
            postIntent(Intent.LoadPalletControlNumbers)
        }
    }

    /**
     * Back, UpdateLocalInfo and SelectPalletControlNumber change state on the calling thread,
     * while the three use-case intents each get their own coroutine, so two such intents posted
     * together run at the same time.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> handleBack(intent.isForce)
            is Intent.LoadReclamationInfo -> launch { handleLoadReclamationInfo() }
            is Intent.UpdateReclamationInfo -> launch { handleUpdateReclamationInfo(intent.info) }
            is Intent.UpdateLocalInfo -> handleUpdateLocalInfo(intent.info)
            is Intent.LoadPalletControlNumbers -> launch { handleLoadPalletControlNumbers() }
            is Intent.SelectPalletControlNumber -> handleSelectPalletControlNumber(intent.id)
        }
    }

    private fun handleBack(isForce: Boolean) {
        // Leaves at once when forced or when nothing was edited; otherwise only the dialog's
        // confirm callback routes back.
        if (isForce || !state.value.isFormChanged) {
            route(Route.Back)
        } else {
            // A coroutine is needed here because getString suspends while it resolves the
            // resource.
            launch {
                showConfirmationDialog(
                    message = getString(Res.string.reclamation_info_exit_confirmation_dialog_message),
                    onConfirm = { route(Route.Back) }
                )
            }
        }
    }

    /**
     * Replaces the whole reclamationInfo with the edited copy and marks the form dirty;
     * isPalletControlEnabled is left as loaded.
     */
    private fun handleUpdateLocalInfo(info: ReclamationInfo) {
        updateState {
            it.copy(
                reclamationInfo = info,
                isFormChanged = true
            )
        }
    }

    private suspend fun handleLoadReclamationInfo() {
        try {
            showLoading()
            val info = getReclamationInfoUseCase.invoke(reclamationId)
            // isFormChanged is not touched here, so a reload does not clear the dirty flag.
            updateState {
                it.copy(
                    reclamationInfo = info,
                    isPalletControlEnabled = info.palletControlEnabled
                )
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // Propagate cancellation if the coroutine is no longer active
            if (t is CancellationException) {
                // When this job is cancelled, ensureActive rethrows, so the method exits without
                // calling onException or reaching hideLoading.
                currentCoroutineContext().ensureActive()
            }
            // Errors are only logged, while any Exception goes to onException, including a
            // CancellationException raised while this job is still active.
            if (t is Exception) {
                onException(t)
            }
        }
        // Reached after success or a handled failure, so each showLoading above is paired with one
        // decrement.
        hideLoading()
    }

    private suspend fun handleUpdateReclamationInfo(info: ReclamationInfo) {
        // The analytics event is sent before the request, so it is recorded even when the update
        // fails.
        analytics.apply()
        try {
            showLoading()
            val result = updateReclamationInfoUseCase.invoke(reclamationId, info)
            // Hidden before routing. If routing or the dialog then throws, the catch hides again:
            // the count goes from 1 to 0 here and then to max(-1, 0) = 0.
            hideLoading()

            val message = result.message
            // A null message routes back straight away; a message is shown first, and the route
            // happens when the user acknowledges it.
            if (message == null) {
                route(Route.Back)
            } else {
                showSuccessDialog(
                    message = message,
                    onSuccess = { route(Route.Back) }
                )
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // Propagate cancellation if the coroutine is no longer active
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            hideLoading()
            if (t is Exception) {
                onException(t)
            }
        }
    }

    private suspend fun handleLoadPalletControlNumbers() {
        try {
            showLoading()
            val numbers = getPalletControlNumbersUseCase.invoke()
            // Only the list is stored; matching it to a chosen id happens in
            // handleSelectPalletControlNumber.
            updateState { it.copy(palletControlNumbers = numbers) }
        } catch (t: Throwable) {
            Logger.e("", t)
            // Propagate cancellation if the coroutine is no longer active
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            if (t is Exception) {
                onException(t)
            }
        }
        hideLoading()
    }

    private fun handleSelectPalletControlNumber(id: Long?) {
        // A selection made before the info has loaded is ignored.
        val currentInfo = state.value.reclamationInfo ?: return
        // A null id and an id missing from the loaded list both give null, which clears the
        // selection: id 7 with no matching entry leaves palletControlNumber null.
        val selectedNumber = id?.let { palletNumberId ->
            state.value.palletControlNumbers.find { it.id == palletNumberId }
        }

        val updatedInfo = currentInfo.copy(
            palletControlNumber = selectedNumber?.let {
                // A new PalletControlNumber is built from the matched entry, copying only its id
                // and number.
                PalletControlNumber(
                    id = selectedNumber.id,
                    number = selectedNumber.number
                )
            }
        )

        updateState {
            it.copy(
                reclamationInfo = updatedInfo,
                isFormChanged = true
            )
        }
    }

    /**
     * Number of loads in flight. With two loads it goes 1, then 2; the first hideLoading brings it
     * to 1 and keeps isLoading true, and the second brings it to 0 and clears it.
     */
    private var loadingCount = 0

    private fun showLoading() {
        loadingCount++
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        // Clamped so that an extra hideLoading can never drive the count below zero.
        loadingCount = maxOf(loadingCount - 1, 0)
        if (loadingCount == 0) {
            updateState { it.copy(isLoading = false) }
        }
    }
}
