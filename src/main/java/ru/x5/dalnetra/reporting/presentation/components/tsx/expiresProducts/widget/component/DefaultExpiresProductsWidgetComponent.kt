/*
 * Holds the widget's state and loads its data. Each resume and each RefreshClicked intent calls
 * handleInit, which sets Loading, launches the injected use case and stores its mapped result as
 * Success. onException turns an exception into Empty when widgetEmptyData matches it, and into
 * Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.usecase.LoadExpiresProductsUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.mapper.toUI

class DefaultExpiresProductsWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<ExpiresProductsWidgetComponent.Intent, ExpiresProductsWidgetComponent.State, ExpiresProductsWidgetComponent.Effect>(
    componentContext = componentContext,
    initialState = ExpiresProductsWidgetComponent.State.Loading
), ExpiresProductsWidgetComponent {

    val loadUseCase: LoadExpiresProductsUseCase by inject()

    init {
        // This runs on every resume, not only the first one, so returning to the component reloads
        // the data.
        this.lifecycle.doOnResume {
            Logger.e { "ExpiresProductsWidgetComponent" }
            handleInit()
        }
    }

    override fun handleIntent(intent: ExpiresProductsWidgetComponent.Intent) {
        when (intent) {
            is ExpiresProductsWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    fun handleInit() {
        // Loading is set before the launch so that a refresh replaces any earlier Success, Empty
        // or Error state at once.
        updateState { ExpiresProductsWidgetComponent.State.Loading }
        launch {

            val response = loadUseCase()
            updateState {
                ExpiresProductsWidgetComponent.State.Success(ui = response.toUI())
            }
        }
    }

    override fun onException(exception: Exception) {
        when {
            // Empty data gets its own state, separate from Error.
            exception.widgetEmptyData() -> {
                updateState { ExpiresProductsWidgetComponent.State.Empty }
            }

            else -> updateState { ExpiresProductsWidgetComponent.State.Error }
        }
    }
}
