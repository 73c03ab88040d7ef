/*
 * Drives the daily widget from Loading to Content. On each lifecycle resume and on a refresh
 * intent, it sets Loading, runs the injected load use case in a coroutine and maps the result into
 * formatted display values. onException turns a failure into Empty when widgetEmptyData() accepts
 * the exception, and into Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.isGreaterOrEqualTo
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.usecase.LoadRtoDailyTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetUitItem

class DefaultRtoDailyWidgetTS5Component(
    componentContext: ComponentContext,
) : DefaultBaseComponent<RtoDailyWidgetTS5Component.Intent, RtoDailyWidgetTS5Component.State, RtoDailyWidgetTS5Component.Effect>(
    componentContext,
    RtoDailyWidgetTS5Component.State.Loading,
), RtoDailyWidgetTS5Component {

    /**
     * Resolved through the component scope's inject delegate instead of being passed to the
     * constructor.
     */
    private val loadRtoDailyUseCase: LoadRtoDailyTS5UseCase by scope.inject()

    init {
        // Reload the widget every time the component is resumed
        doOnResume {
            handleInit()
        }
    }


    /**
     * Every call resets to Loading before launching, so a refresh shows loading again even from
     * Content or Error. Overlapping calls each start their own load.
     */
    internal fun handleInit() {
        updateState { RtoDailyWidgetTS5Component.State.Loading }

        launch {
            // If this throws, the Content update below never runs.
            val rtoDaily = loadRtoDailyUseCase()
            updateState {
                RtoDailyWidgetTS5Component.State.Content(
                    data = RtoDailyTS5WidgetUitItem(
                        salesToday = rtoDaily.salesToday.toUiRounded().toMoneyWithSign(),
                        plan = rtoDaily.plan.toUiRounded().toMoneyWithSign(),
                        remainPct = rtoDaily.remainPct.toUiRounded().toPercentageWithSign(),
                        remainRub = rtoDaily.remainRub.toUiRounded().toMoneyWithSign(),
                        updatedAt = rtoDaily.updatedAt.toUiWithTime(),
                        planCompleted = rtoDaily.salesToday isGreaterOrEqualTo rtoDaily.plan,
                    )
                )
            }
        }
    }

    override fun handleIntent(intent: RtoDailyWidgetTS5Component.Intent) {
        when (intent) {
            RtoDailyWidgetTS5Component.Intent.RefreshClicked -> {
                // Refresh reuses the same path as resume.
                handleInit()
            }
        }
    }

    override fun onException(exception: Exception) {
        when {
            // The empty-data check runs first, so such exceptions never show as Error.
            exception.widgetEmptyData() -> updateState { RtoDailyWidgetTS5Component.State.Empty }

            else -> {
                updateState { RtoDailyWidgetTS5Component.State.Error }
            }
        }
    }

}
