package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.RawIntBuilder
import ru.x5.dalnetra.analytics.common.noData.toUiName
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.LoadNpcTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultNpsTS5Component(
    componentContext: ComponentContext,
) : NpsTS5Component, DefaultBaseComponent<NpsTS5Component.Intent, NpsTS5Component.State, NpsTS5Component.Effect>(
    componentContext, NpsTS5Component.State.Loading
) {

    val loadWidgetUseCase: LoadNpcTS5UseCase by scope.inject()

    init {
        // Reloads on every resume, not only on first creation, so returning to the screen
        // refetches the data.
        doOnResume {
            handleInit()
        }
    }

    override fun handleIntent(intent: NpsTS5Component.Intent) {
        when (intent) {
            // Refresh takes the same path as resume: Loading first, then a new load.
            NpsTS5Component.Intent.RefreshClicked -> {
                handleInit()
            }
        }
    }

    private fun handleInit() {

        // Reset to Loading before the load starts so a refresh hides the previous content.
        updateState {
            NpsTS5Component.State.Loading
        }

        launch {
            val entity = loadWidgetUseCase.invoke()
            updateState {
                NpsTS5Component.State.Content(
                    monthName = RawIntBuilder(entity.index).toUi().addPercentageSign().build(),
                    index = entity.date.toUiName()
                )
            }
        }
    }

    override fun onException(exception: Exception) {
        // Exceptions recognised by widgetEmptyData() show Empty; any other exception shows Error.
        if (exception.widgetEmptyData()) {
            updateState { NpsTS5Component.State.Empty }
        } else updateState { NpsTS5Component.State.Error }
    }
}
