/*
 * Drives the NPS widget's load cycle. Every lifecycle resume, and every RefreshClicked intent,
 * resets state to Loading and launches a coroutine that calls the injected use case. The result is
 * mapped with toUI into Content. onException chooses Empty when widgetEmptyData() holds for the
 * exception, otherwise Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.usecase.LoadNpsTSHDUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.model.toUI

internal class DefaultNpsTSHDComponent(
    ctx: ComponentContext,
) : DefaultBaseComponent<NpsTSHDComponent.Intent, NpsTSHDComponent.State, NpsTSHDComponent.Effect>(ctx, NpsTSHDComponent.State.Loading), NpsTSHDComponent {

    private val loadUseCase: LoadNpsTSHDUseCase by scope.inject()

    init {
        // isOneTime = false repeats the load on every resume, not only the first, so returning to
        // the screen refetches.
        doOnResume(isOneTime = false) { loadWidget() }
    }

    fun loadWidget() {
        // Resetting to Loading before launching shows progress during a refresh, replacing any
        // earlier Content, Empty or Error.
        updateState { NpsTSHDComponent.State.Loading }
        launch {
            val data = loadUseCase()
            updateState { NpsTSHDComponent.State.Content(data.toUI()) }
        }
    }

    override fun handleIntent(intent: NpsTSHDComponent.Intent) = when (intent) {
        NpsTSHDComponent.Intent.RefreshClicked -> loadWidget()
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { NpsTSHDComponent.State.Empty }
        } else {
            updateState { NpsTSHDComponent.State.Error }
        }
    }
}
