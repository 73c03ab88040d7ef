/*
 * Keeps the poultry widget's state in step with loading its data: each resume and each refresh
 * intent set Loading, then run the load use case in a coroutine and map its result to Success.
 * onException maps an exception to Empty when widgetEmptyData() holds for it, and to Error
 * otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.usecase.LoadPoultryWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.toUI

class DefaultPoultryWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<PoultryWidgetComponent.Intent, PoultryWidgetComponent.State, PoultryWidgetComponent.Effect>(
    componentContext = componentContext,
    initialState = PoultryWidgetComponent.State.Loading
), PoultryWidgetComponent {

    /**
     * Delegated to scope.inject(), so the use case comes from the component's scope instead of the
     * constructor.
     */
    val loadUseCase: LoadPoultryWidgetUseCase by scope.inject()

    init {
        // Reload the widget every time the component is resumed
        doOnResume { handleInit() }
    }

    /**
     * Loading is set before the load starts, so a refresh from Success, Empty or Error shows
     * loading until a new result arrives.
     */
    fun handleInit() {
        updateState {
            PoultryWidgetComponent.State.Loading
        }

        // The load runs in a coroutine, so handleInit returns while the state is still Loading.
        launch {
            val data = loadUseCase()
            updateState {
                PoultryWidgetComponent.State.Success(ui = data.toUI())
            }
        }
    }

    override fun handleIntent(intent: PoultryWidgetComponent.Intent) {
        when (intent) {
            // A refresh reuses the resume path, so both run the same Loading-then-load sequence.
            PoultryWidgetComponent.Intent.RefreshClicked -> this@DefaultPoultryWidgetComponent.handleInit()
        }
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState {
                PoultryWidgetComponent.State.Empty
            }
        } else {
            updateState {
                PoultryWidgetComponent.State.Error
            }
        }
    }
}
