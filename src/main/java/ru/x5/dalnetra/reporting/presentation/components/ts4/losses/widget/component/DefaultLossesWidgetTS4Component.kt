/*
 * Loads the losses widget data and exposes it as one of four states: Loading, Content, EmptyData
 * or Error. Each resume and each refresh intent runs handleInit. handleInit sets Loading, then
 * calls the use case in a coroutine and maps its result with toUI into Content. onException picks
 * EmptyData when widgetEmptyData is true for the exception, and Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.usecase.LoadLossesTSHDWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.mapper.toUI

class DefaultLossesWidgetTS4Component(
    componentContext: ComponentContext,
) : LossesWidgetTS4Component,
    DefaultBaseComponent<LossesWidgetTS4Component.Intent, LossesWidgetTS4Component.State, LossesWidgetTS4Component.Effect>(
        componentContext = componentContext,
        initialState = LossesWidgetTS4Component.State.Loading
    ) {

    private val loadLossesTSHDWidgetUseCase: LoadLossesTSHDWidgetUseCase by inject()

    init {
        // Reloads on every resume, not only on creation, so returning to the screen fetches fresh
        // data.
        doOnResume(block = ::handleInit)
    }

    private fun handleInit() {
        // Resets to Loading first, so a refresh started from Content or Error shows progress
        // again.
        updateState { LossesWidgetTS4Component.State.Loading }
        launch {
            val widgetData = loadLossesTSHDWidgetUseCase.invoke()

            updateState {
                LossesWidgetTS4Component.State.Content(widgetData.toUI())
            }
        }
    }

    override fun handleIntent(intent: LossesWidgetTS4Component.Intent) {
        when (intent) {
            // A refresh takes the same load path as a resume.
            LossesWidgetTS4Component.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { LossesWidgetTS4Component.State.EmptyData }
        } else {
            updateState { LossesWidgetTS4Component.State.Error }
        }
    }
}
