/*
 * Converts a domain Process into its UI model. It copies the name and notification flag,
 * translates the process type enum case by case, and reduces the optional primaryOrder to a plain
 * primary flag.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation.mapper

import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process
import ru.x5.dalnetra.aura.features.main.processes.domain.model.ProcessType
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcess
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcessType

object UiProcessMapper {

    /**
     * Handles one process, and the with block lets the named arguments read the domain properties
     * directly. isPrimary is true for any non-null primaryOrder, whatever its value, so the order
     * itself is not carried into UiProcess.
     */
    operator fun invoke(domain: Process): UiProcess {
        return with(domain) {
            UiProcess(
                name = name,
                type = type.toUi(),
                isPrimary = primaryOrder != null,
                hasNotification = hasNotification,
            )
        }
    }

    /**
     * Maps each domain type to the UI case of the same name, one to one, including UNKNOWN. The
     * when expression has no else branch, so adding a ProcessType case without a matching line
     * here fails compilation instead of silently falling back to some default.
     */
    private fun ProcessType.toUi(): UiProcessType {
        return when (this) {
            ProcessType.EXPIRATION_DATES_CALCULATOR -> UiProcessType.EXPIRATION_DATES_CALCULATOR
            ProcessType.BASKET_PRODUCTS -> UiProcessType.BASKET_PRODUCTS
            ProcessType.MARKDOWN_INDIGO -> UiProcessType.MARKDOWN_INDIGO
            ProcessType.PERSONAL_SALES -> UiProcessType.PERSONAL_SALES
            ProcessType.PLANOGRAM_LIST -> UiProcessType.PLANOGRAM_LIST
            ProcessType.SHOP_EQUIPMENT_REGISTRY -> UiProcessType.SHOP_EQUIPMENT_REGISTRY
            ProcessType.PROMO_LIST -> UiProcessType.PROMO_LIST
            ProcessType.PRICE_TAGS_VERIFICATION -> UiProcessType.PRICE_TAGS_VERIFICATION
            ProcessType.MAIN_CASH_BOX -> UiProcessType.MAIN_CASH_BOX
            ProcessType.GK_MAIN_CASH_BOX -> UiProcessType.GK_MAIN_CASH_BOX
            ProcessType.GK_ITEM_STORAGES -> UiProcessType.GK_ITEM_STORAGES
            ProcessType.RETURN_AND_RELOCATION -> UiProcessType.RETURN_AND_RELOCATION
            ProcessType.GK_RETURN_AND_RELOCATION -> UiProcessType.GK_RETURN_AND_RELOCATION
            ProcessType.INNER_MARKING -> UiProcessType.INNER_MARKING
            ProcessType.MANAGE_RC -> UiProcessType.MANAGE_RC
            ProcessType.POST_RC -> UiProcessType.POST_RC
            ProcessType.PALLET_SORTING_RC -> UiProcessType.PALLET_SORTING_RC
            ProcessType.FIVE_POST -> UiProcessType.FIVE_POST
            ProcessType.MANUFACTURE -> UiProcessType.MANUFACTURE
            ProcessType.ACCEPTANCE -> UiProcessType.ACCEPTANCE
            ProcessType.GK_ACCEPTANCE -> UiProcessType.GK_ACCEPTANCE
            ProcessType.GK_MARKDOWN -> UiProcessType.GK_MARKDOWN
            ProcessType.SEAL_CONTROL -> UiProcessType.SEAL_CONTROL
            ProcessType.ACTS_DISAGREEMENT -> UiProcessType.ACTS_DISAGREEMENT
            ProcessType.GK_ACTS_DISAGREEMENT -> UiProcessType.GK_ACTS_DISAGREEMENT
            ProcessType.INVENTORY -> UiProcessType.INVENTORY
            ProcessType.POST_PRODUCTS -> UiProcessType.POST_PRODUCTS
            ProcessType.WRITE_OFF -> UiProcessType.WRITE_OFF
            ProcessType.OS_WRITE_OFF -> UiProcessType.OS_WRITE_OFF
            ProcessType.APPEALS_TO_GOVERNMENT -> UiProcessType.APPEALS_TO_GOVERNMENT
            ProcessType.MARKDOWN -> UiProcessType.MARKDOWN
            ProcessType.QUALITY_HOUR -> UiProcessType.QUALITY_HOUR
            ProcessType.ORDERING_SUPPLIES -> UiProcessType.ORDERING_SUPPLIES
            ProcessType.ORDERING_CAPEX -> UiProcessType.ORDERING_CAPEX
            ProcessType.CHECK_EXPIRATION_DATES -> UiProcessType.CHECK_EXPIRATION_DATES
            ProcessType.MARKING_CHECK -> UiProcessType.MARKING_CHECK
            // Unrecognised domain types stay UNKNOWN on the UI side rather than being dropped from
            // the list.
            ProcessType.UNKNOWN -> UiProcessType.UNKNOWN
        }
    }

}
