/*
 * Holds permission codes as compile-time string constants; two are plain role names, and the rest
 * follow a colon-separated scope, feature and action pattern.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.permissions

/**
 * Набор прав, используемых в Local Inventory.
 */
object LocalInventoryPermissions {
    const val PERMISSION_AURA_DEPUTY_DEPARTMENT_MANAGER = "AURA_DEPUTY_DEPARTMENT_MANAGER"
    const val PERMISSION_AURA_DEPARTMENT_MANAGER = "AURA_DEPARTMENT_MANAGER"

    /**
     * Feature codes share the AURA:LOC_INV prefix, then name the screen area and the action.
     */
    const val PERMISSION_AURA_LOCAL_INV_SORT_SHOW = "AURA:LOC_INV:SORT:SHOW"

    const val PERMISSION_AURA_LOCAL_INV_FILTER_SHOW = "AURA:LOC_INV:FILTER:SHOW"

    const val PERMISSION_AURA_LOCAL_INV_DIFF_CHECK_VIEW = "AURA:LOC_INV:DIFF_CHECK:VIEW"

    const val PERMISSION_AURA_LOCAL_INV_DIFF_CHECK_SHOW_RECOUNT_BUTTON = "AURA:LOC_INV:DIFF_CHECK:SHOW_RECOUNT_BUTTON"

    const val PERMISSION_AURA_LOCAL_INV_DIFF_CHECK_DELETE_ITEM = "AURA:LOC_INV:DIFF_CHECK:DELETE_ITEM"

    const val PERMISSION_AURA_LOCAL_INV_DIFF_CHECK_ALLOW_PRODUCT_STOCK_CHANGE =
        "AURA:LOC_INV:DIFF_CHECK:ALLOW_PRODUCT_STOCK_CHANGE"

    /**
     * The value ends in SHOW_FULL_PRODUCT_INFO, although the constant name leaves out SHOW.
     */
    const val PERMISSION_AURA_LOCAL_INV_COUNT_FULL_PRODUCT_INFO = "AURA:LOC_INV:COUNT:SHOW_FULL_PRODUCT_INFO"

    /**
     * This code sits under the AURA:TASK:INVENTORY scope instead of LOC_INV.
     */
    const val PERMISSION_AURA_TASK_INVENTORY_COMPLETE_SEND_TO_GK = "AURA:TASK:INVENTORY:COMPLETE:SEND_TO_GK"
}
