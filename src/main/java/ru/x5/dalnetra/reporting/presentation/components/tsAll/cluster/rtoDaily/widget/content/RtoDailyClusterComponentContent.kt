/*
 * Connects the component to Compose. The public Content extension reads the component's current
 * state inside BaseComponentContent and turns the Refresh intent into a callback. It passes both
 * to a private composable that maps the UI model onto DefaultWidgetPreset. The details callback
 * goes from the caller straight to the preset, while refresh clicks go back to the component as an
 * intent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.DefaultWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.DefaultWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_widget_subTitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.component.RtoDailyClusterComponent

@Composable
fun RtoDailyClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        val state = uiState.value

        // Keyed on the component, so the same lambda instance survives recompositions and changes
        // only when a different component is passed in.
        val onRefresh = remember(this@Content) {{ postIntent(RtoDailyClusterComponent.Intent.Refresh)} }

        RtoDailyClusterComponentContent(
            state = state,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = onRefresh,
        )
    }
}

/**
 * Stateless rendering from a State snapshot, kept apart from the component so it depends only on
 * plain values and callbacks.
 */
@Composable
private fun RtoDailyClusterComponentContent(
    state: RtoDailyClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    val ui = state.ui

    // secondaryText is always empty. colorless is true only when mainColor equals the literal
    // marker string, and that same value is still passed as primaryTextColor.
    DefaultWidgetPreset(
        widgetState = state.widgetState,
        params = DefaultWidgetParams(
            title = stringResource(Res.string.rto_daily_widget_title),
            period = stringResource(Res.string.rto_daily_widget_subTitle),
            primaryText = ui.primaryText,
            primaryTextColor = ui.mainColor,
            secondaryText = "",
            descriptionText1 = ui.descriptionText1,
            descriptionText2 = ui.descriptionText2,
            colorless = ui.mainColor == "н/д"
        ),
        hasDetail = ui.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier
    )
}
