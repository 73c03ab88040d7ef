/*
 * Loads the defect-rate widget data through LoadDefectRateUseCase and maps it into the Loading,
 * Content, Empty or Error state. Each resume and each RefreshClicked intent runs handleInit, which
 * sets Loading and then starts a coroutine that fetches the data and turns its fields into display
 * strings and indicator colors. onException replaces the state with Empty when widgetEmptyData
 * matches the exception, and with Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toMinute
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.usecase.LoadDefectRateUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.common.indicatorCycleTimeColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.common.indicatorHotLinePrcColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.model.DefectRateWidgetUiItem

class DefaultDefectRateWidgetComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<
        DefectRateWidgetComponent.Intent,
        DefectRateWidgetComponent.State,
        DefectRateWidgetComponent.Effect
        >(
    componentContext, DefectRateWidgetComponent.State.Loading
), DefectRateWidgetComponent {

    // The use case is resolved lazily from the component's scope on first access, which is the
    // first handleInit call.
    private val loadRtoDailyUseCase: LoadDefectRateUseCase by scope.inject()

    init {
        // Reload the widget data every time the component is resumed
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Loading is set before the launch, so a refresh clears any Content, Empty or Error from
        // an earlier load while the new request runs.
        updateState { DefectRateWidgetComponent.State.Loading }
        launch {
            val data = loadRtoDailyUseCase.invoke()
            updateState {
                // Percentages go through toUiCompact and then toPercentageWithSign, and cycleTime
                // through toUiCompact and then toMinute. Both colors are computed from the raw
                // values rather than from the formatted strings.
                DefectRateWidgetComponent.State.Content(
                    data = DefectRateWidgetUiItem(
                        actualDate = data.actualDate.toUi(),
                        defectRate = data.defectRate.toUiCompact().toPercentageWithSign(),
                        cycleTime = data.cycleTime.toUiCompact().toMinute(),
                        cycleTimeColor = indicatorCycleTimeColor(data.cycleTime),
                        hotLinePrc = data.hotLinePrc.toUiCompact().toPercentageWithSign(),
                        hotLinePrcFlag = data.hotLinePrcFlag,
                        hotLinePrcColor = indicatorHotLinePrcColor(data.hotLinePrc)
                    )
                )
            }
        }
    }

    // RefreshClicked is the only intent, and it reruns the same load path as a resume.
    override fun handleIntent(intent: DefectRateWidgetComponent.Intent) {
        when (intent) {
            DefectRateWidgetComponent.Intent.RefreshClicked -> {
                handleInit()
            }
        }
    }

    // No earlier data is kept, so any exception replaces Content with Empty or Error.
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { DefectRateWidgetComponent.State.Empty }
        } else {
            updateState { DefectRateWidgetComponent.State.Error }
        }
    }
}
