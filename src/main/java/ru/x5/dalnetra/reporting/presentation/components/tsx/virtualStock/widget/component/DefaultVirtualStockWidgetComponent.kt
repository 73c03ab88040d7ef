/*
 * Drives the virtual stock widget: every lifecycle resume and every refresh intent run the same
 * load. The load switches the state to Loading, calls the load use case in a coroutine and
 * publishes Content with three rounded, signed money sums plus the update time. The use case is
 * resolved lazily from scope on the first load. Exceptions handled in onException become Empty
 * when widgetEmptyData recognises them and Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.usecase.LoadVirtualStockWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.model.VirtualStockWidgetUi

class DefaultVirtualStockWidgetComponent(componentContext: ComponentContext) :
    DefaultBaseComponent<VirtualStockWidgetComponent.Intent, VirtualStockWidgetComponent.State, VirtualStockWidgetComponent.Effect>(
        componentContext,
        VirtualStockWidgetComponent.State.Loading
    ), VirtualStockWidgetComponent
{
    private val loadVirtualStockUseCase: LoadVirtualStockWidgetUseCase by lazy { scope.get() }

    init {
        // doOnResume fires on every resume, not only the first, so coming back to the screen
        // reloads the data.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Resetting to Loading first means a refresh from Content or Error shows progress until
        // the new result or failure arrives.
        updateState { VirtualStockWidgetComponent.State.Loading }
        launch {
            val data = loadVirtualStockUseCase()
            updateState {
                VirtualStockWidgetComponent.State.Content(
                    VirtualStockWidgetUi(
                        data.virtualSum.toUiRounded().toMoneyWithSign(),
                        data.frovSum.toUiRounded().toMoneyWithSign(),
                        data.freshSum.toUiRounded().toMoneyWithSign(),
                        data.updatedAt.toUiWithTime()
                    )
                )
            }
        }
    }

    override fun handleIntent(intent: VirtualStockWidgetComponent.Intent) {
        when(intent) {
            VirtualStockWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // A no-data failure is told apart from other failures, so the widget can show an empty
        // state instead of an error.
        if (exception.widgetEmptyData()) {
            updateState { VirtualStockWidgetComponent.State.Empty }
        } else {
            updateState { VirtualStockWidgetComponent.State.Error }
        }
    }
}
