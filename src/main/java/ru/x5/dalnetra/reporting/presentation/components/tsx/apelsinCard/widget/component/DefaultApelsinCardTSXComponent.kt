/*
 * Loads the widget's data and exposes it as Loading, Success, Empty or Error state. Each lifecycle
 * resume and each refresh intent go through handleInit, which shows Loading and then starts the
 * load in a coroutine. A successful result is mapped to UI data together with the YTD-hiding flag.
 * Exceptions that reach onException become Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.usecase.LoadApelsinCardTSXWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.mapper.ApelsinCardTSXDomainToUI

public class DefaultApelsinCardTSXComponent(
    componentContext: ComponentContext,
) : ApelsinCardTSXComponent, DefaultBaseComponent<Intent, State, Effect>(
    componentContext,
    State.Loading,
) {

    val loadUseCase: LoadApelsinCardTSXWidgetUseCase by inject()
    private val featureFlags: FeatureFlags by inject()

    init {
        // This runs on every resume, not just the first, so coming back to the screen reloads the
        // data.
        doOnResume {
            Logger.e("DefaultApelsinCardTSXComponent")
            handleInit()
        }
    }

    fun handleInit() {
        // Loading is set before the coroutine starts, so a refresh also clears the old Success or
        // Error state.
        updateState { State.Loading }
        launch {
            // Убираем YTD-блок, пока фича-флаг активен
            val hideYtd = featureFlags.isEnabled(AnalyticsFeatures.HideApelsinYtd, true)
            // Success is built only if this call returns.
            val response = loadUseCase()
            updateState {
                State.Success(
                    ApelsinCardTSXDomainToUI(response),
                    hideYtd,
                )
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // A refresh goes through the same path as a resume.
            Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData separates a "no data" failure from other failures, so they can be shown
        // differently.
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }

}
