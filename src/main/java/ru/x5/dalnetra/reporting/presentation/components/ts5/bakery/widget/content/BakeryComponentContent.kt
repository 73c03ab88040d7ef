package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import co.touchlab.kermit.Logger

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_annotation
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_check_availability
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_no
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_yes
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.SolidProgressBar
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.component.BakeryWidgetComponent

/**
 * The modifier is applied to the outer widget, and navigateToDetails runs when the successful
 * widget is clicked.
 */
@Composable
internal fun Content(
    component: BakeryWidgetComponent,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(component = component) {
        // The state is read here, inside the BaseComponentContent scope that provides uiState.
        val state = uiState.value
        BakeryWidgetComponentContent(
            state = state,
            onRefresh = { component.postIntent(BakeryWidgetComponent.Intent.RefreshClicked) },
            navigateToDetails = navigateToDetails,
            modifier = modifier
        )
    }
}

@Composable
private fun BakeryWidgetComponentContent(
    state: BakeryWidgetComponent.State,
    onRefresh: () -> Unit,
    navigateToDetails: () -> Unit,
    modifier: Modifier = Modifier
) {
    val mainTitle = stringResource(Res.string.bakery_widget_name)

    // Used as an expression, this when must cover every State, so a new State needs its own branch
    // here.
    val widgetState = when (state) {
        is BakeryWidgetComponent.State.Content -> {
            val model = state.ui
            Logger.e("BakeryWidgetComponent bakeryWeek Content")
            // One palette drives several parts: main tints the headline, detailsButton fills the
            // progress bar, highest is its track and lowest its handle.
            val mainColors = getWidgetColorsByString(model.mainColor)

            // The direction is upper-cased before comparing, so "down" and "Down" also match. Only
            // "DOWN" gives the down arrow; every other value shows the up arrow.
            val arrowIcon = if (model.arrowDirection.uppercase() == "DOWN")
                HaloIcons.X16.sortingDown
            else
                HaloIcons.X16.sortingUp

            val arrowColor = getWidgetColorsByString(model.arrowColor)
            // isDescending picks both this icon and the yes/no text further down, so the two
            // always agree. Their tint comes from isDescendingColor, not from this flag.
            val checkIcon =
                if (model.isDescending) HaloIcons.X16.checkCircled else HaloIcons.X16.closeCircled
            val isDescColor = getWidgetColorsByString(model.isDescendingColor)
            // In the content, primaryFloat is drawn against a fixed 0..100 range without
            // animation, so 42.5 fills a little under half the bar.
            HaloStatisticWidgetState.Success(
                subtitle = model.period,
                clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                    text = null,
                    goToMetricsIconColor = HaloTheme.colors.outlineVariant,
                    onClick = navigateToDetails
                ),
                content = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            HaloStatisticHeadline(
                                mainText = model.primaryText,
                                mainTextColor = mainColors.main
                            )
                            // The arrow is drawn at 24x17 dp rather than square, and takes the
                            // detailsButton shade of its own palette.
                            Icon(
                                imageVector = arrowIcon,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp, 17.dp),
                                tint = arrowColor.detailsButton
                            )
                        }
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            // The fixed label comes from resources, and the value below it comes
                            // from the model. Both are end-aligned.
                            Text(text = stringResource(Res.string.bakery_widget_annotation))
                            Text(text = model.annotationText)
                        }
                    }
                    SolidProgressBar(
                        value = model.primaryFloat,
                        progressColor = mainColors.detailsButton,
                        stripeColor = mainColors.highest,
                        stripeBackgroundColor = mainColors.lowest,
                        min = 0f,
                        max = 100f,
                        showStroke = false
                    )
                    val availabilityDescription = if (model.isDescending)
                        stringResource(Res.string.bakery_widget_yes)
                    else
                        stringResource(Res.string.bakery_widget_no)
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The test tags on these three nodes let UI tests find the icon, the
                        // yes/no text and the availability label.
                        Icon(
                            imageVector = checkIcon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .testTag("BAKERY_TS5_DESC_ICON"),
                            tint = isDescColor.main
                        )
                        Text(
                            text = availabilityDescription,
                            modifier = Modifier.testTag(
                                "BAKERY_TS5_DESC_TEXT"
                            ),
                            color = isDescColor.main
                        )
                        Text(
                            text = stringResource(Res.string.bakery_widget_check_availability),
                            modifier = Modifier.testTag("BAKERY_TS5_AVAILABILITY")
                        )
                    }
                }
            )
        }

        // Only the error state offers retry. It posts RefreshClicked to the component through
        // onRefresh.
        BakeryWidgetComponent.State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefresh)
        BakeryWidgetComponent.State.Empty -> HaloStatisticWidgetState.Empty()
        BakeryWidgetComponent.State.Loading -> HaloStatisticWidgetState.Loading(
            HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL
        )
    }

    // Every state renders through the same widget under the same title, so only the body changes
    // between states.
    HaloStatisticWidget(
        title = mainTitle,
        state = widgetState,
        modifier = modifier
    )
}

@Composable
private fun HealthWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The preview covers only Loading, Error and Empty, because Content needs a model
        // instance.
        BakeryWidgetComponentContent(
            state = BakeryWidgetComponent.State.Loading,
            onRefresh = {},
            navigateToDetails = {}
        )
        BakeryWidgetComponentContent(
            state = BakeryWidgetComponent.State.Error,
            onRefresh = {},
            navigateToDetails = {}
        )
        BakeryWidgetComponentContent(
            state = BakeryWidgetComponent.State.Empty,
            onRefresh = {},
            navigateToDetails = {}
        )
    }
}
