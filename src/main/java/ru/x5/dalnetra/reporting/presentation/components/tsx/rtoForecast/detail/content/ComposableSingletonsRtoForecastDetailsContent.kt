/*
 * Renders RtoForecastDetailsComponentContent in three fixed states (loaded with hard-coded data,
 * loading, and error). Each state is stored as a composable lambda that wraps the content in a
 * top-start aligned Box with the theme surface background. The three lambdas differ only in the
 * RtoForecastDetailState they build. The other arguments are the same in all three: no-op
 * callbacks, a true flag and WidgetType.RTO_FORECAST_TSX. Nothing is shared between the lambdas,
 * and none of them reads outside state, so each can be invoked on its own in any order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastTableUIState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastWidgetUIState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailWidgetUIData

/**
 * Holding the lambdas in vals of an object means each one is created once and the same instance is
 * reused on every access.
 */
object ComposableSingletonsRtoForecastDetailsContent {
    /**
     * Builds a full Content state for both the widget and the table, so the layout is exercised
     * with every section filled.
     */
    val lambdaDetailsLoaded: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(HaloTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // The table holds two top-level rows. Each row has nine equal 10.0f values and one
            // child row whose own child list is empty. This makes the hierarchy exactly two levels
            // deep, so nested rows are drawn without any deeper recursion.
            val state = RtoForecastDetailState(
                RtoForecastWidgetUIState.Content(
                    RtoForecastTSXDetailWidgetUIData(
                        "Январь",
                        5555.toUi(),
                        125.toUi(),
                        25125.0f.toUi(),
                        25.toUi(),
                        34.toUi(),
                        35.toUi(),
                        "12:33"
                    )
                ),
                RtoForecastTableUIState.Content(
                    listOf(
                        RtoForecastTSXDetailTableModel(
                            "Item 1",
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            listOf(
                                RtoForecastTSXDetailTableModel(
                                    "Item 1",
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    emptyList()
                                )
                            )
                        ),
                        RtoForecastTSXDetailTableModel(
                            "Item 2",
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            10.0f.toUi(),
                            listOf(
                                RtoForecastTSXDetailTableModel(
                                    "Item 1",
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    10.0f.toUi(),
                                    emptyList()
                                )
                            )
                        )
                    )
                )
            )
            // The arguments are positional, so their order must match the parameter order of
            // RtoForecastDetailsComponentContent. The six empty lambdas fill function-typed
            // parameters, which means any interaction triggers nothing.
            RtoForecastDetailsComponentContent(
                state,
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                true,
                WidgetType.RTO_FORECAST_TSX
            )
        }
    }

    /**
     * Shows the widget in its Loading state without any data.
     */
    val lambdaDetailsLoading: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(HaloTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the widget state is passed here. This compiles only because the constructor
            // supplies defaults for its remaining parameters, so whatever the table shows comes
            // from those defaults.
            val state = RtoForecastDetailState(
                RtoForecastWidgetUIState.Loading
            )
            // This call is kept identical to the loaded case, so the only thing that differs
            // between the renderings is the state.
            RtoForecastDetailsComponentContent(
                state,
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                true,
                WidgetType.RTO_FORECAST_TSX
            )
        }
    }

    /**
     * Shows the widget in its Error state, built the same way as the loading case.
     */
    val lambdaDetailsError: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(HaloTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // As in the loading case, the table state comes from the constructor defaults rather
            // than being set here.
            val state = RtoForecastDetailState(
                RtoForecastWidgetUIState.Error
            )
            // The call matches the other two cases argument for argument, so only the widget state
            // changes between the three renderings.
            RtoForecastDetailsComponentContent(
                state,
                Modifier,
                {},
                {},
                {},
                {},
                {},
                {},
                true,
                WidgetType.RTO_FORECAST_TSX
            )
        }
    }

}
