/*
 * Renders a two-tab switch that toggles a store-health view's completed filter through one
 * boolean. The selected tab index comes from isCompleted, and each tab cell reports the boolean
 * value it stands for through onCompleteFilterClick. Each tab label also carries a details locator
 * for auto-testing, built from the widget type, this block's locator type and the tab's title.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.store_health_tab_title_all
import dorvelio.healthmetrics.presentation.generated.resources.store_health_tab_title_operation

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The selection is held by the caller, so it must update isCompleted from onCompleteFilterClick or
 * the tabs will not change. isCompleted false maps to index 0 and true to index 1, matching the
 * order of the two cells.
 */
@Composable
internal fun StoreHealthTabsBlock(
    isCompleted: Boolean,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    onCompleteFilterClick: (Boolean) -> Unit,
) = HaloAccentTabs(
    selectedTabIndex = if (isCompleted) 1 else 0,
    modifier = modifier
        .padding(top = HaloTheme.spacings.m8)
        .padding(horizontal = HaloTheme.spacings.m8)
) {
    // This first cell is selected when isCompleted is false and reports false on click. Its lambda
    // is remembered, keyed on the callback, so it is rebuilt only when the callback changes.
    HaloAccentTabCell(
        selected = !isCompleted,
        onClick = remember(onCompleteFilterClick) { { onCompleteFilterClick(false) } }
    ) {
        // The locator uses the same localized title as the visible text, so the locator value
        // differs between locales.
        Text(
            text = stringResource(Res.string.store_health_tab_title_all),
            style = HaloTheme.typography.labelMedium,
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType,
                    AnalyticsCommonLocatorType.StoreHealthTabsBlock,
                    stringResource(Res.string.store_health_tab_title_all)
                )
            )
        )
    }
    // This second cell mirrors the first: it is selected when isCompleted is true and reports true
    // on click.
    HaloAccentTabCell(
        selected = isCompleted,
        onClick = remember(onCompleteFilterClick) { { onCompleteFilterClick(true) } }
    ) {
        // The locator is built from the operation title string.
        Text(
            text = stringResource(Res.string.store_health_tab_title_operation),
            style = HaloTheme.typography.labelMedium,
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType,
                    AnalyticsCommonLocatorType.StoreHealthTabsBlock,
                    stringResource(Res.string.store_health_tab_title_operation)
                )
            )
        )
    }
}
