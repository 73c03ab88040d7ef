/*
 * Loads share-cafe widget data each time the component resumes or the user asks for a refresh, and
 * exposes it as a Loading, Content, EmptyData or Error state. Each load first shows Loading and
 * cancels any load still running. It then calls the use case and maps the returned model into a
 * ShareCafeWidgetUitItem. onException sorts exceptions into the empty or error state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component.ShareCafeWidgetComponent.State
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.model.ShareCafeModel
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.usecase.LoadShareCafeUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.model.ShareCafeWidgetUitItem

class DefaultShareCafeWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<ShareCafeWidgetComponent.Intent, ShareCafeWidgetComponent.State, ShareCafeWidgetComponent.Effect>(
    componentContext,
    initialState = ShareCafeWidgetComponent.State.Loading
), ShareCafeWidgetComponent {

    /**
     * Resolved lazily through scope.inject() on first access rather than at construction.
     */
    private val loadShareCafeUseCase: LoadShareCafeUseCase by scope.inject()

    /**
     * Tracks the running load so the next one can cancel it, and stays null until the first
     * resume.
     */
    private var loadJob: Job? = null

    init {
        // Fires on every resume, not only the first, so coming back to the screen reloads the
        // widget.
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        updateState { State.Loading }
        // Cancelling first keeps a slower earlier load from overwriting the state set by a newer
        // one.
        loadJob?.cancel()
        loadJob = launch {
            val data: ShareCafeModel = loadShareCafeUseCase()
            updateState {

                State.Content(
                    data = ShareCafeWidgetUitItem(
                        primaryText = data.primaryText.toUi(),
                        primaryTextColor = data.primaryTextColor.toUi(),
                        widgetColor = data.widgetColor.toUi(),
                        prevPct = data.prevPct.toUi(),
                        isHaveDetail = data.isHaveDetail ?: false,
                        period = data.period.toUi()
                    )
                )
            }
        }
    }

    override fun handleIntent(intent: ShareCafeWidgetComponent.Intent) {
        when (intent) {
            ShareCafeWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData separates an absence of data from a real failure, and either branch
        // replaces whatever content was shown.
        if (exception.widgetEmptyData()) {
            updateState { State.EmptyData }
        } else {
            updateState { State.Error }
        }
    }
}
