/*
 * Drives the widget's screen state. It starts in Loading and fetches data through the use case
 * each time the lifecycle resumes or a Refresh intent arrives. A successful result is mapped with
 * toUi into Content, and a failure becomes Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.usecase.LoadEbitdarPrevTSXUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model.toUi

class DefaultEbitdarPrevTSXComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State.Loading
), EbitdarPrevTSXComponent {

    /**
     * Obtained through a delegate on the base component's scope rather than passed into the
     * constructor.
     */
    private val loadWidgetUseCase: LoadEbitdarPrevTSXUseCase by scope.inject()

    init {
        // This runs on every resume, not only the first, so returning to the screen reloads the
        // widget.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    fun handleInit() {
        // The state is reset before each request, so a refresh hides earlier Content, Empty or
        // Error behind the loading view.
        updateState { State.Loading }
        launch {
            loadWidgetUseCase().let { response ->
                updateState { State.Content(response.toUi()) }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: java.lang.Exception) {
        // Only failures that widgetEmptyData accepts show Empty. Every other exception leaves the
        // widget in Error until the next resume or Refresh.
        if (exception.widgetEmptyData())
            updateState { State.Empty }
        else
            updateState { State.Error }
    }
}
