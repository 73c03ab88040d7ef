/*
 * Drives the cooking widget by restarting a load on each lifecycle resume and on each refresh
 * intent, showing Loading and then Content with the use case result mapped to the UI model.
 * Exceptions given to onException are logged and become EmptyData or Error according to
 * widgetEmptyData().
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.usecase.LoadCookingWidgetInfoUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.mapper.toUI

class DefaultCookingWidgetComponent(componentContext: ComponentContext):
    DefaultBaseComponent<CookingWidgetComponent.Intent, CookingWidgetComponent.State, CookingWidgetComponent.Effect>(componentContext, CookingWidgetComponent.State.Loading),
    CookingWidgetComponent {

    private val loadCookingUseCase: LoadCookingWidgetInfoUseCase by inject()
    init {
        // Runs on every resume, not only the first, so coming back to the screen reloads the data.
        lifecycle.doOnResume { handleInit() }
    }

    private fun handleInit() {
        // Reset to Loading before the request, so a refresh replaces earlier Content or Error with
        // the loading state.
        updateState { CookingWidgetComponent.State.Loading }
        launch {
            val data = loadCookingUseCase()
            updateState { CookingWidgetComponent.State.Content(data.toUI()) }
        }
    }

    override fun handleIntent(intent: CookingWidgetComponent.Intent) {
        when (intent) {
            CookingWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        Logger.e("DefaultCookingWidgetComponent $exception")
        // Failures that widgetEmptyData() recognises end in EmptyData; every other exception ends
        // in Error.
        if (exception.widgetEmptyData()) {
            updateState { CookingWidgetComponent.State.EmptyData }
        } else {
            updateState { CookingWidgetComponent.State.Error }
        }
    }
}
