/*
 * Renders the service-speed statistics widget from the state of a ServiceSpeedComponent. The
 * public Content extension reads the component's current uiState value and passes it, with
 * callbacks, to a private stateless composable. That composable maps each State variant to a
 * HaloStatisticWidgetState and hands the result to HaloStatisticWidget. A refresh from the error
 * view posts RefreshClicked back to the component, and tapping loaded content calls
 * navigateToDetails.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.touchlab.kermit.Logger
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_metric
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_plan_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.component.ServiceSpeedComponent

@Composable
fun ServiceSpeedComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        val state = uiState.value

        // The refresh lambda uses the labelled this@Content so that postIntent goes to the
        // ServiceSpeedComponent receiver and not to any receiver the BaseComponentContent lambda
        // may bring in.
        ServiceSpeedComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { this@Content.postIntent(ServiceSpeedComponent.Intent.RefreshClicked) },
        )
    }
}

@Composable
private fun ServiceSpeedComponentContent(
    state: ServiceSpeedComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    val name = stringResource(Res.string.service_speed_widget_name)
    // Because this when is an expression, the compiler demands a branch for every State variant,
    // so a new variant must be mapped here before the code builds.
    val statisticWidgetState = when (state) {
        ServiceSpeedComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL,
        )
        // The retry lambda logs at error level before posting RefreshClicked through
        // onRefreshClick.
        ServiceSpeedComponent.State.Error -> HaloStatisticWidgetState.Error {
            Logger.e("onRefresh")
            onRefreshClick()
        }
        // Empty and Loading take no data from the state; only Content carries values into the
        // widget.
        ServiceSpeedComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        is ServiceSpeedComponent.State.Content -> HaloStatisticWidgetState.Success(
            state.periodDate,
            HaloStatisticWidgetState.Success.ClickSpecs(navigateToDetails, HaloTheme.colors.outlineVariant),
        ) {
            // scanSpeed is shown as the ready-made string from the state, with no formatting here.
            HaloStatisticHeadline(
                mainText = state.scanSpeed,
                mainTextColor = HaloTheme.colors.onSurface,
                // No unit suffix when the value is unavailable ("н/д")
                additionalText = stringResource(Res.string.service_speed_metric)
                    .takeUnless { state.scanSpeed == "н/д" },
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The format resource receives progress first and plan second, so for the preview
                // state it is filled with "75%" and "85 СКН/мин". The test tag lets UI tests find
                // this text.
                Text(
                    text = stringResource(Res.string.service_speed_plan_pct, state.scanSpeedProgress, state.scanSpeedPlan),
                    modifier = Modifier.testTag("SERVICE_SPEED_PROGRESS_TSHD"),
                    textAlign = TextAlign.Center,
                )
            }

            // This caption is static text in the muted outlineVariant colour and is the same for
            // all Content states.
            Text(
                text = stringResource(Res.string.service_speed_total),
                color = HaloTheme.colors.outlineVariant,
            )
        }
    }

    // The localized widget name is passed as the title for every state, including Loading and
    // Error.
    HaloStatisticWidget(name, state = statisticWidgetState, modifier = modifier)
}

@Preview
@Composable
private fun ServiceSpeedComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The preview renders only the Content branch, with no-op callbacks.
        ServiceSpeedComponentContent(
            state = ServiceSpeedComponent.State.Content(
                periodDate = "12.05",
                scanSpeed = "26",
                scanSpeedProgress = "75%",
                scanSpeedPlan = "85 СКН/мин",
            ),
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
