/*
 * Replaces the bottom sheet's configuration with a task-creation selection list whose footer
 * message carries the filtered PLU count, and routes item taps to onItemSelected. All values are
 * captured at construction; invoke builds the config, attaches the handler, then hands it to the
 * component's sheet host.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_task_create_with_plu
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem

/**
 * Обновление sheet-конфига при выборе товара.
 * Показывает список с сообщением о создании задачи по отфильтрованным PLU.
 */
internal class OnItemSelectedSheetUpdate(
    private val component: DefaultOosDetailComponent,
    private val taskCreateTitle: String,
    private val items: List<String>,
    private val index: Int,
    private val enabledItems: List<Boolean>,
    private val selectionItems: List<SelectionItem>,
    private val filteredCount: Int,
    private val pluItemsForTask: List<PluItemForTask>,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspending because the localized message is loaded with the suspend getString from Compose
     * resources.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val sheetHost = component.sheetHost
        // The last argument is the resource string formatted with filteredCount, so a count of 3
        // is substituted into oos_detail_task_create_with_plu; the other values pass through
        // unchanged.
        val config = SheetConfig.SelectionList(
            taskCreateTitle,
            items,
            index,
            WidgetType.OOS_TS5,
            false,
            enabledItems,
            selectionItems,
            getString(Res.string.oos_detail_task_create_with_plu, filteredCount),
        )
        // Set before updateConfig so the sheet never receives this config without a handler; the
        // lambda uses the constructor's scope, not the coroutineScope argument.
        config.onItemSelected = { selectedIndex ->
            onItemSelected(
                component,
                pluItemsForTask,
                scope,
                taskCreateTitle,
                items,
                enabledItems,
                selectionItems,
                selectedIndex,
            )
        }
        sheetHost.updateConfig(config)
    }
}
