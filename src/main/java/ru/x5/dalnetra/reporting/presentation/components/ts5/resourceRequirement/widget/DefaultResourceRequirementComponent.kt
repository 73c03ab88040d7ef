/*
 * Drives the resource requirement widget by loading data and exposing it as Loading, Success,
 * Empty or Error state. Each resume of the lifecycle starts a load: the state is reset to Loading,
 * then the use case result is mapped into a UI model and published as Success. Card clicks emit a
 * navigation effect, and retry clicks repeat the same load. Exceptions are sorted into Empty or
 * Error by the widgetEmptyData check.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.usecase.GetResourceRequirementUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper.UiResourceRequirementMapper
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget.ResourceRequirementComponent.State

/**
 * Resource requirement widget.
 */
class DefaultResourceRequirementComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(componentContext, State.Loading),
    ResourceRequirementComponent, KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so a load is the first point where a missing
     * binding would surface.
     */
    private val getResourceRequirementUseCase: GetResourceRequirementUseCase by inject()

    init {
        // Runs on every resume, not just the first, so returning to the screen reloads the data.
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Resetting to Loading first means a retry or re-resume never leaves a stale Success or
        // Error state showing while the new request runs.
        updateState { State.Loading }
        launch {
            // The use case returns a pair-like value, destructured by position: the first
            // component is the covering, the second the man-hours.
            val (resourceCovering, manHours) = getResourceRequirementUseCase()
            val resourceRequirement = UiResourceRequirementMapper(resourceCovering, manHours)
            updateState { State.Success(resourceRequirement) }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.CardClicked -> postEffect(Effect.NavigateToDetails)
            // Retry reuses the resume path, so it also goes through Loading before the new result.
            Intent.RetryClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Empty is kept apart from Error so missing data is not shown as a failure.
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }
}
