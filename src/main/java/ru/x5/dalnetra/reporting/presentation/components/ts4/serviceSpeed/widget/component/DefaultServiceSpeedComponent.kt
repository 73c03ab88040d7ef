/*
 * Loads service speed data for a widget and turns it into display strings held in the component
 * state. A load runs on every lifecycle resume and on each refresh intent. Each load first sets
 * Loading, then launches a coroutine that calls the use case and replaces the state with Content.
 * onException sets Empty when widgetEmptyData() holds for the exception, and Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import ru.x5.dalnetra.analytics.common.formatDDMonthWithRelativeDay
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.LoadServiceSpeedUseCase
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.ServiceSpeed
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultServiceSpeedComponent(componentContext: ComponentContext) :
    DefaultBaseComponent<ServiceSpeedComponent.Intent, ServiceSpeedComponent.State, ServiceSpeedComponent.Effect>(
        componentContext = componentContext,
        initialState = ServiceSpeedComponent.State.Loading
    ), ServiceSpeedComponent {

    /**
     * Resolved from the component's scope through property delegation, not passed in the
     * constructor.
     */
    private val loadWidgetUseCase: LoadServiceSpeedUseCase by scope.inject()

    init {
        // Registered on resume rather than on create, so returning to the screen reloads the data
        // each time.
        lifecycle.doOnResume { handleInit() }
    }

    fun handleInit() {
        // Resetting to Loading before the launch means a refresh replaces shown Content or Error
        // with the loading state until the new result arrives.
        updateState { ServiceSpeedComponent.State.Loading }
        launch {
            // Nullable numbers pass through toInt, which drops any fraction, before toUi formats
            // them; the progress value also gets a sign through toPercentageWithSign.
            loadWidgetUseCase.invoke().also { data: ServiceSpeed ->
                val dayDate = data.periodDate?.date?.minus(1, DateTimeUnit.DAY)
                val periodDate = dayDate?.formatDDMonthWithRelativeDay()

                updateState {
                    ServiceSpeedComponent.State.Content(
                        periodDate = data.metricDate.toUi(),
                        scanSpeed = data.scanSpeed?.toInt().toUi(),
                        scanSpeedPlan = data.scanSpeedPlan?.toInt().toUi(),
                        scanSpeedProgress = data.scanSpeedPct?.toInt().toUi().toPercentageWithSign(),
                    )
                }
            }
        }
    }

    override fun handleIntent(intent: ServiceSpeedComponent.Intent) {
        when (intent) {
            // A refresh takes exactly the same path as a resume.
            ServiceSpeedComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        when {
            // An exception that means the widget has no data gets its own Empty state instead of
            // the generic Error.
            exception.widgetEmptyData() -> updateState {
                ServiceSpeedComponent.State.Empty
            }

            else -> updateState { ServiceSpeedComponent.State.Error }
        }
    }
}
