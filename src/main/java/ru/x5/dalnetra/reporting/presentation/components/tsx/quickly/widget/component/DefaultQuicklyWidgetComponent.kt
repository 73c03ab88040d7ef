/*
 * Drives a widget that loads one metrics entity and shows it as a Loading, Content, Empty or Error
 * state. Every lifecycle resume and every refresh intent goes through handleInit. handleInit sets
 * Loading, launches the use case and maps the entity's fields to display strings. onException
 * chooses Empty or Error based on the exception it receives.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toLimitedDigitsAfterComma
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiMinutesSeconds
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.usecase.LoadQuicklyUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import kotlin.LazyThreadSafetyMode

class DefaultQuicklyWidgetComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<QuicklyWidgetComponent.Intent, QuicklyWidgetComponent.State, QuicklyWidgetComponent.Effect>(
    componentContext, QuicklyWidgetComponent.State.Loading
), QuicklyWidgetComponent {

    /**
     * Resolved from scope on first use, and synchronized so that concurrent first accesses get a
     * single instance.
     */
    private val loadQuicklyUseCase: LoadQuicklyUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    init {
        // Runs on each resume, not only the first, so returning to the screen reloads the data.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    override fun handleIntent(intent: QuicklyWidgetComponent.Intent) {
        when (intent) {
            QuicklyWidgetComponent.Intent.RefreshClicked -> {
                handleInit()
            }
        }
    }

    private fun handleInit() {
        // Set before launching so that loading shows during both the first load and a refresh,
        // replacing any earlier Content, Empty or Error.
        updateState { QuicklyWidgetComponent.State.Loading }

        launch {
            val entity = loadQuicklyUseCase()
            updateState {
                // defectRate is formatted, cut to two digits after the comma, and then given a
                // percent sign, in that order.
                QuicklyWidgetComponent.State.Content(
                    ordersCount = entity.ordersCount.toUi(),
                    month = entity.month.toUi(),
                    pickingSpeed = entity.pickingSpeed.toUiMinutesSeconds(),
                    defectRate = entity.defectRate.toUi().toLimitedDigitsAfterComma(2).toPercentageWithSign(),
                )
            }
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData decides whether the failure means there is no data, which shows Empty
        // instead of the general Error.
        if (exception.widgetEmptyData()) {
            updateState { QuicklyWidgetComponent.State.Empty }
        } else {
            updateState { QuicklyWidgetComponent.State.Error }
        }
    }
}
