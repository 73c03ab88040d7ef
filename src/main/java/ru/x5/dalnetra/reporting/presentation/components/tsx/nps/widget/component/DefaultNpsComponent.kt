/*
 * Keeps an NPS widget's screen state. Each resume and each Refresh intent sets Loading, then loads
 * data through the injected use case in a coroutine and publishes it as Content. onException turns
 * an exception into Empty when widgetEmptyData reports it, otherwise into Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.npc.LoadNpcUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.model.toUi

class DefaultNpsComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<NpsComponent.Intent, NpsComponent.State, NpsComponent.Effect>(
    componentContext = componentContext,
    initialState = NpsComponent.State.Loading
), NpsComponent {
    val loadNpcUseCase: LoadNpcUseCase by scope.inject()

    init {
        // With isOneTime = false the callback runs on every resume, so coming back to the screen
        // reloads the data.
        lifecycle.doOnResume(isOneTime = false) { handleInit() }
    }

    private fun handleInit() {
        // Resetting to Loading first means a refresh after Content, Empty or Error shows loading
        // again.
        updateState { NpsComponent.State.Loading }

        launch {
            val data = loadNpcUseCase.invoke()
            updateState { NpsComponent.State.Content(data.toUi()) }
        }
    }

    override fun handleIntent(intent: NpsComponent.Intent) = when (intent) {
        NpsComponent.Intent.Refresh -> handleInit()
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) updateState { NpsComponent.State.Empty }
        else updateState { NpsComponent.State.Error }
    }
}
