/*
 * Two composables that each show one filter label, by categories or by list, in the labelMedium
 * style. Each carries a fixed test tag ending in 0 or 1, so UI tests can find them. Both take a
 * ColumnScope receiver, so they must be called inside a Column, though neither uses the scope.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_filter_by_categories
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_filter_by_list
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ColumnScope.OosDetailFilterByCategories() {
    Text(
        text = stringResource(Res.string.oos_detail_filter_by_categories),
        modifier = Modifier.testTag("TagCategory0"),
        style = HaloTheme.typography.labelMedium,
    )
}

@Composable
fun ColumnScope.OosDetailFilterByList() {
    Text(
        text = stringResource(Res.string.oos_detail_filter_by_list),
        modifier = Modifier.testTag("TagCategory1"),
        style = HaloTheme.typography.labelMedium,
    )
}
