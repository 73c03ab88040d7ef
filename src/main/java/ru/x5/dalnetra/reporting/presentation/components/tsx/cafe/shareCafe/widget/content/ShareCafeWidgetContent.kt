package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.share_cafe_widget_info
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.share_cafe_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component.ShareCafeWidgetComponent

@Composable
fun ShareCafeWidgetComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        val state = uiState.value

        // this@Content sends the refresh intent to the component itself, not to whatever receiver
        // the BaseComponentContent lambda provides. Only the Error state exposes this retry;
        // EmptyData gets none.
        ShareCafeWidgetComponentContent(
            state = state,
            modifier = modifier,
            onRefreshClick = {
                this@Content.postIntent(ShareCafeWidgetComponent.Intent.RefreshClicked)
            },
            navigateToDetails = navigateToDetails
        )
    }
}

@Composable
private fun ShareCafeWidgetComponentContent(
    state: ShareCafeWidgetComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    HaloStatisticWidget(
        title = stringResource(Res.string.share_cafe_widget_title),
        statisticState = when (state) {
            // The placeholder shape of one big and two small items matches the Content layout: one
            // headline and two text lines below it.
            ShareCafeWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL,
            )

            ShareCafeWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(
                onRefresh = onRefreshClick
            )

            ShareCafeWidgetComponent.State.EmptyData -> HaloStatisticWidgetState.Empty()
            is ShareCafeWidgetComponent.State.Content -> {

                // One color set drives the details icon, headline color and background gradient,
                // so all three follow widgetColor together.
                val colors = getWidgetColorsByString(state.data.widgetColor)

                // The testTag strings below are looked up by exact value, so renaming them breaks
                // any lookups that use them.
                HaloStatisticWidgetState.Success(
                    subtitle = state.data.period,
                    clickSpecs = if (state.data.isHaveDetail) {
                        // Click specs are built only when isHaveDetail is true. Otherwise null is
                        // passed and navigateToDetails is never wired.
                        HaloStatisticWidgetState.Success.ClickSpecs(
                            goToMetricsIconColor = colors.detailsButton,
                            onClick = navigateToDetails
                        )
                    } else {
                        null
                    },
                    content = {
                        HaloStatisticHeadline(
                            mainText = state.data.primaryText,
                            mainTextColor = colors.main,
                            modifier = Modifier.testTag("ShareCafe_primary_text")
                        )
                        Text(
                            text = stringResource(Res.string.share_cafe_widget_info),
                        )
                        Text(
                            text = state.data.prevPct,
                            color = HaloTheme.colors.onSurface,
                            modifier = Modifier.testTag("ShareCafe_prev_pct")
                        )
                    },
                    gradientColor = colors.gradient,
                )
            }
        },
        modifier = modifier
    )
}

@Preview
@Composable
private fun ShareCafeWidgetContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
