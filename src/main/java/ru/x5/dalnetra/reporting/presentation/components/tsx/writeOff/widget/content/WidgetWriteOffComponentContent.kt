/*
 * Renders the monthly write-off statistic widget for a WidgetWriteOffComponent by turning its
 * current UiState into a HaloStatisticWidget state. The public Content extension reads the
 * component's uiState and wires its Refresh intent and the caller's navigation callback into the
 * private stateless renderer. The renderer maps loading, error, empty and content states onto the
 * widget's own states. In the content state it lays out the percent and value headline above a
 * delta line, and a preview shows every state side by side.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.plus_sign
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_widget_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_widget_to_prev_month
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffUiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffUiState

/**
 * Entry point for screens holding the component; the caller supplies navigation to details, while
 * refresh is routed back into the component as an intent, so the stateless renderer below never
 * touches the component directly.
 */
@Composable
fun WidgetWriteOffComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(this) {
        // The lambda is remembered with the component as the key, so each recomposition reuses the
        // same instance and a new one is built only when a different component is shown; the Error
        // state receives this same callback for its retry action.
        val refresh = remember(this@Content) { { this@Content.postIntent(WidgetWriteOffUiIntent.Refresh) } }
        WidgetWriteOffComponentContent(uiState.value, refresh, navigateToDetails, modifier)
    }
}

/**
 * Stateless and private so previews can drive it with literal states; every click is delegated to
 * the two callbacks and nothing is stored here.
 */
@Composable
private fun WidgetWriteOffComponentContent(
    data: WidgetWriteOffUiState,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Maps each UI state to a widget state: Loading uses the TWO_BIG placeholder, Error exposes
    // only the refresh callback, Empty takes defaults, and only Content carries the subtitle, the
    // click-through to details and the headline body.
    HaloStatisticWidget(
        title = stringResource(Res.string.write_off_widget_title),
        state = when (data) {
            is WidgetWriteOffUiState.Loading -> HaloStatisticWidgetState.Loading(
                HaloStatisticWidgetState.Loading.Placeholder.TWO_BIG
            )
            is WidgetWriteOffUiState.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefresh
            )
            is WidgetWriteOffUiState.Empty -> HaloStatisticWidgetState.Empty()
            is WidgetWriteOffUiState.Content -> HaloStatisticWidgetState.Success(
                subtitle = data.monthTitle,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    onClick = navigateToDetails,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant
                ),
                content = {
                    HaloStatisticHeadline(
                        mainText = data.percentWriteOff,
                        mainTextColor = HaloTheme.colors.onSurface,
                        modifier = Modifier.testTag("HaloStatisticHeadline_First"),
                        additionalText = data.valueWriteOff
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
                    ) {
                        // The delta line is decorated only when write-offs are not normal: with
                        // deltaWriteOff "0,01%" and isWriteOffsNormal false it shows the plus_sign
                        // text followed by "0,01%", and with isWriteOffsNormal true it shows
                        // "0,01%" unchanged.
                        Text(
                            text = if (data.isWriteOffsNormal) {
                                data.deltaWriteOff
                            } else {
                                // The literal "н/д" is compared exactly and is never prefixed, so
                                // any other spelling or padding of that value would still get the
                                // sign in front.
                                if (data.deltaWriteOff != "н/д") {
                                    stringResource(Res.string.plus_sign) +
                                            data.deltaWriteOff
                                } else {
                                    data.deltaWriteOff
                                }
                            },
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.onSurface,
                            modifier = Modifier
                                .padding(bottom = HaloTheme.spacings.m2)
                                .testTag("Second_MainText")
                        )

                        // The fixed caption sits in the same bottom-aligned row and has the same
                        // bottom padding as the delta text, which keeps both baselines level;
                        // outlineVariant sets it apart from the delta value.
                        Text(
                            text = stringResource(Res.string.write_off_widget_to_prev_month),
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.outlineVariant,
                            modifier = Modifier
                                .padding(bottom = HaloTheme.spacings.m2)
                                .testTag("Second_AdditionalText")
                        )
                    }
                }
            )
        },
        modifier = modifier
    )
}

/**
 * Shows all four UI states in one themed column so each widget branch can be checked visually; the
 * two Content samples differ only in isWriteOffsNormal.
 */
@Preview
@Composable
private fun WidgetWriteOffComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        WidgetWriteOffComponentContent(
            WidgetWriteOffUiState.Content(
                monthTitle = "Месяц: сентябрь 2024",
                percentWriteOff = "3,2%",
                valueWriteOff = "1 000 000 ₽",
                deltaWriteOff = "0,01%",
                isWriteOffsNormal = true,
            ),
            { },
            { },
        )
        // Same data as the first sample, but with the flag off, so this entry shows the signed
        // form of the delta.
        WidgetWriteOffComponentContent(
            WidgetWriteOffUiState.Content(
                monthTitle = "Месяц: сентябрь 2024",
                percentWriteOff = "3,2%",
                valueWriteOff = "1 000 000 ₽",
                deltaWriteOff = "0,01%",
                isWriteOffsNormal = false,
            ),
            { },
            { },
        )
        // Loading, Empty and Error are objects without data, so no-op callbacks are enough and the
        // Error retry does nothing in the preview.
        WidgetWriteOffComponentContent(
            WidgetWriteOffUiState.Loading,
            { },
            { },
        )
        WidgetWriteOffComponentContent(
            WidgetWriteOffUiState.Empty,
            { },
            { },
        )
        WidgetWriteOffComponentContent(
            WidgetWriteOffUiState.Error,
            { },
            { },
        )
    }
}
