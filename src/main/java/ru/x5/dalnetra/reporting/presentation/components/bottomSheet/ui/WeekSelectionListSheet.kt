/*
 * Shows a bottom sheet for picking a week. The week items, the preselected index and the widget
 * type come from a SheetConfig.WeekSelectionList. Each item becomes a localized title built with
 * the week base word and postfix, and these titles go to SelectionListContent as indexed
 * SelectionItems. The apply button follows the component's live selection state, and the close and
 * apply callbacks go straight back to the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_week_base
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_week_postfix
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SelectionBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionList
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListComponent
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper.toWeekSelectionList

@Composable
internal fun WeekSelectionListSheet(
    component: SelectionListComponent,
    config: SheetConfig?,
    title: String,
    onClose: () -> Unit,
    onApply: () -> Unit,
) {
    val listState by component.state.collectAsState()
    // Apply is enabled from the component's current state, not from the index preselected in the
    // config, so it follows the user's taps.
    val canApply = listState.selectedItemIndex != null
    val weekListConfig = config as? SheetConfig.WeekSelectionList
    val items = weekListConfig?.items
    val selectedItemIndex = (config as? SheetConfig.WeekSelectionList)?.selectedItemIndex
    // Unlike the safe casts above, this cast requires config to be a WeekSelectionList and throws
    // for any other value, including null.
    val widgetType = (config as SheetConfig.WeekSelectionList).widgetType
    val baseWord = stringResource(Res.string.price_verification_detail_week_base)
    val postfix = stringResource(Res.string.price_verification_detail_week_postfix)
    SelectionBottomSheet(
        title = title,
        onClose = onClose,
    ) {
        // Each title takes its position in the mapped list as its index, so index 0 is the first
        // entry returned by toWeekSelectionList; when the config has no items, null is passed on.
        SelectionListContent(
            component = component,
            items = items?.let { source ->
                SelectionList(
                    source.toWeekSelectionList(baseWord, postfix)
                        .mapIndexed { i, item -> SelectionItem(title = item, index = i) }
                )
            },
            selectedItemIndex = selectedItemIndex,
            applyEnabled = canApply,
            onApply = onApply,
            widgetType = widgetType,
        )
    }
}
