/*
 * Loads and shows a previous-month widget: on each resume, and on a Refresh intent, handleInit
 * sets Loading, calls the injected use case in a coroutine and publishes its mapped result as
 * Content. onException turns an exception into Empty when widgetEmptyData() holds for it, and into
 * Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.LoadEbitdarPreviousMonthTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.mapper.toWidgetUi

internal class DefaultEbitdarPreviousMonthTS5Component(
    componentContext: ComponentContext
) : DefaultBaseComponent<EbitdarPreviousMonthTS5Component.Intent, EbitdarPreviousMonthTS5Component.State, EbitdarPreviousMonthTS5Component.Effect>(
    componentContext = componentContext,
    initialState = EbitdarPreviousMonthTS5Component.State.Loading
), EbitdarPreviousMonthTS5Component {

    private val loadWidgetUseCase: LoadEbitdarPreviousMonthTS5UseCase by scope.inject()

    init {
        // Runs on every resume, not just the first, so returning to the screen reloads the data.
        doOnResume { handleInit() }
    }

    fun handleInit() {
        // Set before launching so the widget shows Loading while the call runs, including on a
        // refresh from Content, Empty or Error.
        updateState { EbitdarPreviousMonthTS5Component.State.Loading }
        launch {
            val response = loadWidgetUseCase()
            updateState { EbitdarPreviousMonthTS5Component.State.Content(response.toWidgetUi()) }
        }
    }

    override fun handleIntent(intent: EbitdarPreviousMonthTS5Component.Intent) {
        when (intent) {
            EbitdarPreviousMonthTS5Component.Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Lets the "no data" case show as Empty instead of Error.
        if (exception.widgetEmptyData()) {
            updateState { EbitdarPreviousMonthTS5Component.State.Empty }
        } else {
            updateState { EbitdarPreviousMonthTS5Component.State.Error }
        }
    }
}
