/*
 * Builds the UI model for a local inventory task screen from the domain task, the current product
 * selection and the active filters. Each build re-reads a fixed set of permission codes and passes
 * them to the mapper. The delete-item permission is also kept in a field, so its latest value is
 * still available after the call returns.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.mapper.toLocalInventoryContentState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiLocalInventoryTask

internal class DefaultLocalInventoryTaskComponent : DefaultBaseScreenComponent<
        LocalInventoryTaskComponent.Intent,
        LocalInventoryTaskComponent.State,
        LocalInventoryTaskComponent.Effect,
        LocalInventoryTaskComponent.Route
        >(), LocalInventoryTaskComponent {

    // Starts false and only changes when buildLocalInventoryContentState runs; each later build
    // overwrites it with a fresh lookup.
    private var hasDeleteItemsPermission = false

    // Gathers the user's permissions and maps the task to its UI content state
    internal suspend fun buildLocalInventoryContentState(
        localInventoryTask: LocalInventoryTask,
        selectedProductIds: Set<String>,
        uiProductStatusFilter: UiProductStatusFilter,
        detailedFilter: UiDetailedFilter?
    ): UiLocalInventoryTask {
        // The six permission lookups run one after another, with each suspending call finishing
        // before the next starts.
        val hasShowRecountButtonPermission =
            hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:SHOW_RECOUNT_BUTTON")
        // Assigned to the field instead of a local so the result outlives this call.
        hasDeleteItemsPermission =
            hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:DELETE_ITEM")
        val hasShowFullProductInfoPermission =
            hasPermissionUseCase("AURA:LOC_INV:COUNT:SHOW_FULL_PRODUCT_INFO")
        val hasCheckDiffAllowProductStockChangePermission =
            hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:ALLOW_PRODUCT_STOCK_CHANGE")
        val showSort = hasPermissionUseCase("AURA:LOC_INV:SORT:SHOW")
        val showFilter = hasPermissionUseCase("AURA:LOC_INV:FILTER:SHOW")
        // A null filter means no detailed filter is applied; any non-null value, whatever it
        // holds, gives true.
        val isFilterActive = detailedFilter != null

        // The arguments are passed by position and most are Booleans, so reordering them here or
        // in the mapper's parameters would still compile but swap flags.
        return localInventoryTask.toLocalInventoryContentState(
            hasShowFullProductInfoPermission,
            hasCheckDiffAllowProductStockChangePermission,
            hasShowRecountButtonPermission,
            hasDeleteItemsPermission,
            selectedProductIds,
            uiProductStatusFilter,
            detailedFilter,
            showSort,
            showFilter,
            isFilterActive
        )
    }

}
