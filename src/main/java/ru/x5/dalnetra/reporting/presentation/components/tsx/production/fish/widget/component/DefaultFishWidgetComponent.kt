/*
 * Drives the fish widget through its states. Each resume or refresh click sets Loading, then runs
 * the injected use case in a coroutine and publishes the mapped result as Content. Exceptions
 * passed to onException are logged and turned into EmptyData or Error. The base class receives
 * Loading as the starting state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.usecase.LoadFishWidgetInfoUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.mapper.toUI

class DefaultFishWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<FishWidgetComponent.Intent, FishWidgetComponent.State, FishWidgetComponent.Effect>(
    componentContext,
    FishWidgetComponent.State.Loading
), FishWidgetComponent {

    /**
     * The use case is obtained by delegated injection from the component's scope rather than
     * passed in through the constructor.
     */
    private val loadFishUseCase by scope.inject<LoadFishWidgetInfoUseCase>()

    init {
        // Reload the widget every time the component is resumed
        doOnResume { handleInit() }
    }

    /**
     * Loading is set before launching, so a refresh from Content, Error or EmptyData shows
     * progress again. Each call launches a separate load, and nothing here cancels one that is
     * still running.
     */
    private fun handleInit() {
        updateState {
            FishWidgetComponent.State.Loading
        }

        launch {
            val data = loadFishUseCase.invoke()
            updateState {
                // The domain result is mapped with the detail screen's toUI mapper before it is
                // stored in the state.
                FishWidgetComponent.State.Content(data = data.toUI())
            }
        }
    }

    override fun handleIntent(intent: FishWidgetComponent.Intent) = when (intent) {
        FishWidgetComponent.Intent.RefreshClicked -> handleInit()
    }

    override fun onException(exception: Exception) {
        Logger.e("DefaultFishWidgetComponent $exception")
        // widgetEmptyData() decides whether the failure means there is nothing to show. Any other
        // exception ends in the Error state.
        if (exception.widgetEmptyData()) {
            updateState {
                FishWidgetComponent.State.EmptyData
            }
        } else {
            updateState {
                FishWidgetComponent.State.Error
            }
        }
    }
}
