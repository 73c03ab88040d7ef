/*
 * Holds tag strings for the reports feature. They cover the report list with its inventory
 * selection controls, the actions on a report's details and the list filter chips. Every value
 * begins with Reports_, which keeps these tags apart from those of other features in this package.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ReportsTestTags {
    // List Tags
    const val REPORT_LIST_ITEM = "Reports_ReportsListItem"
    /**
     * The placeholder, empty, not-found and error tags each mark a different alternate state of
     * the report list, with one string per state.
     */
    const val REPORT_LIST_ITEM_PLACEHOLDER = "Reports_ReportsListItemPlaceholder"
    const val REPORT_LIST_EMPTY = "Reports_ReportsListEmpty"
    const val REPORT_LIST_NOT_FOUND = "Reports_ReportsListNotFound"
    const val REPORT_LIST_ERROR = "Reports_ReportsListError"
    /**
     * Group level and item level checkboxes have separate tags, so a group selection and a single
     * item selection can be found independently.
     */
    const val INVENTORIES_GROUP_CARD = "Reports_InventoriesGroupCard"
    const val INVENTORIES_GROUP_CHECKBOX = "Reports_InventoriesGroupCheckbox"
    const val INVENTORIES_ITEM_CHECKBOX = "Reports_InventoriesItemCheckbox"
    const val INVENTORIES_ADD_PRODUCTS_BUTTON = "Reports_InventoriesAddProductsButton"
    const val ADD_INVENTORY_BUTTON = "Reports_AddInventoryButton"
    /**
     * Kept apart from ADD_INVENTORY_BUTTON, so the button shown in the empty state can be told
     * from the regular one.
     */
    const val EMPTY_STATE_ADD_INVENTORY_BUTTON = "Reports_EmptyStateAddInventoryButton"
    const val DELETE_INVENTORY_BUTTON = "Reports_DeleteInventoryButton"

    // Report Details Tags
    const val REPORT_DATE = "Reports_ReportDate"
    /**
     * Date and time have separate tags, so each can be checked on its own.
     */
    const val REPORT_TIME = "Reports_ReportTime"
    const val REPORT_STATUS = "Reports_ReportStatus"
    const val DELETE_PRODUCT_BUTTON = "Reports_DeleteProductButton"
    const val TICKET_TEXT_FIELD = "Reports_TicketTextField"
    const val REPORT_COMMENT = "Reports_ReportComment"
    const val PRINT_BUTTON = "Reports_PrintButton"
    /**
     * The tags from here down mark the report action buttons: cancel approval, edit, delete, send
     * for approval, generate documents and create incident.
     */
    const val CANCEL_APPROVAL_BUTTON = "Reports_CancelApprovalButton"
    const val EDIT_REPORT_BUTTON = "Reports_EditReportButton"
    const val DELETE_REPORT_BUTTON = "Reports_DeleteReportButton"
    const val SEND_FOR_APPROVAL_BUTTON = "Reports_SendForApprovalButton"
    const val GENERATE_DOCUMENTS_BUTTON = "Reports_GenerateDocumentsButton"
    const val CREATE_INCIDENT_BUTTON = "Reports_CreateIncidentButton"

    // Filter Tags
    const val GOVERNMENT_CHIP = "Reports_GovernmentChip"
    const val STATUS_CHIP = "Reports_StatusChip"
    /**
     * Marks the reset control that belongs to the status chip.
     */
    const val STATUS_CHIP_RESET_BUTTON = "Reports_StatusChipResetButton"
}
