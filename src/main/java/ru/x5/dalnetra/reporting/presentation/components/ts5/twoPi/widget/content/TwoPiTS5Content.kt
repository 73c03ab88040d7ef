package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.content

import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.model.TwoPiWidgetUi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_between_inventories
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_between_surplus
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_reserve_of_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_write_off_shortages
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.common.DecisionIcon
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component.State

/**
 * The main content composable for the TwoPi TS5 component.
 *
 * @param modifier The modifier to be applied to the component
 * @param navigateToDetails Callback to navigate to the details when the widget is clicked
 */
@Composable
fun TwoPiTS5Component.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        // Fails with a ClassCastException if the component's uiState holds anything other than a
        // State.
        val state = uiState.value as State
        // Keyed on the component, so recompositions reuse the same lambda instance and a new one
        // is built only when the component changes.
        val refreshClick = remember(this@Content) { { postIntent(Intent.RefreshClicked) } }

        TwoPiTS5ComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = refreshClick,
        )
    }
}


@Composable
internal fun TwoPiTS5ComponentContent(
    state: State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // Resolved outside the when so every state, including Loading and Error, shows the same title.
    val title = stringResource(Res.string.two_pi_ts5_widget_name)
    HaloStatisticWidget(
        title = title,
        widgetState = when (state) {
            // The placeholder is shown until Content arrives, which renders three rows.
            State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.THREE_SMALL,
            )

            // Refresh ends up posting Intent.RefreshClicked through the callback built in Content.
            State.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick,
            )

            is State.Content -> HaloStatisticWidgetState.Success(
                subtitle = stringResource(Res.string.two_pi_ts5_between_inventories),
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                ),
                content = {
                    Column(
                        modifier = Modifier.wrapContentHeight(),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Values arrive as preformatted strings; this row does no number
                        // formatting, and a null color flag shows the value uncolored.
                        InfoRowWidget(
                            title = stringResource(Res.string.two_pi_ts5_between_surplus),
                            value = state.data.surplusPct,
                            isValueColor = state.data.surplusPctColor,
                        )
                        InfoRowWidget(
                            title = stringResource(Res.string.two_pi_ts5_write_off_shortages),
                            value = state.data.writeoffShortagePct,
                            isValueColor = state.data.writeoffShortagePctColor,
                        )
                        // A null decision is passed through to DecisionIcon unchanged.
                        InfoRowWidgetWithIcon(
                            title = stringResource(Res.string.two_pi_ts5_reserve_of_losses),
                            isDecision = state.data.decision,
                        )
                    }
                },
            )

            State.Empty -> HaloStatisticWidgetState.Empty()
        },
        modifier = modifier,
    )
}

@Composable
fun InfoRowWidget(
    title: String,
    value: String,
    isValueColor: Boolean?,
    modifier: Modifier = Modifier,
) {
    // true and false pick the two accent colors; null falls back to the same neutral color as the
    // title.
    val isPositive = isValueColor
    val valueColor = when (isPositive) {
        true -> HaloTheme.colors.ext.color2High
        false -> HaloTheme.colors.ext.color3High
        null -> HaloTheme.colors.onSurface
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // offset moves the drawn text without changing the measured row height; both texts get the
        // same shift so they stay on one baseline.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .offset(y = 4.dp),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
        )

        // The tag is built from the localized title, so UI tests that find it depend on the active
        // locale.
        Text(
            text = value,
            modifier = Modifier
                .offset(y = 4.dp)
                .testTag("2PI_{$title}_VALUE"),
            color = valueColor,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun InfoRowWidgetWithIcon(
    title: String,
    isDecision: Boolean?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the title is shifted here; the icon keeps its measured position.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .offset(y = 4.dp),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
        )

        DecisionIcon(isDecision, false)
    }
}

@Preview
@Composable
private fun TwoPiTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        TwoPiTS5ComponentContent(
            state = State.Content(
                data = TwoPiWidgetUi(
                    surplusPct = "15,06%",
                    surplusPctColor = true,
                    writeoffShortagePct = "5,0%",
                    writeoffShortagePctColor = true,
                    decision = true,
                ),
            ),
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
