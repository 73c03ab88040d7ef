/*
 * Holds the online sales widget's state, starting in Loading. Each lifecycle resume and each
 * RefreshClicked intent runs loadWidget, which shows Loading, calls the injected use case in a
 * coroutine and turns the result into Content. onException maps an exception to Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.usecase.LoadOnlineSalesWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model.toUiModel

class DefaultOnlineSalesComponent(ctx: ComponentContext) :
    DefaultBaseComponent<OnlineSalesComponent.Intent, OnlineSalesComponent.State, OnlineSalesComponent.Effect>(
        ctx,
        OnlineSalesComponent.State.Loading
    ), OnlineSalesComponent {

    private val loadUseCase: LoadOnlineSalesWidgetUseCase by scope.inject()

    init {
        // Essenty runs this callback on every resume, not only the first, so the widget reloads
        // each time it comes back to the foreground.
        doOnResume {
            loadWidget()
        }
    }

    fun loadWidget() {
        // Setting Loading first replaces any earlier Content, Empty or Error while the new request
        // runs.
        updateState { OnlineSalesComponent.State.Loading }
        launch {
            val data = loadUseCase.invoke()
            updateState { OnlineSalesComponent.State.Content(data.toUiModel()) }
        }
    }

    override fun handleIntent(intent: OnlineSalesComponent.Intent) {
        when (intent) {
            OnlineSalesComponent.Intent.RefreshClicked -> {
                loadWidget()
            }
        }
    }

    override fun onException(exception: Exception) {
        // Exceptions that widgetEmptyData() accepts show the Empty state instead of Error.
        if (exception.widgetEmptyData()) {
            updateState { OnlineSalesComponent.State.Empty }
        } else {
            updateState { OnlineSalesComponent.State.Error }
        }
    }
}
