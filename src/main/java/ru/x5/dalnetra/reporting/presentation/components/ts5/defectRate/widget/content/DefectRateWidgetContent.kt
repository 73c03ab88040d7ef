package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.content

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_widget_assembly_cycle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_widget_defect_rate
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_widget_share_request
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.component.DefectRateWidgetComponent

@Composable
public fun DefectRateWidgetComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(this) {
        // Casts the component's current state to this widget's State. Any other state type throws
        // ClassCastException, so the component must only ever publish
        // DefectRateWidgetComponent.State.
        val state = uiState.value as DefectRateWidgetComponent.State
        // Keyed on the component so the same lambda instance is reused across recompositions,
        // keeping the Error state stable. A new lambda is built only when the component itself
        // changes.
        val onRefreshClick = remember(this@Content) {
            { this@Content.postIntent(DefectRateWidgetComponent.Intent.RefreshClicked) }
        }

        DefectRateWidgetComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = onRefreshClick
        )
    }
}

@Composable
internal fun DefectRateWidgetComponentContent(
    state: DefectRateWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit
) {
    val title = stringResource(Res.string.defect_rate_widget_name)
    // The when is an expression with no else branch, so every State variant must be handled here.
    // Adding a variant fails compilation until it is mapped.
    val widgetState: HaloStatisticWidgetState = when (state) {
        DefectRateWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            placeholderType = HaloStatisticWidgetState.Loading.Placeholder.THREE_SMALL
        )

        DefectRateWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(
            onRefresh = onRefreshClick
        )

        // Empty gets no refresh callback. Only the Error state lets the user retry.
        DefectRateWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        is DefectRateWidgetComponent.State.Content -> HaloStatisticWidgetState.Success(
            subtitle = state.data.actualDate,
            clickSpecs = {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    horizontalAlignment = Alignment.Start
                ) {
                    InfoRowWidget(
                        stringResource(Res.string.defect_rate_widget_defect_rate), state.data.defectRate
                    )
                    InfoRowWidget(
                        stringResource(Res.string.defect_rate_widget_assembly_cycle),
                        state.data.cycleTime,
                        isValueColor = state.data.cycleTimeColor
                    )
                    // The share-request row is shown only when the flag is set. Otherwise
                    // hotLinePrc and its colour are ignored.
                    if (state.data.hotLinePrcFlag) {
                        InfoRowWidget(
                            stringResource(Res.string.defect_rate_widget_share_request),
                            state.data.hotLinePrc,
                            isValueColor = state.data.hotLinePrcColor
                        )
                    }
                }
            },
            content = HaloStatisticWidgetState.Success.ClickSpecs(
                onClick = navigateToDetails, goToMetricsIconColor = HaloTheme.colors.outlineVariant
            )
        )
    }

    // The title is passed outside widgetState, so it is shown in every state, including Loading
    // and Error.
    HaloStatisticWidget(title = title, state = widgetState, modifier = modifier)
}

@Composable
public fun InfoRowWidget(title: String, value: String, isValueColor: Boolean? = null, modifier: Modifier = Modifier) {
    // A null flag means the value is not evaluated and uses the neutral onSurface colour. True and
    // false pick the two theme extension colours.
    val valueColor = when (isValueColor) {
        true -> HaloTheme.colors.ext.color2High
        false -> HaloTheme.colors.ext.color3High
        null -> HaloTheme.colors.onSurface
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all leftover width, which pushes the value to the row's end.
        // Both texts share the same 4dp offset, which moves them down when drawn without changing
        // the row's measured height.
        Text(
            text = title,
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier
                .weight(1f)
                .offset(x = 0.dp, y = 4.dp)
        )
        Text(
            text = value,
            style = HaloTheme.typography.bodySmall,
            color = valueColor,
            modifier = Modifier
                .offset(x = 0.dp, y = 4.dp)
                .testTag("DEFECT_RATE_{$title}_VALUE")
        )
    }
}

@Preview
@Composable
private fun DefectRateWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        DefectRateWidgetComponentContent(
            state = DefectRateWidgetComponent.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {}
        )
        DefectRateWidgetComponentContent(
            state = DefectRateWidgetComponent.State.Error,
            navigateToDetails = {},
            onRefreshClick = {}
        )
        DefectRateWidgetComponentContent(
            state = DefectRateWidgetComponent.State.Empty,
            navigateToDetails = {},
            onRefreshClick = {}
        )
    }
}
