package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.content

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.component.RtoDailyWidgetTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetUitItem
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import kotlin.random.Random
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.WidgetColorStates
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByBool
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByState
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_remaining_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_widget_subTitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline

/**
 * Shows the highlighted and plain content, the placeholder-text case and Loading together, so each
 * rendering can be checked in one preview.
 */
@Preview
@Composable
private fun RtoDailyWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The callbacks are empty because the preview only renders and never reacts to input.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    salesToday = "4579456.5",
                    plan = "34566.6",
                    remainPct = "45.2",
                    remainRub = "56433455.2",
                    updatedAt = "14 сентября, 15:44",
                    planCompleted = true,
                )
            ),
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )

        // Same values as above with highlight off, so the two renderings can be compared directly.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    salesToday = "4579456.5",
                    plan = "34566.6",
                    remainPct = "45.2",
                    remainRub = "56433455.2",
                    updatedAt = "14 сентября, 15:44",
                    planCompleted = false,
                )
            ),
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )

        // The figures are display strings, so placeholder text must fit the same slots as
        // formatted numbers.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    salesToday = "н/д",
                    plan = "н/д",
                    remainPct = "н/д",
                    remainRub = "н/д",
                    updatedAt = "14 сентября, 15:44",
                    planCompleted = false,
                )
            ),
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )

        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Loading,
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )
    }
}

@Composable
fun RtoDailyWidgetTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        val state = uiState.value

        // Keyed on the component so the same lambda is reused across recompositions, and a new one
        // is made only when the component instance changes; it feeds the Error state's retry.
        val onRefreshClick = remember(this@Content) {
            { postIntent(RtoDailyWidgetTS5Component.Intent.RefreshClicked) }
        }

        RtoDailyWidgetComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = onRefreshClick,
        )
    }
}

@Composable
internal fun RtoDailyWidgetComponentContent(
    state: RtoDailyWidgetTS5Component.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    val widgetTitle = stringResource(Res.string.rto_daily_ts5_widget_title)
    // The `when` covers every State, so adding a State requires a branch here before this
    // compiles.
    val widgetState = when (state) {
        // This placeholder layout mirrors the Content layout: one headline and two smaller text
        // lines.
        RtoDailyWidgetTS5Component.State.Loading -> HaloStatisticWidgetState.Loading(
            placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL,
        )
        RtoDailyWidgetTS5Component.State.Error -> HaloStatisticWidgetState.Error(
            onRefresh = onRefreshClick,
        )
        RtoDailyWidgetTS5Component.State.Empty -> HaloStatisticWidgetState.Empty()
        is RtoDailyWidgetTS5Component.State.Content -> {
            // "н/д" means the sales value is unavailable, so neutral colors are used
            val colors = if (state.data.salesToday != "\u043d/\u0434") {
                // `planCompleted` decides the palette only when a sales value is present;
                // otherwise the colors stay neutral whatever `planCompleted` holds.
                getWidgetColorsByBool(state.data.planCompleted)
            } else getWidgetColorsByState(WidgetColorStates.Neutral)

            // The headline, details button and gradient all take their colors from the same
            // `colors` set, so they always match.
            HaloStatisticWidgetState.Success(
                subtitle = stringResource(Res.string.rto_daily_ts5_widget_subTitle),
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(navigateToDetails, colors.detailsButton),
                gradientColor = colors.gradient,
                content = {
                    HaloStatisticHeadline(
                        mainText = state.data.salesToday,
                        mainTextColor = colors.main,
                    )

                    Text(
                        modifier = Modifier.testTag("RtoDaily_Plan_RTO"),
                        text = stringResource(
                            Res.string.rto_daily_ts5_plan, state.data.plan
                        ),
                    )

                    Text(
                        modifier = Modifier.testTag("RtoDaily_Left_RTO"),
                        text = stringResource(
                            Res.string.rto_daily_ts5_remaining_value, state.data.remainPct, state.data.remainRub
                        ),
                    )
                },
            )
        }
    }

    // The title is shown in every state, including Loading, Error and Empty.
    HaloStatisticWidget(
        title = widgetTitle,
        modifier = modifier,
        state = widgetState,
    )
}

/**
 * `Random.nextBoolean()` means each preview render may show either the completed or the
 * not-completed palette.
 */
@Preview
@Composable
private fun RtoDailyWidgetContentPreview() {
    HaloThemeFlowColumnPreview {
        // All values are passed as ready-made strings, so this widget does no number formatting of
        // its own.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                RtoDailyTS5WidgetUitItem(
                    salesToday = "180 520",
                    planCompleted = Random.nextBoolean(),
                    plan = "180 520",
                    remainPct = "50.0 %",
                    remainRub = "50 000 ₽",
                ),
            ),
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
