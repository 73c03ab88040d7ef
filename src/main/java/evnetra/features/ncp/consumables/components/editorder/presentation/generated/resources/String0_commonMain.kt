/*
 * Declares 68 string resource handles for the Compose Multiplatform resources library and one
 * function that registers them by key. Each handle is an extension property on Res.string, built
 * lazily as a StringResource. That StringResource holds an id, which is "string:" followed by the
 * key, the key itself, and a single ResourceItem. The ResourceItem points at a byte range inside
 * one strings.commonMain.cvr file under the MD directory. Code that reads a property gets the
 * handle, and the library loads the text from that byte range when the string is resolved.
 * _collectCommonMainString0Resources puts every handle into a caller's map under its key, which
 * builds each lazy property on the way.
 */
package evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below. Each path appends
 * values/strings.commonMain.cvr, so all 68 handles read from the same file. Being private and
 * const, it is inlined into the string templates and cannot be reached outside this file. Changing
 * it moves every resource at once, so it has to name the directory where the .cvr file is
 * packaged, or none of the byte ranges below points into that file.
 */
private const val MD: String =
    "composeResources/evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first read and returns the same instance on every
 * later read. Kotlin's default lazy is synchronized, so concurrent first reads still build it only
 * once. The first argument is the id, "string:" plus the key. The second is the key that
 * _collectCommonMainString0Resources also uses as its map key, so the two spellings have to stay
 * identical.
 */
public val Res.string.features_services_powers_ncp__action_apply: StringResource by lazy {
      // ResourceItem takes qualifiers, path, offset and size in that order. The qualifier set is
      // empty and there is only one item, so every lookup, whatever the locale or configuration,
      // resolves to this single variant. Offset 10 and size 74 cover bytes 10 through 83 of the
      // .cvr file. The library reads exactly that span, so both numbers have to match the file
      // byte for byte.
      StringResource("string:features_services_powers_ncp__action_apply", "features_services_powers_ncp__action_apply",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 74)))
    }

/**
 * The ranges follow one another with one byte between them. The previous entry ends at 10 + 74 =
 * 84, and this one starts at 85. It then ends at 85 + 67 = 152, and the next entry begins at 153.
 * Inserting or lengthening an earlier string in the file therefore shifts the offset of every
 * entry stored after it.
 */
public val Res.string.features_services_powers_ncp__action_cancel: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__action_cancel", "features_services_powers_ncp__action_cancel",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 85, 67)))
    }

/**
 * This key and the later features_services_powers_ncp__confirm are two separate entries with their
 * own ranges, 153..236 here and 7848..7904 there. Editing one leaves the other unchanged.
 */
public val Res.string.features_services_powers_ncp__action_confirm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__action_confirm", "features_services_powers_ncp__action_confirm",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 153, 84)))
    }

public val Res.string.features_services_powers_ncp__action_reset: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__action_reset", "features_services_powers_ncp__action_reset",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 238, 74)))
    }

public val Res.string.features_services_powers_ncp__action_retry: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__action_retry", "features_services_powers_ncp__action_retry",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 313, 74)))
    }

public val Res.string.features_services_powers_ncp__action_update: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__action_update", "features_services_powers_ncp__action_update",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 388, 75)))
    }

/**
 * Its range ends at 464 + 71 = 535, and the next bytes in the file belong to
 * available_budget_short at 536, not to the property declared right after this one.
 */
public val Res.string.features_services_powers_ncp__attention: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__attention", "features_services_powers_ncp__attention",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 464, 71)))
    }

/**
 * Declaration order differs from file order here. This entry starts at 633, after
 * available_budget_short, whose range 536 + 96 = 632 ends just before it. The offset, not where
 * the property sits in this list, decides which bytes are read. Reordering declarations therefore
 * changes nothing, while a wrong offset makes the library read text from the wrong place.
 */
public val Res.string.features_services_powers_ncp__available_budget: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__available_budget", "features_services_powers_ncp__available_budget",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 633, 98)))
    }

/**
 * Although declared second of the pair, this range, bytes 536 through 631, comes first in the
 * file, right after the attention entry.
 */
public val Res.string.features_services_powers_ncp__available_budget_short: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__available_budget_short", "features_services_powers_ncp__available_budget_short",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 536, 96)))
    }

public val Res.string.features_services_powers_ncp__cart_complete_action: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_action", "features_services_powers_ncp__cart_complete_action",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 732, 66)))
    }

/**
 * Size 195 is well above the short labels around it, but nothing here limits length. The size only
 * has to equal the stored entry: 799 + 195 = 994, with the next entry at 995.
 */
public val Res.string.features_services_powers_ncp__cart_complete_message: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_message", "features_services_powers_ncp__cart_complete_message",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 799, 195)))
    }

public val Res.string.features_services_powers_ncp__changes_are_saved: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__changes_are_saved", "features_services_powers_ncp__changes_are_saved",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 995, 107)))
    }

/**
 * The longest key in the list is written out three times: in the id, as the key, and in the map
 * registration below. All three have to stay in step for a lookup by key to reach this handle.
 */
public val Res.string.features_services_powers_ncp__choose_required_materials_and_send_request_to_tm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__choose_required_materials_and_send_request_to_tm", "features_services_powers_ncp__choose_required_materials_and_send_request_to_tm",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1103, 250)))
    }

public val Res.string.features_services_powers_ncp__clear_selection: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__clear_selection", "features_services_powers_ncp__clear_selection",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1354, 93)))
    }

public val Res.string.features_services_powers_ncp__confirming_requirements_for_order: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__confirming_requirements_for_order", "features_services_powers_ncp__confirming_requirements_for_order",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1448, 219)))
    }

public val Res.string.features_services_powers_ncp__coordinate_chosen_orders: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__coordinate_chosen_orders", "features_services_powers_ncp__coordinate_chosen_orders",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1668, 134)))
    }

public val Res.string.features_services_powers_ncp__correction_and_sending_are_not_available: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__correction_and_sending_are_not_available", "features_services_powers_ncp__correction_and_sending_are_not_available",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1803, 194)))
    }

public val Res.string.features_services_powers_ncp__failed_to_load_orders_list: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__failed_to_load_orders_list", "features_services_powers_ncp__failed_to_load_orders_list",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1998, 152)))
    }

public val Res.string.features_services_powers_ncp__frequently_ordered: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__frequently_ordered", "features_services_powers_ncp__frequently_ordered",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2151, 104)))
    }

public val Res.string.features_services_powers_ncp__if_not_sufficient_budget_message: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__if_not_sufficient_budget_message", "features_services_powers_ncp__if_not_sufficient_budget_message",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2256, 190)))
    }

public val Res.string.features_services_powers_ncp__info_center: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__info_center", "features_services_powers_ncp__info_center",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2447, 73)))
    }

/**
 * Offsets stay in step with the file here: 2521 + 223 = 2744, and no_matching_products begins at
 * 2745.
 */
public val Res.string.features_services_powers_ncp__no_data_yet_look_later_to_see_updates: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__no_data_yet_look_later_to_see_updates", "features_services_powers_ncp__no_data_yet_look_later_to_see_updates",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2521, 223)))
    }

public val Res.string.features_services_powers_ncp__no_matching_products: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__no_matching_products", "features_services_powers_ncp__no_matching_products",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2745, 142)))
    }

public val Res.string.features_services_powers_ncp__no_order_error_message_text: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__no_order_error_message_text", "features_services_powers_ncp__no_order_error_message_text",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2888, 173)))
    }

public val Res.string.features_services_powers_ncp__no_orders_yet: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__no_orders_yet", "features_services_powers_ncp__no_orders_yet",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3062, 91)))
    }

public val Res.string.features_services_powers_ncp__norm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__norm", "features_services_powers_ncp__norm",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3154, 70)))
    }

public val Res.string.features_services_powers_ncp__order_approve_in_gk: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_approve_in_gk", "features_services_powers_ncp__order_approve_in_gk",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3225, 129)))
    }

public val Res.string.features_services_powers_ncp__order_available_from_to: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_available_from_to", "features_services_powers_ncp__order_available_from_to",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3355, 121)))
    }

public val Res.string.features_services_powers_ncp__order_is_sent_earlier: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_is_sent_earlier", "features_services_powers_ncp__order_is_sent_earlier",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3477, 123)))
    }

public val Res.string.features_services_powers_ncp__order_is_unavailable: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_is_unavailable", "features_services_powers_ncp__order_is_unavailable",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3601, 102)))
    }

public val Res.string.features_services_powers_ncp__order_unavailable: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_unavailable", "features_services_powers_ncp__order_unavailable",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3704, 99)))
    }

public val Res.string.features_services_powers_ncp__order_was_canceled: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_was_canceled", "features_services_powers_ncp__order_was_canceled",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3804, 100)))
    }

public val Res.string.features_services_powers_ncp__order_will_be_closed_and_deleted: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_will_be_closed_and_deleted", "features_services_powers_ncp__order_will_be_closed_and_deleted",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3905, 146)))
    }

/**
 * A larger range, 4052 + 306 = 4358, ending one byte before orders_coordinated_message_title at
 * 4359. A longer or shorter text here moves every later offset by the same amount.
 */
public val Res.string.features_services_powers_ncp__order_will_be_removed_on_undoing: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_will_be_removed_on_undoing", "features_services_powers_ncp__order_will_be_removed_on_undoing",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4052, 306)))
    }

public val Res.string.features_services_powers_ncp__orders_coordinated_message_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__orders_coordinated_message_title", "features_services_powers_ncp__orders_coordinated_message_title",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4359, 142)))
    }

public val Res.string.features_services_powers_ncp__orders_price: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__orders_price", "features_services_powers_ncp__orders_price",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4502, 94)))
    }

public val Res.string.features_services_powers_ncp__period_not_started_yet: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__period_not_started_yet", "features_services_powers_ncp__period_not_started_yet",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4597, 160)))
    }

public val Res.string.features_services_powers_ncp__plu_asc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__plu_asc", "features_services_powers_ncp__plu_asc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4758, 89)))
    }

public val Res.string.features_services_powers_ncp__plu_desc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__plu_desc", "features_services_powers_ncp__plu_desc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4848, 82)))
    }

/**
 * Declared before its _asc and _desc variants but stored after them. price_asc covers bytes
 * 4931..4997 and price_desc covers 4999..5062, so this range begins at 5064.
 */
public val Res.string.features_services_powers_ncp__price: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__price", "features_services_powers_ncp__price",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5064, 67)))
    }

public val Res.string.features_services_powers_ncp__price_asc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__price_asc", "features_services_powers_ncp__price_asc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4931, 67)))
    }

public val Res.string.features_services_powers_ncp__price_desc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__price_desc", "features_services_powers_ncp__price_desc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4999, 64)))
    }

public val Res.string.features_services_powers_ncp__product_list_is_empty: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__product_list_is_empty", "features_services_powers_ncp__product_list_is_empty",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5132, 107)))
    }

public val Res.string.features_services_powers_ncp__product_list_load_failure: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__product_list_load_failure", "features_services_powers_ncp__product_list_load_failure",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5240, 151)))
    }

/**
 * Also stored after the three quantum entries declared below it. quantum_asc ends at 5392 + 125 =
 * 5517, quantum_desc at 5518 + 118 = 5636, and quantum_value at 5637 + 71 = 5708, so this range
 * starts at 5709.
 */
public val Res.string.features_services_powers_ncp__quantum: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__quantum", "features_services_powers_ncp__quantum",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5709, 61)))
    }

public val Res.string.features_services_powers_ncp__quantum_asc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__quantum_asc", "features_services_powers_ncp__quantum_asc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5392, 125)))
    }

public val Res.string.features_services_powers_ncp__quantum_desc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__quantum_desc", "features_services_powers_ncp__quantum_desc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5518, 118)))
    }

public val Res.string.features_services_powers_ncp__quantum_value: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__quantum_value", "features_services_powers_ncp__quantum_value",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5637, 71)))
    }

/**
 * Size 381 is the largest range in the list, covering bytes 5771 through 6151.
 * refuse_supply_question follows at 6153.
 */
public val Res.string.features_services_powers_ncp__reduce_amount_to_fit_budget: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__reduce_amount_to_fit_budget", "features_services_powers_ncp__reduce_amount_to_fit_budget",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5771, 381)))
    }

public val Res.string.features_services_powers_ncp__refuse_supply_question: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__refuse_supply_question", "features_services_powers_ncp__refuse_supply_question",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6153, 180)))
    }

public val Res.string.features_services_powers_ncp__search_by_name_or_plu: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__search_by_name_or_plu", "features_services_powers_ncp__search_by_name_or_plu",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6334, 119)))
    }

public val Res.string.features_services_powers_ncp__select_all: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__select_all", "features_services_powers_ncp__select_all",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6454, 76)))
    }

public val Res.string.features_services_powers_ncp__sort: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__sort", "features_services_powers_ncp__sort",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6531, 70)))
    }

public val Res.string.features_services_powers_ncp__store: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__store", "features_services_powers_ncp__store",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6602, 63)))
    }

public val Res.string.features_services_powers_ncp__sum_must_be_less_then_budget: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__sum_must_be_less_then_budget", "features_services_powers_ncp__sum_must_be_less_then_budget",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6666, 166)))
    }

public val Res.string.features_services_powers_ncp__title_asc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__title_asc", "features_services_powers_ncp__title_asc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6833, 79)))
    }

public val Res.string.features_services_powers_ncp__title_desc: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__title_desc", "features_services_powers_ncp__title_desc",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6913, 80)))
    }

public val Res.string.features_services_powers_ncp__to_cart: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__to_cart", "features_services_powers_ncp__to_cart",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6994, 69)))
    }

public val Res.string.features_services_powers_ncp__to_ncp: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__to_ncp", "features_services_powers_ncp__to_ncp",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7064, 100)))
    }

public val Res.string.features_services_powers_ncp__usage: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__usage", "features_services_powers_ncp__usage",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7165, 71)))
    }

public val Res.string.features_services_powers_ncp__will_close_not_sent: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__will_close_not_sent", "features_services_powers_ncp__will_close_not_sent",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7237, 149)))
    }

/**
 * Ends at 7387 + 226 = 7613. base__to_info_center continues the same sequence at 7614.
 */
public val Res.string.features_services_powers_ncp__zero_order_count: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__zero_order_count", "features_services_powers_ncp__zero_order_count",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7387, 226)))
    }

/**
 * The key lacks the feature prefix used elsewhere, but nothing in this code depends on a shared
 * prefix. Only the id, the key and the map entry have to agree. Its range, 7614..7661, stays in
 * the same file as every other entry.
 */
public val Res.string.base__to_info_center: StringResource by lazy {
      StringResource("string:base__to_info_center", "base__to_info_center",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7614, 48)))
    }

/**
 * The key uses a single underscore and mixed case. The map registration below repeats that exact
 * spelling, and a lookup that used any other form would not find this handle.
 */
public val Res.string.features_services_powers_ncp_ResetTheFilter: StringResource by lazy {
      StringResource("string:features_services_powers_ncp_ResetTheFilter", "features_services_powers_ncp_ResetTheFilter",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7663, 111)))
    }

public val Res.string.features_services_powers_ncp__approve_button: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__approve_button", "features_services_powers_ncp__approve_button",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7775, 72)))
    }

public val Res.string.features_services_powers_ncp__confirm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__confirm", "features_services_powers_ncp__confirm",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7848, 57)))
    }

public val Res.string.features_services_powers_ncp__leave: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__leave", "features_services_powers_ncp__leave",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7906, 51)))
    }

/**
 * Highest offset in the list: 7958 + 78 = 8036, so the .cvr file must hold at least 8036 bytes for
 * this range to be read in full.
 */
public val Res.string.features_services_powers_ncp__to_orders_button: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__to_orders_button", "features_services_powers_ncp__to_orders_button",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7958, 78)))
    }

/**
 * Copying into the map requires opting in to InternalResourceApi, so only callers marked for that
 * API compile against it. Each map.put reads a lazy property, so one call builds all 68
 * StringResource objects instead of leaving them until first use. The map is mutated and nothing
 * is returned. Keys already present are replaced and other keys are left alone, so several such
 * functions can fill one map. An empty map simply ends up holding these 68 entries.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries follow the declaration order above, not the offset order in the file. That order only
  // shows if the caller's map keeps insertion order, as LinkedHashMap does.
  map.put("features_services_powers_ncp__action_apply", Res.string.features_services_powers_ncp__action_apply)
  map.put("features_services_powers_ncp__action_cancel", Res.string.features_services_powers_ncp__action_cancel)
  map.put("features_services_powers_ncp__action_confirm", Res.string.features_services_powers_ncp__action_confirm)
  map.put("features_services_powers_ncp__action_reset", Res.string.features_services_powers_ncp__action_reset)
  map.put("features_services_powers_ncp__action_retry", Res.string.features_services_powers_ncp__action_retry)
  map.put("features_services_powers_ncp__action_update", Res.string.features_services_powers_ncp__action_update)
  map.put("features_services_powers_ncp__attention", Res.string.features_services_powers_ncp__attention)
  map.put("features_services_powers_ncp__available_budget", Res.string.features_services_powers_ncp__available_budget)
  map.put("features_services_powers_ncp__available_budget_short", Res.string.features_services_powers_ncp__available_budget_short)
  map.put("features_services_powers_ncp__cart_complete_action", Res.string.features_services_powers_ncp__cart_complete_action)
  map.put("features_services_powers_ncp__cart_complete_message", Res.string.features_services_powers_ncp__cart_complete_message)
  map.put("features_services_powers_ncp__changes_are_saved", Res.string.features_services_powers_ncp__changes_are_saved)
  // The literal key and the property on the same line must name the same resource. The compiler
  // checks the property but not the string, so a typo in the literal registers the right handle
  // under a key no lookup asks for.
  map.put("features_services_powers_ncp__choose_required_materials_and_send_request_to_tm", Res.string.features_services_powers_ncp__choose_required_materials_and_send_request_to_tm)
  map.put("features_services_powers_ncp__clear_selection", Res.string.features_services_powers_ncp__clear_selection)
  map.put("features_services_powers_ncp__confirming_requirements_for_order", Res.string.features_services_powers_ncp__confirming_requirements_for_order)
  map.put("features_services_powers_ncp__coordinate_chosen_orders", Res.string.features_services_powers_ncp__coordinate_chosen_orders)
  map.put("features_services_powers_ncp__correction_and_sending_are_not_available", Res.string.features_services_powers_ncp__correction_and_sending_are_not_available)
  map.put("features_services_powers_ncp__failed_to_load_orders_list", Res.string.features_services_powers_ncp__failed_to_load_orders_list)
  map.put("features_services_powers_ncp__frequently_ordered", Res.string.features_services_powers_ncp__frequently_ordered)
  map.put("features_services_powers_ncp__if_not_sufficient_budget_message", Res.string.features_services_powers_ncp__if_not_sufficient_budget_message)
  map.put("features_services_powers_ncp__info_center", Res.string.features_services_powers_ncp__info_center)
  map.put("features_services_powers_ncp__no_data_yet_look_later_to_see_updates", Res.string.features_services_powers_ncp__no_data_yet_look_later_to_see_updates)
  map.put("features_services_powers_ncp__no_matching_products", Res.string.features_services_powers_ncp__no_matching_products)
  map.put("features_services_powers_ncp__no_order_error_message_text", Res.string.features_services_powers_ncp__no_order_error_message_text)
  map.put("features_services_powers_ncp__no_orders_yet", Res.string.features_services_powers_ncp__no_orders_yet)
  map.put("features_services_powers_ncp__norm", Res.string.features_services_powers_ncp__norm)
  map.put("features_services_powers_ncp__order_approve_in_gk", Res.string.features_services_powers_ncp__order_approve_in_gk)
  map.put("features_services_powers_ncp__order_available_from_to", Res.string.features_services_powers_ncp__order_available_from_to)
  map.put("features_services_powers_ncp__order_is_sent_earlier", Res.string.features_services_powers_ncp__order_is_sent_earlier)
  map.put("features_services_powers_ncp__order_is_unavailable", Res.string.features_services_powers_ncp__order_is_unavailable)
  map.put("features_services_powers_ncp__order_unavailable", Res.string.features_services_powers_ncp__order_unavailable)
  map.put("features_services_powers_ncp__order_was_canceled", Res.string.features_services_powers_ncp__order_was_canceled)
  map.put("features_services_powers_ncp__order_will_be_closed_and_deleted", Res.string.features_services_powers_ncp__order_will_be_closed_and_deleted)
  map.put("features_services_powers_ncp__order_will_be_removed_on_undoing", Res.string.features_services_powers_ncp__order_will_be_removed_on_undoing)
  map.put("features_services_powers_ncp__orders_coordinated_message_title", Res.string.features_services_powers_ncp__orders_coordinated_message_title)
  map.put("features_services_powers_ncp__orders_price", Res.string.features_services_powers_ncp__orders_price)
  map.put("features_services_powers_ncp__period_not_started_yet", Res.string.features_services_powers_ncp__period_not_started_yet)
  map.put("features_services_powers_ncp__plu_asc", Res.string.features_services_powers_ncp__plu_asc)
  map.put("features_services_powers_ncp__plu_desc", Res.string.features_services_powers_ncp__plu_desc)
  // price is registered before price_asc and price_desc even though its bytes follow theirs in the
  // file. The map depends only on keys, never on offsets.
  map.put("features_services_powers_ncp__price", Res.string.features_services_powers_ncp__price)
  map.put("features_services_powers_ncp__price_asc", Res.string.features_services_powers_ncp__price_asc)
  map.put("features_services_powers_ncp__price_desc", Res.string.features_services_powers_ncp__price_desc)
  map.put("features_services_powers_ncp__product_list_is_empty", Res.string.features_services_powers_ncp__product_list_is_empty)
  map.put("features_services_powers_ncp__product_list_load_failure", Res.string.features_services_powers_ncp__product_list_load_failure)
  // quantum comes before its three variants here, matching the declarations above. Its bytes at
  // 5709 still come after theirs.
  map.put("features_services_powers_ncp__quantum", Res.string.features_services_powers_ncp__quantum)
  map.put("features_services_powers_ncp__quantum_asc", Res.string.features_services_powers_ncp__quantum_asc)
  map.put("features_services_powers_ncp__quantum_desc", Res.string.features_services_powers_ncp__quantum_desc)
  map.put("features_services_powers_ncp__quantum_value", Res.string.features_services_powers_ncp__quantum_value)
  map.put("features_services_powers_ncp__reduce_amount_to_fit_budget", Res.string.features_services_powers_ncp__reduce_amount_to_fit_budget)
  map.put("features_services_powers_ncp__refuse_supply_question", Res.string.features_services_powers_ncp__refuse_supply_question)
  map.put("features_services_powers_ncp__search_by_name_or_plu", Res.string.features_services_powers_ncp__search_by_name_or_plu)
  map.put("features_services_powers_ncp__select_all", Res.string.features_services_powers_ncp__select_all)
  map.put("features_services_powers_ncp__sort", Res.string.features_services_powers_ncp__sort)
  map.put("features_services_powers_ncp__store", Res.string.features_services_powers_ncp__store)
  map.put("features_services_powers_ncp__sum_must_be_less_then_budget", Res.string.features_services_powers_ncp__sum_must_be_less_then_budget)
  map.put("features_services_powers_ncp__title_asc", Res.string.features_services_powers_ncp__title_asc)
  map.put("features_services_powers_ncp__title_desc", Res.string.features_services_powers_ncp__title_desc)
  map.put("features_services_powers_ncp__to_cart", Res.string.features_services_powers_ncp__to_cart)
  map.put("features_services_powers_ncp__to_ncp", Res.string.features_services_powers_ncp__to_ncp)
  map.put("features_services_powers_ncp__usage", Res.string.features_services_powers_ncp__usage)
  map.put("features_services_powers_ncp__will_close_not_sent", Res.string.features_services_powers_ncp__will_close_not_sent)
  map.put("features_services_powers_ncp__zero_order_count", Res.string.features_services_powers_ncp__zero_order_count)
  // The base__ key is registered the same way as the feature keys. Because put overwrites, a
  // repeated key would leave only the last handle under that key, and none of the 68 literals
  // repeats.
  map.put("base__to_info_center", Res.string.base__to_info_center)
  map.put("features_services_powers_ncp_ResetTheFilter", Res.string.features_services_powers_ncp_ResetTheFilter)
  map.put("features_services_powers_ncp__approve_button", Res.string.features_services_powers_ncp__approve_button)
  map.put("features_services_powers_ncp__confirm", Res.string.features_services_powers_ncp__confirm)
  map.put("features_services_powers_ncp__leave", Res.string.features_services_powers_ncp__leave)
  // Last of 68 puts, one for each property declared above. A new property without its own line
  // here can still be read through Res.string, but it is missing from the map, so a lookup by key
  // cannot find it.
  map.put("features_services_powers_ncp__to_orders_button", Res.string.features_services_powers_ncp__to_orders_button)
}
