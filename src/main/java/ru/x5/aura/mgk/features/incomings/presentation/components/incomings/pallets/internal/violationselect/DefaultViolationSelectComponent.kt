/*
 * Drives a screen for picking a violation type for one pallet position. On first creation it posts
 * a load intent. The load fetches types through the use case, puts an empty "no defect" entry
 * first and preselects the entry whose defect name matches the name passed in. Select intents only
 * change state, Apply routes out with the chosen defect and the position id, and Back routes out.
 * Load failures clear the loading flag and pass the exception to the base class, whose Aura and Gk
 * handlers put an error text into state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect.ViolationSelectComponent.Intent
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetViolationTypesUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ViolationSelectAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

internal class DefaultViolationSelectComponent(
    componentContext: ComponentContext,
    onRoute: (ViolationSelectComponent.Route) -> Unit,
    private val positionId: String,
    private val selectedViolationName: String?,
) : ViolationSelectComponent,
    MgkDefaultBaseScreenComponent<
            ViolationSelectComponent.Intent,
            ViolationSelectComponent.State,
            ViolationSelectComponent.Effect,
            ViolationSelectComponent.Route,
            >(
        componentContext,
        ViolationSelectComponent.State(),
        onRoute,
    ) {

    private val getViolationTypesUseCase: GetViolationTypesUseCase by scope.inject()

    private val analytics: ViolationSelectAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onCreate() {
                    // Removing the callback inside onCreate means the load is posted only once for
                    // this subscription.
                    lifecycle.unsubscribe(this)

                    postIntent(Intent.LoadViolationTypes)
                }
            }
        )
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> handleBack()
            Intent.Apply -> {
                analytics.apply()
                handleApply()
            }
            // The load runs in its own coroutine, so handleIntent returns without waiting for the
            // use case.
            Intent.LoadViolationTypes -> launch {
                handleLoadViolationTypes()
            }

            is Intent.SelectViolationType -> {
                analytics.selectViolationType()
                handleSelectViolationType(intent.violationData)
            }
        }
    }

    private suspend fun handleLoadViolationTypes() {
        val result = try {
            // Clearing error here drops any earlier error before a retry starts.
            updateState { it.copy(isLoading = true, error = null) }

            val violationTypes = getViolationTypesUseCase()
            val violationTypeDataList = buildList {
                // An entry with a null defect stands for "no violation" and always sits at index
                // 0.
                add(ViolationSelectComponent.ViolationData(defect = null))
                addAll(violationTypes.map { ViolationSelectComponent.ViolationData(it) })
            }
            // If selectedViolationName is null, the first entry matches because its defect name is
            // also null. If a name matches no type, selectedItem is null and nothing is
            // preselected.
            val selectedItem = violationTypeDataList
                .firstOrNull { it.defect?.name == selectedViolationName }

            updateState {
                it.copy(
                    isLoading = false,
                    violationTypes = violationTypeDataList,
                    selectedViolationType = selectedItem,
                    error = null,
                )
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Propagate cancellation only when the calling coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive rethrows only if this coroutine was cancelled. A
                // CancellationException raised inside the use case while this coroutine is still
                // active is treated as an ordinary failure.
                kotlin.coroutines.coroutineContext.ensureActive()
            }
            Result.failure(t)
        }

        // Only failures reach this block. A Throwable that is not an Exception, such as an Error,
        // just clears the loading flag and is not reported.
        result.exceptionOrNull()?.let { ex ->
            updateState { it.copy(isLoading = false) }
            (ex as? Exception)?.let { onException(it) }
        }
    }

    private fun handleSelectViolationType(violationData: ViolationSelectComponent.ViolationData) {
        updateState { it.copy(selectedViolationType = violationData) }
    }

    private fun handleApply() {
        // If nothing is selected, or the empty first entry is selected, the route carries a null
        // violation type.
        route(
            route = ViolationSelectComponent.Route.Apply(
                violationType = state.value.selectedViolationType?.defect,
                positionId = positionId,
            )
        )
    }

    private fun handleBack() {
        route(ViolationSelectComponent.Route.Back)
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // Aura errors show their title, while Gk errors below show their errorMessage.
        updateState { it.copy(error = errorData.title) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { it.copy(error = errorData.errorMessage) }
    }
}
