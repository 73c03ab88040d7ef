/*
 * Runs the widget as an MVI component whose state is held by the base class and changed only
 * through updateState. Each resume and each RefreshClicked intent calls handleInit, which sets
 * Loading and then loads the totals in a coroutine. When the load finishes, it sets Content with
 * the formatted values. onException sets Empty when widgetEmptyData holds and Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiShortK
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.usecase.LoadGoodsWithoutMovementUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultGoodsWithoutMovementWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<GoodsWithoutMovementIntent, GoodsWithoutMovementState, GoodsWithoutMovementEffect>(
    componentContext = componentContext,
    initialState = GoodsWithoutMovementState(),
),
    GoodsWithoutMovementWidgetComponent {

    /**
     * The use case is taken from scope on first use, so the lookup waits until the first load.
     */
    private val loadGoodsWithoutMovementUseCase by lazy {
        scope.get<LoadGoodsWithoutMovementUseCase>()
    }

    init {
        // Reload the widget data every time the component is resumed
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onResume() {
                    handleInit()
                }
            },
        )
    }

    /**
     * Loading is set before the launch, so any old Content, Empty or Error state is replaced at
     * once while the load runs.
     */
    private fun handleInit() {
        updateState {
            it.copy(widgetState = GoodsWithoutMovementWidgetState.Loading)
        }
        launch {
            val goodsWithoutMovementData = loadGoodsWithoutMovementUseCase.invoke()
            updateState {
                // totalAll goes through the short form toUiShortK, while the three category totals
                // use toUi.
                it.copy(
                    widgetState = GoodsWithoutMovementWidgetState.Content,
                    totalAll = goodsWithoutMovementData.totalAll.toUiShortK(),
                    totalFresh = goodsWithoutMovementData.totalFresh.toUi(),
                    totalFood = goodsWithoutMovementData.totalFood.toUi(),
                    totalNonFood = goodsWithoutMovementData.totalNonFood.toUi(),
                )
            }
        }
    }

    override fun handleIntent(intent: GoodsWithoutMovementIntent) =
        when (intent) {
            GoodsWithoutMovementIntent.RefreshClicked -> handleInit()
        }

    /**
     * An empty-data error shows Empty rather than Error. Only widgetState changes, so the last
     * loaded totals stay in state in both cases.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState {
                it.copy(widgetState = GoodsWithoutMovementWidgetState.Empty)
            }
        } else {
            updateState {
                it.copy(widgetState = GoodsWithoutMovementWidgetState.Error)
            }
        }
    }
}
