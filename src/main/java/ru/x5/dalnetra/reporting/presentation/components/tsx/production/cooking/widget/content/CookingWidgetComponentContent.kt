/*
 * Renders the cooking production widget in Compose. The `Content` extension runs inside
 * `BaseComponentContent`, takes the component's current `uiState` value and passes it, with
 * callbacks, to `CookingWidgetComponentContent`. That function does not touch the component itself
 * and maps each `State` case onto a `HaloStatisticWidgetState`. A refresh tap becomes a
 * `RefreshClicked` intent posted back to the component, while navigation to details is supplied by
 * the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_widget_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_widget_description2
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_widget_sub_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.component.CookingWidgetComponent

/**
 * Connects the component to the UI. The caller's `navigateToDetails` is forwarded unchanged, and
 * only the refresh action is turned into a component intent.
 */
@Composable
fun CookingWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(
        component = this
    ) {
        // Takes the state value and hands it down, so the inner composable depends only on its
        // parameters and can be previewed without a component.
        val currentState = uiState.value
        CookingWidgetComponentContent(
            state = currentState,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefreshClick = { postIntent(CookingWidgetComponent.Intent.RefreshClicked) },
        )
    }
}

/**
 * Has no access to the component: everything it draws comes from `state`, and every action goes
 * through the two callbacks.
 */
@Composable
fun CookingWidgetComponentContent(
    state: CookingWidgetComponent.State,
    modifier: Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.cooking_widget_name),
        state = when (state) {
            // While loading, the widget shows a placeholder of the `ONE_BIG_AND_TWO_SMALL` type
            // instead of data.
            CookingWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
            )

            // The widget's retry action calls `onRefreshClick`, which in `Content` posts
            // `RefreshClicked` to the component.
            CookingWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick
            )

            // Empty data gets the plain empty widget, with no refresh or click callbacks attached.
            CookingWidgetComponent.State.EmptyData -> HaloStatisticWidgetState.Empty()

            is CookingWidgetComponent.State.Content -> {
                val data = state.data

                // Both colors come from the server-provided `mainColor` string: `main` tints the
                // headline and the details icon, and `gradient` feeds the widget's
                // `gradientColor`.
                val widgetColors = getWidgetColorsByString(data.mainColor)

                HaloStatisticWidgetState.Success(
                    subtitle = stringResource(Res.string.cooking_widget_sub_title),
                    clickSpecs =
                        if (data.hasDetail)
                            HaloStatisticWidgetState.Success.ClickSpecs(
                                onClick = navigateToDetails,
                                goToMetricsIconColor = widgetColors.main
                            )
                        else
                            null,
                    gradientColor = widgetColors.gradient,
                    content = {
                        HaloStatisticHeadline(
                            mainText = data.completePlanPct,
                            mainTextColor = widgetColors.main,
                            modifier = Modifier.testTag("cooking_primary_text"),
                            additionalText = data.completePlanRubText,
                        )
                        Row(verticalAlignment = Alignment.Top) {
                            // First row: a label, the weighted percent in the `onSurface` color,
                            // then the weighted kg text after a 6 dp gap. The test tags are the
                            // names UI tests look up, so renaming them affects those tests.
                            Text(
                                stringResource(Res.string.cooking_widget_description2),
                                modifier = Modifier.testTag("cooking_widget_description2")
                            )
                            Text(
                                data.completePlanWeightedPct,
                                modifier = Modifier.testTag("completePlanPcsPct"),
                                color = HaloTheme.colors.onSurface
                            )
                            // Keeps the percent and the kg text from running together, since the
                            // `Row` adds no spacing of its own.
                            Spacer(Modifier.width(6.dp))
                            Text(
                                data.completePlanWeightedKgText,
                                modifier = Modifier.testTag("completePlanWPcsText")
                            )
                        }

                        Row(verticalAlignment = Alignment.Top) {
                            // Second row, with the same label, value, gap and value layout as the
                            // first, filled from the `annotation2x2Text` and `annotation2x3Text`
                            // fields.
                            Text(
                                stringResource(Res.string.cooking_widget_description),
                                modifier = Modifier.testTag("cooking_widget_description")
                            )
                            Text(
                                data.annotation2x2Text,
                                modifier = Modifier.testTag("annotation2x2Text"),
                                color = HaloTheme.colors.onSurface
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                data.annotation2x3Text,
                                modifier = Modifier.testTag("annotation2x3Text")
                            )
                        }
                    }
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * Shows only the `Loading` state with no-op callbacks; previewing the other states would need
 * matching `State` values.
 */
@Preview
@Composable
private fun CookingWidgetContentPreview() {
    HaloThemeFlowColumnPreview {
        CookingWidgetComponentContent(
            state = CookingWidgetComponent.State.Loading,
            modifier = Modifier,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
