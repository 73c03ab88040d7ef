/*
 * Translates each domain UnaMigrationProcessType into the UnaMigrationUiProcessType constant with
 * the same name, one for one. UiAllProcessMapper calls it to fill the type of every UI item. It
 * does not suspend and reads no resources. Because it is an exhaustive when with no fallback, a
 * new domain constant cannot compile until it gets a UI counterpart and a branch here.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.model.mapper

import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType

object UiAllProcessTypeMapper {

    /**
     * Takes a non-null type, so nullable domain values must be unwrapped by the caller, as
     * UiAllProcessMapper does with !!. The when is the expression body and has no else, so the
     * compiler proves that every domain constant maps somewhere. A domain constant left without a
     * branch stops the build instead of failing at run time.
     */
    operator fun invoke(domain: UnaMigrationProcessType): UnaMigrationUiProcessType = when (domain) {
        UnaMigrationProcessType.QUALITY_HOUR -> UnaMigrationUiProcessType.QUALITY_HOUR
        UnaMigrationProcessType.MARKDOWN -> UnaMigrationUiProcessType.MARKDOWN
        UnaMigrationProcessType.WRITE_OFF_MRM -> UnaMigrationUiProcessType.WRITE_OFF_MRM
        UnaMigrationProcessType.WRITE_OFF -> UnaMigrationUiProcessType.WRITE_OFF
        UnaMigrationProcessType.OS_WRITE_OFF -> UnaMigrationUiProcessType.OS_WRITE_OFF
        UnaMigrationProcessType.APPEALS_TO_GOVERNMENT -> UnaMigrationUiProcessType.APPEALS_TO_GOVERNMENT
        UnaMigrationProcessType.POST_PRODUCTS -> UnaMigrationUiProcessType.POST_PRODUCTS
        UnaMigrationProcessType.MARKDOWN_INDIGO -> UnaMigrationUiProcessType.MARKDOWN_INDIGO
        UnaMigrationProcessType.INVENTORY -> UnaMigrationUiProcessType.INVENTORY
        UnaMigrationProcessType.ACTS_DISAGREEMENT -> UnaMigrationUiProcessType.ACTS_DISAGREEMENT
        UnaMigrationProcessType.GK_ACTS_DISAGREEMENT -> UnaMigrationUiProcessType.GK_ACTS_DISAGREEMENT
        UnaMigrationProcessType.SEAL_CONTROL -> UnaMigrationUiProcessType.SEAL_CONTROL
        UnaMigrationProcessType.ACCEPTANCE -> UnaMigrationUiProcessType.ACCEPTANCE
        UnaMigrationProcessType.GK_ACCEPTANCE -> UnaMigrationUiProcessType.GK_ACCEPTANCE
        UnaMigrationProcessType.GK_MARKDOWN -> UnaMigrationUiProcessType.GK_MARKDOWN
        // These two GK_ cases sit with the other GK_ entries here but come last in
        // UiAllProcessMapper.getName. Keeping both lists complete matters more than keeping their
        // order, since each constant matches only its own branch.
        UnaMigrationProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT -> UnaMigrationUiProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT
        UnaMigrationProcessType.GK_REQUEST_MARK -> UnaMigrationUiProcessType.GK_REQUEST_MARK
        UnaMigrationProcessType.MANUFACTURE -> UnaMigrationUiProcessType.MANUFACTURE
        UnaMigrationProcessType.FIVE_POST -> UnaMigrationUiProcessType.FIVE_POST
        UnaMigrationProcessType.PALLET_SORTING_RC -> UnaMigrationUiProcessType.PALLET_SORTING_RC
        UnaMigrationProcessType.POST_RC -> UnaMigrationUiProcessType.POST_RC
        UnaMigrationProcessType.MANAGE_RC -> UnaMigrationUiProcessType.MANAGE_RC
        UnaMigrationProcessType.INNER_MARKING -> UnaMigrationUiProcessType.INNER_MARKING
        UnaMigrationProcessType.RETURN_AND_RELOCATION -> UnaMigrationUiProcessType.RETURN_AND_RELOCATION
        UnaMigrationProcessType.GK_RETURN_AND_RELOCATION -> UnaMigrationUiProcessType.GK_RETURN_AND_RELOCATION
        UnaMigrationProcessType.MAIN_CASH_BOX -> UnaMigrationUiProcessType.MAIN_CASH_BOX
        UnaMigrationProcessType.GK_MAIN_CASH_BOX -> UnaMigrationUiProcessType.GK_MAIN_CASH_BOX
        UnaMigrationProcessType.GK_ITEM_STORAGES -> UnaMigrationUiProcessType.GK_ITEM_STORAGES
        UnaMigrationProcessType.PRICE_TAGS_VERIFICATION -> UnaMigrationUiProcessType.PRICE_TAGS_VERIFICATION
        UnaMigrationProcessType.EXPIRATION_DATES_CALCULATOR -> UnaMigrationUiProcessType.EXPIRATION_DATES_CALCULATOR
        UnaMigrationProcessType.PROMO_LIST -> UnaMigrationUiProcessType.PROMO_LIST
        UnaMigrationProcessType.SHOP_EQUIPMENT_REGISTRY -> UnaMigrationUiProcessType.SHOP_EQUIPMENT_REGISTRY
        UnaMigrationProcessType.PLANOGRAM_LIST -> UnaMigrationUiProcessType.PLANOGRAM_LIST
        UnaMigrationProcessType.PERSONAL_SALES -> UnaMigrationUiProcessType.PERSONAL_SALES
        UnaMigrationProcessType.BASKET_PRODUCTS -> UnaMigrationUiProcessType.BASKET_PRODUCTS
        // Maps by name like the rest, even though the display text for this type comes from the
        // basket_expiration_products_shelf resource. The UI type and the label are chosen
        // independently, so changing one does not change the other.
        UnaMigrationProcessType.CHECK_EXPIRATION_DATES -> UnaMigrationUiProcessType.CHECK_EXPIRATION_DATES
        UnaMigrationProcessType.ORDERING_SUPPLIES -> UnaMigrationUiProcessType.ORDERING_SUPPLIES
        UnaMigrationProcessType.ORDERING_CAPEX -> UnaMigrationUiProcessType.ORDERING_CAPEX
        UnaMigrationProcessType.MARKING_CHECK -> UnaMigrationUiProcessType.MARKING_CHECK
    }
}
