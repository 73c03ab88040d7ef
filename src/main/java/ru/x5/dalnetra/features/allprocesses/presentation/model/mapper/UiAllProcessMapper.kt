/*
 * Converts a domain UnaMigrationProcess into the UnaMigrationUiProcess used by the presentation
 * layer. invoke copies id and primaryOrder unchanged. It passes the non-null type to
 * UiAllProcessTypeMapper to get the UI type and to getName to get the display text. getName picks
 * one Compose string resource per type and loads it with the suspending getString, which is why
 * the whole mapping suspends. The mapper keeps no state between calls, so it can map a list item
 * by item in any order.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.model.mapper

import aura.features.allprocesses.presentation.generated.resources.Res
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__acceptance
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__acts_disagreement
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__appeals_to_government
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__basket_expiration_products_shelf
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__basket_products
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__expiration_dates_calculator
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__five_post
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__gk_acceptance
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__gk_acts_disagreement
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__gk_item_storages
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__gk_main_cash_box
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__gk_markdown
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__gk_return_and_relocation
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__inner_marking
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__inventory
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__main_cash_box
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__manage_rc
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__manufacture
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__markdown
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__markdown_indigo
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__marking_check
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__ordering_capex
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__ordering_supplies
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__os_write_off
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__pallet_sorting
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__personal_sales
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__planogram_list
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__post_products
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__post_rc
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__price_tags_verification
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__print_layout_auto_discount
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__promo_list
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__quality_hour
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__request_mark
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__return_and_relocation
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__seal_control
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__shop_equipment_registry
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__write_off
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__write_off_mrm

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess

/**
 * A stateless singleton with an invoke operator, so callers write UiAllProcessMapper(process) as
 * if calling a function; with no fields, concurrent calls from different coroutines share nothing.
 */
object UiAllProcessMapper {

    /**
     * Requires domain.type to be non-null. Otherwise the !! throws NullPointerException and no UI
     * item is built, so any process without a type has to be filtered out before it reaches this
     * mapper. The function suspends only because getName calls the suspending Compose resources
     * getString. id and primaryOrder are copied as they are.
     */
    suspend operator fun invoke(domain: UnaMigrationProcess): UnaMigrationUiProcess =
        UnaMigrationUiProcess(
            id = domain.id,
            type = UiAllProcessTypeMapper(domain.type!!),
            name = getName(domain.type!!),
            primaryOrder = domain.primaryOrder
        )

    /**
     * Picks the string resource for the given type and loads its text through getString, so the
     * result is a String whose exact value comes from the resource files for the current
     * environment. For example, MARKDOWN selects features_all_processes__markdown and returns that
     * resource's text. The when is used as an expression and has no else branch, so it must cover
     * every UnaMigrationProcessType value to compile; adding a constant to that type breaks the
     * build here until a branch and a matching resource import are added. invoke calls this once
     * per process, so mapping a list of n processes performs n resource lookups.
     */
    private suspend fun getName(type: UnaMigrationProcessType) = when (type) {
        UnaMigrationProcessType.QUALITY_HOUR -> getString(Res.string.features_all_processes__quality_hour)
        UnaMigrationProcessType.MARKDOWN -> getString(Res.string.features_all_processes__markdown)
        UnaMigrationProcessType.WRITE_OFF_MRM -> getString(Res.string.features_all_processes__write_off_mrm)
        UnaMigrationProcessType.WRITE_OFF -> getString(Res.string.features_all_processes__write_off)
        UnaMigrationProcessType.OS_WRITE_OFF -> getString(Res.string.features_all_processes__os_write_off)
        UnaMigrationProcessType.APPEALS_TO_GOVERNMENT -> getString(Res.string.features_all_processes__appeals_to_government)
        UnaMigrationProcessType.POST_PRODUCTS -> getString(Res.string.features_all_processes__post_products)
        UnaMigrationProcessType.MARKDOWN_INDIGO -> getString(Res.string.features_all_processes__markdown_indigo)
        UnaMigrationProcessType.INVENTORY -> getString(Res.string.features_all_processes__inventory)
        UnaMigrationProcessType.ACTS_DISAGREEMENT -> getString(Res.string.features_all_processes__acts_disagreement)
        UnaMigrationProcessType.GK_ACTS_DISAGREEMENT -> getString(Res.string.features_all_processes__gk_acts_disagreement)
        UnaMigrationProcessType.SEAL_CONTROL -> getString(Res.string.features_all_processes__seal_control)
        UnaMigrationProcessType.ACCEPTANCE -> getString(Res.string.features_all_processes__acceptance)
        UnaMigrationProcessType.GK_ACCEPTANCE -> getString(Res.string.features_all_processes__gk_acceptance)
        UnaMigrationProcessType.GK_MARKDOWN -> getString(Res.string.features_all_processes__gk_markdown)
        UnaMigrationProcessType.MANUFACTURE -> getString(Res.string.features_all_processes__manufacture)
        UnaMigrationProcessType.FIVE_POST -> getString(Res.string.features_all_processes__five_post)
        // The resource key drops the _rc suffix here, while POST_RC and MANAGE_RC below keep it in
        // their keys, so a search for the constant name will not find this key.
        UnaMigrationProcessType.PALLET_SORTING_RC -> getString(Res.string.features_all_processes__pallet_sorting)
        UnaMigrationProcessType.POST_RC -> getString(Res.string.features_all_processes__post_rc)
        UnaMigrationProcessType.MANAGE_RC -> getString(Res.string.features_all_processes__manage_rc)
        UnaMigrationProcessType.INNER_MARKING -> getString(Res.string.features_all_processes__inner_marking)
        UnaMigrationProcessType.RETURN_AND_RELOCATION -> getString(Res.string.features_all_processes__return_and_relocation)
        UnaMigrationProcessType.GK_RETURN_AND_RELOCATION -> getString(Res.string.features_all_processes__gk_return_and_relocation)
        UnaMigrationProcessType.MAIN_CASH_BOX -> getString(Res.string.features_all_processes__main_cash_box)
        UnaMigrationProcessType.GK_MAIN_CASH_BOX -> getString(Res.string.features_all_processes__gk_main_cash_box)
        UnaMigrationProcessType.GK_ITEM_STORAGES -> getString(Res.string.features_all_processes__gk_item_storages)
        UnaMigrationProcessType.PRICE_TAGS_VERIFICATION -> getString(Res.string.features_all_processes__price_tags_verification)
        UnaMigrationProcessType.EXPIRATION_DATES_CALCULATOR -> getString(Res.string.features_all_processes__expiration_dates_calculator)
        UnaMigrationProcessType.PROMO_LIST -> getString(Res.string.features_all_processes__promo_list)
        UnaMigrationProcessType.SHOP_EQUIPMENT_REGISTRY -> getString(Res.string.features_all_processes__shop_equipment_registry)
        UnaMigrationProcessType.PLANOGRAM_LIST -> getString(Res.string.features_all_processes__planogram_list)
        UnaMigrationProcessType.PERSONAL_SALES -> getString(Res.string.features_all_processes__personal_sales)
        UnaMigrationProcessType.BASKET_PRODUCTS -> getString(Res.string.features_all_processes__basket_products)
        // The key does not follow the constant name: CHECK_EXPIRATION_DATES reads
        // features_all_processes__basket_expiration_products_shelf. EXPIRATION_DATES_CALCULATOR
        // above uses a separate key, so the two processes get separate texts even though their
        // names overlap.
        UnaMigrationProcessType.CHECK_EXPIRATION_DATES -> getString(Res.string.features_all_processes__basket_expiration_products_shelf)
        UnaMigrationProcessType.ORDERING_SUPPLIES -> getString(Res.string.features_all_processes__ordering_supplies)
        UnaMigrationProcessType.ORDERING_CAPEX -> getString(Res.string.features_all_processes__ordering_capex)
        UnaMigrationProcessType.MARKING_CHECK -> getString(Res.string.features_all_processes__marking_check)
        // Unlike GK_ACCEPTANCE, GK_MARKDOWN and the other GK_ branches, this key has no gk_ prefix
        // and says print_layout rather than print_label. Renaming by pattern across the GK_ keys
        // would miss it.
        UnaMigrationProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT -> getString(Res.string.features_all_processes__print_layout_auto_discount)
        // Also keyed without the gk_ prefix. These two branches come last here but sit after
        // GK_MARKDOWN in UiAllProcessTypeMapper. Branch order has no effect on the result, because
        // each constant matches exactly one branch.
        UnaMigrationProcessType.GK_REQUEST_MARK -> getString(Res.string.features_all_processes__request_mark)
    }
}
