/*
 * Drives the bakery widget through its states. It starts in Loading. On every lifecycle resume and
 * every refresh click it sets Loading again, then launches the week-loading use case and maps the
 * result into Content. Exceptions that reach onException become Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.usecase.LoadBakeryWeekUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model.toUI

class DefaultBakeryWidgetComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<BakeryWidgetComponent.Intent, BakeryWidgetComponent.State, BakeryWidgetComponent.Effect>(
    componentContext,
    BakeryWidgetComponent.State.Loading
), BakeryWidgetComponent {

    private val loadBakeryWeekUseCase: LoadBakeryWeekUseCase by scope.inject()

    /**
     * widgetEmptyData() picks Empty for exceptions that signal "no data" and Error for everything
     * else.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { BakeryWidgetComponent.State.Empty }
        } else {
            updateState { BakeryWidgetComponent.State.Error }
        }
    }

    init {
        // doOnResume fires on each resume, not only the first, so returning to the screen reloads
        // the data.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    override fun handleIntent(intent: BakeryWidgetComponent.Intent) {
        when (intent) {
            BakeryWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    private fun handleInit() {
        // Set before launching, so a repeated refresh shows Loading again until the new result or
        // exception arrives.
        updateState { BakeryWidgetComponent.State.Loading }
        launch {
            val data = loadBakeryWeekUseCase()
            // Reached only when the use case returns without throwing.
            updateState { BakeryWidgetComponent.State.Content(ui = data.toUI()) }
        }
    }
}
