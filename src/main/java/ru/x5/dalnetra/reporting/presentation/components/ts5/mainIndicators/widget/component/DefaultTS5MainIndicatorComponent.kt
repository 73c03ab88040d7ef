/*
 * Loads the main indicators whenever the component resumes or receives a Refresh intent, and shows
 * the one selected by indicatorType. handleInit sets Loading, then launches the use case and
 * passes its result to processSuccess. processSuccess turns a present indicator into Data, with a
 * formatted date, UI values, a signed week delta and a colour taken from the sign of weekDelta. A
 * null indicator becomes EmptyData. onException maps a reported exception to EmptyData or Error,
 * depending on widgetEmptyData().
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import kotlinx.datetime.format
import ru.x5.dalnetra.analytics.common.formatDDMonth
import ru.x5.dalnetra.analytics.common.noData.toPositiveSigned
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.WidgetColor
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.usecase.LoadMainIndicatorsUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

internal class DefaultTS5MainIndicatorComponent(
    componentContext: ComponentContext,
    private val indicatorType: TS5MainIndicatorType
) : TS5MainIndicatorComponent, DefaultBaseComponent<
    TS5MainIndicatorUIIntent,
    TS5MainIndicatorUIState,
    TS5MainIndicatorUIEffect>(componentContext, TS5MainIndicatorUIState.Loading) {

    /**
     * Obtained through the component scope's injection delegate and first read inside handleInit's
     * coroutine.
     */
    private val loadDataUseCase: LoadMainIndicatorsUseCase by scope.inject()

    init {
        // Runs on every resume, not just the first, so coming back to the widget reloads it and
        // shows Loading again.
        doOnResume { handleInit() }
    }

    internal fun handleInit() {
        // Loading is set before the coroutine starts, so a refresh replaces any stale Data,
        // EmptyData or Error at once.
        updateState { TS5MainIndicatorUIState.Loading }
        launch {
            // Nothing here catches a failure, so if the call throws, processSuccess is not reached
            // for that load.
            val data = loadDataUseCase()
            processSuccess(data)
        }
    }

    override fun handleIntent(intent: TS5MainIndicatorUIIntent) {
        when (intent) {
            TS5MainIndicatorUIIntent.Refresh -> handleInit()
        }
    }

    private fun processSuccess(data: MainIndicatorsDomainModel) {
        // Only the indicator matching this widget's type is taken from the shared result; the
        // other two are ignored.
        val indicator = when (indicatorType) {
            TS5MainIndicatorType.Traffic -> data.traffic
            TS5MainIndicatorType.AbgCheck -> data.avgCheck
            TS5MainIndicatorType.RTO -> data.turnOver
        }

        // A missing indicator is an ordinary empty case and is handled here, apart from the
        // exception path in onException.
        val state = if (indicator != null) {
            // previousValue is the week-ago value and delta is weekDelta; date stays null when the
            // indicator has no date.
            TS5MainIndicatorUIState.Data(
                date = indicator.date?.format(formatDDMonth()),
                currentValue = indicator.currentValue.toUi(),
                previousValue = indicator.weekAgoValue.toUi(),
                delta = indicator.weekDelta.toPositiveSigned(),
                widgetColor = getWidgetColor(indicatorType, indicator),
                mainIndicatorType = indicatorType
            )
        } else {
            TS5MainIndicatorUIState.EmptyData(indicatorType)
        }
        updateState { state }
    }

    /**
     * All three types currently derive the colour in the same way, from weekDelta.
     */
    private fun getWidgetColor(
        type: TS5MainIndicatorType,
        indicator: MainIndicatorDomainModel
    ): WidgetColor = when (type) {
        TS5MainIndicatorType.Traffic -> indicator.weekDelta.toWidgetColor()
        TS5MainIndicatorType.AbgCheck -> indicator.weekDelta.toWidgetColor()
        TS5MainIndicatorType.RTO -> indicator.weekDelta.toWidgetColor()
    }

    /**
     * For example, -0.5f gives Red and 2.3f gives Green, while null and 0f both give Grey; NaN
     * fails both comparisons and ends up Green.
     */
    private fun Float?.toWidgetColor(): WidgetColor {
        return if (this == null || this == 0f) {
            WidgetColor.Grey
        } else if (this < 0) {
            WidgetColor.Red
        } else {
            WidgetColor.Green
        }
    }

    /**
     * Both states carry indicatorType, so the empty and error states still know which indicator
     * they belong to.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { TS5MainIndicatorUIState.EmptyData(indicatorType) }
        } else {
            updateState { TS5MainIndicatorUIState.Error(indicatorType) }
        }
    }

}
