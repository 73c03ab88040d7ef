/*
 * Drives the SRTO widget's state. Each resume and each Refresh intent runs handleInit, which first
 * shows Loading and then launches the use case. The result is wrapped by SrtoWidgetUIMapper into
 * Content. Failures reaching onException become Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.usecase.LoadSrtoWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.mapper.SrtoWidgetUIMapper

internal class DefaultSrtoComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<SrtoComponent.Intent, SrtoComponent.State, SrtoComponent.Effect>(
    componentContext = componentContext,
    initialState = SrtoComponent.State.Loading
), SrtoComponent {

    //region OTHER block
    val loadWidgetUseCase: LoadSrtoWidgetUseCase by scope.inject()

    init {
        // While this stays false, the callback is never removed, so every resume reloads the
        // widget.
        val isOneTime = false
        // Reload the widget every time the component is resumed
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onResume() {
                // Unsubscribing before handleInit still lets the current resume load once.
                if (isOneTime) lifecycle.unsubscribe(this)
                handleInit()
            }
        })
    }

    /**
     * Loading is set before the launch, so a reload from Content or Error shows the spinner until
     * the use case returns.
     */
    private fun handleInit() {
        updateState { SrtoComponent.State.Loading }
        launch {
            val data = loadWidgetUseCase()
            updateState { SrtoComponent.State.Content(SrtoWidgetUIMapper(data)) }
        }
    }
    //endregion OTHER block

    //region INTENTS block
    override fun handleIntent(intent: SrtoComponent.Intent) {
        when (intent) {
            SrtoComponent.Intent.Refresh -> {
                handleInit()
            }
        }
    }

    /**
     * Empty is chosen only when widgetEmptyData reports true for the exception. Any other
     * exception leaves the widget in Error.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { SrtoComponent.State.Empty }
        } else updateState { SrtoComponent.State.Error }
    }
    //endregion INTENTS block
}
