/*
 * Translates each domain ProcessType into the UiProcessType of the same name, one to one.
 * UiProcessMapper calls it for the type of every process it converts. The mapper is an object that
 * implements a function type, so it can be called directly or passed anywhere a (ProcessType) ->
 * UiProcessType is expected.
 */
package ru.x5.una.features.processes.common.ui.model.mapper

import ru.x5.una.features.processes.common.domain.model.ProcessType
import ru.x5.una.features.processes.common.domain.model.ProcessType.*
import ru.x5.una.features.processes.common.ui.model.UiProcessType

internal object UiProcessTypeMapper : (ProcessType) -> UiProcessType {
    /**
     * The when is the function's value and has no else branch. The compiler therefore requires a
     * branch for every ProcessType case, so adding a case without a matching UiProcessType fails
     * the build instead of failing at runtime.
     */
    override fun invoke(domain: ProcessType) = when (domain) {
        QUALITY_HOUR -> UiProcessType.QUALITY_HOUR
        MARKDOWN -> UiProcessType.MARKDOWN
        WRITE_OFF_MRM -> UiProcessType.WRITE_OFF_MRM
        WRITE_OFF -> UiProcessType.WRITE_OFF
        POST_PRODUCTS -> UiProcessType.POST_PRODUCTS
        MARKDOWN_INDIGO -> UiProcessType.MARKDOWN_INDIGO
        INVENTORY -> UiProcessType.INVENTORY
        ACTS_DISAGREEMENT -> UiProcessType.ACTS_DISAGREEMENT
        SEAL_CONTROL -> UiProcessType.SEAL_CONTROL
        ACCEPTANCE -> UiProcessType.ACCEPTANCE
        MANUFACTURE -> UiProcessType.MANUFACTURE
        FIVE_POST -> UiProcessType.FIVE_POST
        PALLET_SORTING_RC -> UiProcessType.PALLET_SORTING_RC
        POST_RC -> UiProcessType.POST_RC
        MANAGE_RC -> UiProcessType.MANAGE_RC
        INNER_MARKING -> UiProcessType.INNER_MARKING
        RETURN_AND_RELOCATION -> UiProcessType.RETURN_AND_RELOCATION
        MAIN_CASH_BOX -> UiProcessType.MAIN_CASH_BOX
        PRICE_TAGS_VERIFICATION -> UiProcessType.PRICE_TAGS_VERIFICATION
        EXPIRATION_DATES_CALCULATOR -> UiProcessType.EXPIRATION_DATES_CALCULATOR
        PROMO_LIST -> UiProcessType.PROMO_LIST
        SHOP_EQUIPMENT_REGISTRY -> UiProcessType.SHOP_EQUIPMENT_REGISTRY
        PLANOGRAM_LIST -> UiProcessType.PLANOGRAM_LIST
        PERSONAL_SALES -> UiProcessType.PERSONAL_SALES
        BASKET_PRODUCTS -> UiProcessType.BASKET_PRODUCTS
        CHECK_EXPIRATION_DATES -> UiProcessType.CHECK_EXPIRATION_DATES
    }
}
