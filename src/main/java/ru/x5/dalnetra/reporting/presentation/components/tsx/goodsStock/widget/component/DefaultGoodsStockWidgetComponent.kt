/*
 * Drives the goods stock widget: on every lifecycle resume and on each refresh intent it shows
 * Loading, fetches stock through the injected use case and replaces the state with Content.
 * Exceptions passed to onException become Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.usecase.LoadGoodsStockUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model.toUiData

class DefaultGoodsStockWidgetComponent(componentContext: ComponentContext) :
    DefaultBaseComponent<GoodsStockIntent, GoodsStockState, GoodsStockEffect>(
        componentContext,
        GoodsStockState(),
    ),
    GoodsStockWidgetComponent {

    private val loadGoodsStockUseCase: LoadGoodsStockUseCase by scope.inject()

    init {
        // doOnResume fires on each resume, not just the first, so returning to the screen reloads
        // the data.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Loading is set before the request starts, so a refresh from Content or Error shows
        // progress at once.
        updateState { state ->
            state.copy(widgetState = GoodsStockWidgetState.Loading)
        }
        launch {
            val response = loadGoodsStockUseCase()
            updateState { state ->
                state.copy(
                    widgetState = GoodsStockWidgetState.Content(
                        response.toUiData()
                    )
                )
            }
        }
    }

    override fun handleIntent(intent: GoodsStockIntent) {
        when (intent) {
            GoodsStockIntent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Exceptions that widgetEmptyData recognises turn into the Empty state, and any other
        // exception becomes Error.
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = GoodsStockWidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = GoodsStockWidgetState.Error) }
        }
    }
}
