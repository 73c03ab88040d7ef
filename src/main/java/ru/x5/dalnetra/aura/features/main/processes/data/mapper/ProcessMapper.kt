/*
 * Turns the server's list of process entries into domain Process objects, one per entry and in the
 * same order. Each entry's name and primaryOrder are copied over, and the final constructor
 * argument is fixed at false. The string code is resolved in two steps.
 * ProcessCodeResponse.fromCode first picks the response enum constant, then a when maps it to the
 * ProcessType constant of the same name.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.mapper

import ru.x5.dalnetra.aura.features.main.processes.data.api.model.ProcessCodeResponse
import ru.x5.dalnetra.aura.features.main.processes.data.api.model.ProcessResponse
import ru.x5.dalnetra.aura.features.main.processes.domain.model.Process
import ru.x5.dalnetra.aura.features.main.processes.domain.model.ProcessType

object ProcessMapper {

    operator fun invoke(response: List<ProcessResponse>): List<Process> {
        // An empty response gives an empty list. The fourth Process argument is false for every
        // entry.
        return response.map { Process(it.name, it.code.toDomain(), it.primaryOrder, false) }
    }

    /**
     * Maps a raw code string to ProcessType through ProcessCodeResponse. How an unmatched string
     * is treated is decided by fromCode, not here.
     */
    private fun String.toDomain(): ProcessType {
        // This when is an expression with no else branch, so the compiler requires a branch for
        // every ProcessCodeResponse constant. A constant added there will not build until a
        // matching branch is added here.
        return when (ProcessCodeResponse.fromCode(this)) {
            ProcessCodeResponse.EXPIRATION_DATES_CALCULATOR -> ProcessType.EXPIRATION_DATES_CALCULATOR
            ProcessCodeResponse.BASKET_PRODUCTS -> ProcessType.BASKET_PRODUCTS
            ProcessCodeResponse.MARKDOWN_INDIGO -> ProcessType.MARKDOWN_INDIGO
            ProcessCodeResponse.PERSONAL_SALES -> ProcessType.PERSONAL_SALES
            ProcessCodeResponse.PLANOGRAM_LIST -> ProcessType.PLANOGRAM_LIST
            ProcessCodeResponse.SHOP_EQUIPMENT_REGISTRY -> ProcessType.SHOP_EQUIPMENT_REGISTRY
            ProcessCodeResponse.PROMO_LIST -> ProcessType.PROMO_LIST
            ProcessCodeResponse.PRICE_TAGS_VERIFICATION -> ProcessType.PRICE_TAGS_VERIFICATION
            ProcessCodeResponse.MAIN_CASH_BOX -> ProcessType.MAIN_CASH_BOX
            ProcessCodeResponse.GK_MAIN_CASH_BOX -> ProcessType.GK_MAIN_CASH_BOX
            ProcessCodeResponse.GK_ITEM_STORAGES -> ProcessType.GK_ITEM_STORAGES
            ProcessCodeResponse.RETURN_AND_RELOCATION -> ProcessType.RETURN_AND_RELOCATION
            ProcessCodeResponse.GK_RETURN_AND_RELOCATION -> ProcessType.GK_RETURN_AND_RELOCATION
            ProcessCodeResponse.INNER_MARKING -> ProcessType.INNER_MARKING
            ProcessCodeResponse.MANAGE_RC -> ProcessType.MANAGE_RC
            ProcessCodeResponse.POST_RC -> ProcessType.POST_RC
            ProcessCodeResponse.PALLET_SORTING_RC -> ProcessType.PALLET_SORTING_RC
            ProcessCodeResponse.FIVE_POST -> ProcessType.FIVE_POST
            ProcessCodeResponse.MANUFACTURE -> ProcessType.MANUFACTURE
            ProcessCodeResponse.ACCEPTANCE -> ProcessType.ACCEPTANCE
            ProcessCodeResponse.GK_ACCEPTANCE -> ProcessType.GK_ACCEPTANCE
            ProcessCodeResponse.GK_MARKDOWN -> ProcessType.GK_MARKDOWN
            ProcessCodeResponse.SEAL_CONTROL -> ProcessType.SEAL_CONTROL
            ProcessCodeResponse.ACTS_DISAGREEMENT -> ProcessType.ACTS_DISAGREEMENT
            ProcessCodeResponse.GK_ACTS_DISAGREEMENT -> ProcessType.GK_ACTS_DISAGREEMENT
            ProcessCodeResponse.INVENTORY -> ProcessType.INVENTORY
            ProcessCodeResponse.POST_PRODUCTS -> ProcessType.POST_PRODUCTS
            ProcessCodeResponse.WRITE_OFF -> ProcessType.WRITE_OFF
            ProcessCodeResponse.APPEALS_TO_GOVERNMENT -> ProcessType.APPEALS_TO_GOVERNMENT
            ProcessCodeResponse.OS_WRITE_OFF -> ProcessType.OS_WRITE_OFF
            ProcessCodeResponse.MARKDOWN -> ProcessType.MARKDOWN
            ProcessCodeResponse.QUALITY_HOUR -> ProcessType.QUALITY_HOUR
            ProcessCodeResponse.ORDERING_SUPPLIES -> ProcessType.ORDERING_SUPPLIES
            ProcessCodeResponse.ORDERING_CAPEX -> ProcessType.ORDERING_CAPEX
            ProcessCodeResponse.CHECK_EXPIRATION_DATES -> ProcessType.CHECK_EXPIRATION_DATES
            ProcessCodeResponse.MARKING_CHECK -> ProcessType.MARKING_CHECK
            // UNKNOWN is kept as its own ProcessType rather than dropped, so the mapped list is
            // always the same size as the response.
            ProcessCodeResponse.UNKNOWN -> ProcessType.UNKNOWN
        }
    }
}
