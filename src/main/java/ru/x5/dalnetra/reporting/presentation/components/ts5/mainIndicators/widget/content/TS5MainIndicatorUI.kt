/*
 * Renders one main-indicator widget for traffic, average check or RTO by mapping each
 * TS5MainIndicatorUIState variant onto a HaloStatisticWidgetState and handing it, with a title
 * picked by indicator type, to HaloStatisticWidget. For the Data variant it shows the preformatted
 * value strings from the state. A unit from the indicator type is appended unless a value equals
 * UNDEFINED_VALUE, and WidgetColor tints the text and the gradient. Only the RTO type becomes
 * clickable through navigateToDetails. Most helpers read theme colors or string resources, so they
 * can run only inside composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.people
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ruble_sign
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_avg_check_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_rto_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_subhead
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_traffic_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_week_ago
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.WidgetColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorType
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorUIState

@Composable
internal fun TS5MainIndicatorUI(
    data: TS5MainIndicatorUIState,
    onRefresh: () -> Unit = {},
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit = {},
) {

    // The title is resolved before branching on the state, so the widget keeps its heading while
    // loading, failing or empty.
    val title = stringResource(data.mainIndicatorType.toTitleStringRes())

    val state = when (data) {
        is TS5MainIndicatorUIState.Loading -> {
            // The loading skeleton uses the ONE_BIG_AND_TWO_SMALL placeholder layout.
            HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL)
        }

        is TS5MainIndicatorUIState.Error -> {
            // The retry action is whatever onRefresh the caller passed; with the default empty
            // lambda, refreshing does nothing.
            HaloStatisticWidgetState.Error(onRefresh)
        }

        is TS5MainIndicatorUIState.EmptyData -> {
            HaloStatisticWidgetState.Empty()
        }

        is TS5MainIndicatorUIState.Data -> {
            val date = data.date
            // A null date is formatted into the subhead as an empty string, so a subtitle is still
            // shown rather than dropped.
            val subtitle = stringResource(
                Res.string.ts5_main_indicators_subhead,
                date ?: ""
            )

            // Only RTO gets ClickSpecs; for Traffic and AbgCheck banner is null, so
            // navigateToDetails is never called for them. The go-to icon shares the headline tint.
            val banner = if (data.mainIndicatorType == TS5MainIndicatorType.RTO) {
                HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = data.widgetColor.toTextColorRes()
                )
            } else null
            // The content lambda draws the headline value, the week-ago label and the previous
            // value with its delta, in that order.
            HaloStatisticWidgetState.Success(
                subtitle = subtitle,
                clickSpecs = banner,
                gradientColor = data.widgetColor.toGradientColorRes(),
                content = {
                    HaloStatisticHeadline(
                        buildValueString(data),
                        mainTextColor = data.widgetColor.toTextColorRes()
                    )
                    Text(
                        text = stringResource(Res.string.ts5_main_indicators_week_ago)
                    )
                    Text(
                        text = buildPrevValueString(data),
                        color = HaloTheme.colors.onSurface,
                        modifier = Modifier.testTag("TS5MainIndicatorUI_RubPlusPRC")
                    )
                }
            )
        }
    }

    // Every state goes through the same widget call, so title and modifier apply identically in
    // all four cases.
    HaloStatisticWidget(
        title = title,
        state = state,
        modifier = modifier,
    )
}

/**
 * Builds the week-ago line, e.g. previousValue "M 000.00" with AbgCheck gives "M 000.00", the
 * ruble sign, a space, then delta in the widget tint.
 */
@Composable
private fun buildPrevValueString(data: TS5MainIndicatorUIState.Data) = buildAnnotatedString {
    append(data.previousValue)
    // The check is exact string equality, so only the precise UNDEFINED_VALUE text suppresses the
    // unit.
    if (data.previousValue != UNDEFINED_VALUE) append(data.mainIndicatorType.toMeasurement())
    // The separating space is added even when the unit was skipped.
    append(' ')
    // Only the delta span takes the WidgetColor tint; the previous value keeps the onSurface color
    // set on the enclosing Text.
    withStyle(
        style = SpanStyle(
            color = data.widgetColor.toTextColorRes()
        )
    ) {
        append(data.delta)
    }
}

/**
 * Returns a plain String for the headline: for Traffic, "N 000.00" becomes "N 000.00" plus a space
 * and the people string, and for RTO it gets the ruble sign with no space.
 */
@Composable
private fun buildValueString(data: TS5MainIndicatorUIState.Data) = if (data.currentValue == UNDEFINED_VALUE) {
    data.currentValue
} else {
    data.currentValue + data.mainIndicatorType.toMeasurement()
}

// region Util

@Composable
private fun WidgetColor.toGradientColorRes() = when (this) {
    // Green and Red take extended palette colors for the gradient, while Grey falls back to the
    // outline color.
    WidgetColor.Green -> HaloTheme.colors.ext.color2
    WidgetColor.Red -> HaloTheme.colors.ext.color3
    WidgetColor.Grey -> HaloTheme.colors.outline
}

/**
 * One tint is shared by the headline, the delta span and the RTO go-to icon; Grey uses onSurface,
 * matching the untinted text.
 */
@Composable
private fun WidgetColor.toTextColorRes() = when (this) {
    WidgetColor.Green -> HaloTheme.colors.ext.color2Highest
    WidgetColor.Red -> HaloTheme.colors.ext.color3Highest
    WidgetColor.Grey -> HaloTheme.colors.onSurface
}

@Composable
private fun TS5MainIndicatorType.toMeasurement() = when (this) {
    // Traffic's unit carries a leading space, while both ruble units attach directly to the
    // number.
    TS5MainIndicatorType.Traffic -> " " + stringResource(Res.string.people)
    TS5MainIndicatorType.AbgCheck -> stringResource(Res.string.ruble_sign)
    TS5MainIndicatorType.RTO -> stringResource(Res.string.ruble_sign)
}

/**
 * Not composable because it returns only resource ids; stringResource resolves them at the call
 * site.
 */
private fun TS5MainIndicatorType.toTitleStringRes() = when (this) {
    TS5MainIndicatorType.Traffic -> Res.string.ts5_main_indicators_traffic_title
    TS5MainIndicatorType.AbgCheck -> Res.string.ts5_main_indicators_avg_check_title
    TS5MainIndicatorType.RTO -> Res.string.ts5_main_indicators_rto_title
}

// Placeholder for a missing value; no unit is appended to it
private const val UNDEFINED_VALUE = "н/д"


// endregion Util

@PreviewLightDark
@Composable
private fun TS5MainIndicatorUIPreview() = HaloThemeFlowColumnPreview {
    // The previews cover each indicator type and each WidgetColor in the Data state, followed by
    // the Empty, Loading and Error states.
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Data(
            date = "01.01.2000",
            currentValue = "N 000.00",
            mainIndicatorType = TS5MainIndicatorType.Traffic,
            delta = "N 00.0%",
            previousValue = "M 000.00",
            widgetColor = WidgetColor.Green,
        )
    )
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Data(
            date = "01.01.2000",
            currentValue = "N 000.00",
            mainIndicatorType = TS5MainIndicatorType.AbgCheck,
            delta = "N 00.0%",
            previousValue = "M 000.00",
            widgetColor = WidgetColor.Red,
        )
    )
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Data(
            date = "01.01.2000",
            currentValue = "N 000.00",
            mainIndicatorType = TS5MainIndicatorType.RTO,
            delta = "N 00.0%",
            previousValue = "M 000.00",
            widgetColor = WidgetColor.Grey,
        )
    )
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Data(
            date = "01.01.2000",
            currentValue = "N 000.00",
            mainIndicatorType = TS5MainIndicatorType.Traffic,
            delta = "N 00.0%",
            previousValue = "M 000.00",
            widgetColor = WidgetColor.Grey,
        )
    )
    // This preview has a placeholder previous value, so the week-ago line shows no unit before the
    // delta.
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Data(
            date = "01.01.2000",
            currentValue = "N 000.00",
            mainIndicatorType = TS5MainIndicatorType.Traffic,
            delta = "N 00.0%",
            previousValue = "н/д",
            widgetColor = WidgetColor.Grey,
        )
    )
    // This preview has a placeholder current value, so the headline shows the bare placeholder
    // with no unit.
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Data(
            date = "01.01.2000",
            currentValue = "н/д",
            mainIndicatorType = TS5MainIndicatorType.Traffic,
            delta = "N 00.0%",
            previousValue = "M 000.00",
            widgetColor = WidgetColor.Grey,
        )
    )
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.EmptyData(
            mainIndicatorType = TS5MainIndicatorType.Traffic,
        )
    )
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Loading
    )
    // The Error preview keeps the default onRefresh, so its retry control is inert.
    TS5MainIndicatorUI(
        TS5MainIndicatorUIState.Error(
            mainIndicatorType = TS5MainIndicatorType.Traffic,
        )
    )
}
