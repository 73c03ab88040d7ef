/*
 * Drives the widget's state. Every lifecycle resume and every refresh click reloads data through
 * the use case, showing Loading first and then Content with the mapped result. Failures reported
 * to onException become Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.usecase.LoadTwoPiTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component.Effect
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component.State
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.mapper.toWidgetUi

class DefaultTwoPiTS5Component(
    componentContext: ComponentContext,
) : TwoPiTS5Component,
    DefaultBaseComponent<Intent, State, Effect>(
        componentContext = componentContext,
        initialState = State.Loading,
    ) {
    val loadWidgetUseCase: LoadTwoPiTS5UseCase by scope.inject()

    init {
        // Tied to resume rather than creation, so returning to the screen fetches fresh data each
        // time.
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Set before launching so that a refresh after Content or Error shows the loader again.
        updateState { State.Loading }
        launch {
            loadWidgetUseCase().let { response ->
                updateState { State.Content(response.toWidgetUi()) }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData separates a no-data failure, shown as Empty, from any other exception,
        // shown as Error.
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }
}
