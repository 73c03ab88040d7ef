/*
 * Loads the data for a widget and exposes it as state, starting from Loading. Each resume and each
 * refresh intent sets Loading again, then a coroutine reads a feature flag, calls the load use
 * case and stores the mapped result together with the flag value in Success. onException turns an
 * exception into Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import kotlinx.coroutines.launch

import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.usecase.LoadApelsinCardTS5WidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.mapper.ApelsinCardTS5DomainToUI

class DefaultApelsinCardTS5Component(componentContext: ComponentContext) :
    DefaultBaseComponent<ApelsinCardTS5Component.Intent, ApelsinCardTS5Component.State, ApelsinCardTS5Component.Effect>(
        componentContext,
        ApelsinCardTS5Component.State.Loading,
    ), ApelsinCardTS5Component {

    val loadUseCase: LoadApelsinCardTS5WidgetUseCase by scope.inject()
    private val featureFlags: FeatureFlags by scope.inject()

    init {
        // This runs on every resume, not just the first one, so coming back to the screen reloads
        // the widget.
        doOnResume {
            handleInit()
        }
    }

    fun handleInit() {
        // Going back to Loading first lets a refresh from Success or Error show progress again.
        updateState {
            ApelsinCardTS5Component.State.Loading
        }
        launch {
            val hideYtd = featureFlags.isEnabled(AnalyticsFeatures.HideApelsinYtd, true)
            loadUseCase().let { response ->
                updateState {
                    ApelsinCardTS5Component.State.Success(
                        ApelsinCardTS5DomainToUI(response),
                        hideYtd
                    )
                }
            }
        }
    }

    override fun handleIntent(intent: ApelsinCardTS5Component.Intent) {
        when (intent) {
            ApelsinCardTS5Component.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // When widgetEmptyData says there is no data, the widget shows Empty; every other
        // exception shows Error.
        if (exception.widgetEmptyData()) {
            updateState { ApelsinCardTS5Component.State.Empty }
        } else {
            updateState { ApelsinCardTS5Component.State.Error }
        }
    }
}
