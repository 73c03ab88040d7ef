/*
 * Loads the resource requirement widget data and exposes it as State. On every resume and every
 * refresh intent, handleInit sets Loading and runs the use case in a coroutine. It then moves to
 * Success with mapped UI data, or, on failure, logs the error and moves to Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.usecase.LoadResourceRequirementTsxUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model.toUI

class DefaultResourceRequirementTsxWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(componentContext, State.Loading),
    ResourceRequirementTsxWidgetComponent {

    val loadUseCase: LoadResourceRequirementTsxUseCase by scope.inject()

    init {
        // Registering in init makes the load repeat on every resume, not only the first.
        doOnResume {
            handleInit()
        }
    }

    fun handleInit() {
        // Loading is set before the coroutine starts, so a refresh replaces any earlier Success,
        // Empty or Error at once.
        updateState { State.Loading }
        launch {
            val result = runCatching {
                loadUseCase()
            }
            // A failure never reaches onSuccess, and widgetEmptyData decides whether it is shown
            // as Empty rather than Error.
            result.exceptionOrNull()?.let { throwable ->
                Logger.e("throwable ResourceRequirementTsxWidgetComponent ${throwable}")
                if (throwable.widgetEmptyData()) {
                    updateState { State.Empty }
                } else {
                    updateState { State.Error }
                }
            }
            result.onSuccess { response ->
                updateState { State.Success(response.toUI()) }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Refresh reruns the same load path as resume.
            Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "ResourceRequirementTsxWidgetComponent")
    }
}
