/*
 * Declares 26 string resource handles, each naming a key and a byte range inside one shared
 * strings file for the common source set, and exposes them as extension properties on Res.string.
 * Each handle sits behind a private Lazy, so its StringResource object is built only on first
 * access and then reused for every later access. The collector function at the end reads every
 * property and stores it under its key in a map the caller owns. The opt-in covers the whole file
 * because the ResourceItem and StringResource constructors and the collector's own annotation are
 * all marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.details.oldprice.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the directory prefix that every resource path literal below begins with; those literals
 * spell the full path out instead of concatenating this constant, so a change of directory has to
 * be made in each literal as well as here.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/"

/**
 * The three StringResource arguments are the id, which is the key prefixed with "string:", then
 * the key itself, then the set of file variants. The single ResourceItem has an empty qualifier
 * set, so there is exactly one candidate and no locale or theme selection takes place. Its two
 * numbers are the byte offset and byte size within the strings file: this entry starts at 2469 and
 * spans 43 bytes, ending at 2511, which puts it after the wait_for_task_loading range.
 */
private val features_task_old_price_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price", "features_task_old_price", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 2469, 43))) }

/**
 * This range starts at 10 and is 54 bytes long, so it covers offsets 10 through 63; the next range
 * in the file begins at 65, leaving one byte between the two, a spacing every adjacent pair below
 * also follows.
 */
private val features_task_old_price_cancel_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_cancel", "features_task_old_price_cancel", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 10, 54))) }

/**
 * Offset 65 plus size 105 ends at 169, and the enter_barcode_or_plu range starts at 171; an offset
 * or size edited by hand that breaks this spacing would make the read return part of a
 * neighbouring entry.
 */
private val features_task_old_price_child_card_price_full_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_child_card_price_full", "features_task_old_price_child_card_price_full", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 65, 105))) }

private val features_task_old_price_enter_barcode_or_plu_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_enter_barcode_or_plu", "features_task_old_price_enter_barcode_or_plu", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 171, 112))) }

/**
 * Sizes differ from entry to entry (71 bytes here, 146 for the next), so an offset cannot be
 * computed from a position in the list and must be read from the file itself.
 */
private val features_task_old_price_instruction_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_instruction", "features_task_old_price_instruction", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 284, 71))) }

private val features_task_old_price_multi_scan_print_and_scan_tag_text_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_multi_scan_print_and_scan_tag_text", "features_task_old_price_multi_scan_print_and_scan_tag_text", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 356, 146))) }

private val features_task_old_price_no_product_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_no_product", "features_task_old_price_no_product", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 503, 70))) }

private val features_task_old_price_not_all_products_not_found_gk_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_not_all_products_not_found_gk", "features_task_old_price_not_all_products_not_found_gk", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 574, 141))) }

private val features_task_old_price_price_tag_replaced_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_price_tag_replaced", "features_task_old_price_price_tag_replaced", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 716, 86))) }

private val features_task_old_price_product_not_found_gk_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_product_not_found_gk", "features_task_old_price_product_not_found_gk", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 803, 120))) }

private val features_task_old_price_products_not_found_gk_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_products_not_found_gk", "features_task_old_price_products_not_found_gk", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 924, 125))) }

private val features_task_old_price_ready_state_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_ready_state", "features_task_old_price_ready_state", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1050, 59))) }

private val features_task_old_price_reassign_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_reassign", "features_task_old_price_reassign", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1110, 76))) }

private val features_task_old_price_regular_price_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_regular_price", "features_task_old_price_regular_price", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1187, 85))) }

private val features_task_old_price_removed_tag_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_removed_tag", "features_task_old_price_removed_tag", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1273, 79))) }

/**
 * Declaration order here is not file order: this range at 1717 lies after scan_completed (1353),
 * scan_error (1460) and scan_price_tag_or_barcode (1575), since 1575 plus 141 ends at 1715.
 * Reordering these declarations does not change which bytes each one reads.
 */
private val features_task_old_price_scan_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_scan", "features_task_old_price_scan", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1717, 72))) }

/**
 * Starts at 1353, right after removed_tag, whose range of 1273 plus 79 ends at 1351; this is where
 * the byte sequence continues, even though scan is declared above this line.
 */
private val features_task_old_price_scan_completed_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_scan_completed", "features_task_old_price_scan_completed", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1353, 106))) }

private val features_task_old_price_scan_error_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_scan_error", "features_task_old_price_scan_error", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1460, 114))) }

private val features_task_old_price_scan_price_tag_or_barcode_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_scan_price_tag_or_barcode", "features_task_old_price_scan_price_tag_or_barcode", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1575, 141))) }

private val features_task_old_price_selected_layout_message_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_selected_layout_message", "features_task_old_price_selected_layout_message", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1790, 103))) }

private val features_task_old_price_success_price_tag_list_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_success_price_tag_list", "features_task_old_price_success_price_tag_list", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 1894, 110))) }

/**
 * The largest range in the set, 253 bytes from offset 2005, ending at 2257 and followed by
 * valid_price_tag at 2259.
 */
private val features_task_old_price_to_complete_this_task_reassign_it_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_to_complete_this_task_reassign_it", "features_task_old_price_to_complete_this_task_reassign_it", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 2005, 253))) }

private val features_task_old_price_valid_price_tag_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_valid_price_tag", "features_task_old_price_valid_price_tag", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 2259, 91))) }

/**
 * Ends at 2467 (2351 plus 117), directly before the features_task_old_price range at 2469, which
 * is declared first in the file.
 */
private val features_task_old_price_wait_for_task_loading_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_wait_for_task_loading", "features_task_old_price_wait_for_task_loading", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 2351, 117))) }

/**
 * The Res.string receiver only scopes the name; the getter ignores it and returns whatever the
 * delegate's Lazy holds, so each read gets the same StringResource instance.
 */
public val Res.string.features_task_old_price: StringResource by features_task_old_price_delegate

/**
 * Reading any one of these properties forces only its own Lazy; the other handles stay unbuilt
 * until they are read themselves or until the collector reads them all.
 */
public val Res.string.features_task_old_price_cancel: StringResource by features_task_old_price_cancel_delegate

public val Res.string.features_task_old_price_child_card_price_full: StringResource by features_task_old_price_child_card_price_full_delegate

public val Res.string.features_task_old_price_enter_barcode_or_plu: StringResource by features_task_old_price_enter_barcode_or_plu_delegate

public val Res.string.features_task_old_price_instruction: StringResource by features_task_old_price_instruction_delegate

public val Res.string.features_task_old_price_multi_scan_print_and_scan_tag_text: StringResource by features_task_old_price_multi_scan_print_and_scan_tag_text_delegate

public val Res.string.features_task_old_price_no_product: StringResource by features_task_old_price_no_product_delegate

public val Res.string.features_task_old_price_not_all_products_not_found_gk: StringResource by features_task_old_price_not_all_products_not_found_gk_delegate

public val Res.string.features_task_old_price_price_tag_replaced: StringResource by features_task_old_price_price_tag_replaced_delegate

public val Res.string.features_task_old_price_product_not_found_gk: StringResource by features_task_old_price_product_not_found_gk_delegate

public val Res.string.features_task_old_price_products_not_found_gk: StringResource by features_task_old_price_products_not_found_gk_delegate

public val Res.string.features_task_old_price_ready_state: StringResource by features_task_old_price_ready_state_delegate

public val Res.string.features_task_old_price_reassign: StringResource by features_task_old_price_reassign_delegate

public val Res.string.features_task_old_price_regular_price: StringResource by features_task_old_price_regular_price_delegate

public val Res.string.features_task_old_price_removed_tag: StringResource by features_task_old_price_removed_tag_delegate

/**
 * Refers to the 1717 range even though it appears before scan_completed here, so matching a
 * property to its bytes means looking at its delegate, not at its neighbours.
 */
public val Res.string.features_task_old_price_scan: StringResource by features_task_old_price_scan_delegate

public val Res.string.features_task_old_price_scan_completed: StringResource by features_task_old_price_scan_completed_delegate

public val Res.string.features_task_old_price_scan_error: StringResource by features_task_old_price_scan_error_delegate

public val Res.string.features_task_old_price_scan_price_tag_or_barcode: StringResource by features_task_old_price_scan_price_tag_or_barcode_delegate

public val Res.string.features_task_old_price_selected_layout_message: StringResource by features_task_old_price_selected_layout_message_delegate

public val Res.string.features_task_old_price_success_price_tag_list: StringResource by features_task_old_price_success_price_tag_list_delegate

public val Res.string.features_task_old_price_to_complete_this_task_reassign_it: StringResource by features_task_old_price_to_complete_this_task_reassign_it_delegate

public val Res.string.features_task_old_price_valid_price_tag: StringResource by features_task_old_price_valid_price_tag_delegate

public val Res.string.features_task_old_price_wait_for_task_loading: StringResource by features_task_old_price_wait_for_task_loading_delegate

/**
 * Declared after the public properties rather than with the other delegates, and it occupies the
 * range following the features_task_old_price entry: 2469 plus 43 ends at 2511, and this one
 * starts at 2513.
 */
private val features_task_old_price_no_price_tag_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_no_price_tag", "features_task_old_price_no_price_tag", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 2513, 92))) }

/**
 * A top-level property delegated to a Lazy declared above it; the Lazy is created during file
 * initialisation and is only read when this getter runs, so the textual order does not cause a
 * null access.
 */
public val Res.string.features_task_old_price_no_price_tag: StringResource by features_task_old_price_no_price_tag_delegate

/**
 * The highest range in the file, from 2606 for 104 bytes to 2709; it comes straight after
 * no_price_tag, which ends at 2604.
 */
private val features_task_old_price_remove_price_tag_delegate: Lazy<StringResource> = lazy { StringResource("string:features_task_old_price_remove_price_tag", "features_task_old_price_remove_price_tag", setOf(ResourceItem(emptySet(), "composeResources/evmebex.features.tasks.details.oldprice.presentation.generated.resources/values/strings.commonMain.cvr", 2606, 104))) }

/**
 * Declared last, so it is also the last entry the collector below adds to the map.
 */
public val Res.string.features_task_old_price_remove_price_tag: StringResource by features_task_old_price_remove_price_tag_delegate

/**
 * Carries the InternalResourceApi marker itself, so any caller outside this file must opt in as
 * well before calling it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries are added in declaration order; the order only matters if the caller's map keeps
  // insertion order, as a LinkedHashMap does.
  map.put("features_task_old_price", Res.string.features_task_old_price)
  map.put("features_task_old_price_cancel", Res.string.features_task_old_price_cancel)
  map.put("features_task_old_price_child_card_price_full", Res.string.features_task_old_price_child_card_price_full)
  map.put("features_task_old_price_enter_barcode_or_plu", Res.string.features_task_old_price_enter_barcode_or_plu)
  map.put("features_task_old_price_instruction", Res.string.features_task_old_price_instruction)
  map.put("features_task_old_price_multi_scan_print_and_scan_tag_text", Res.string.features_task_old_price_multi_scan_print_and_scan_tag_text)
  map.put("features_task_old_price_no_product", Res.string.features_task_old_price_no_product)
  map.put("features_task_old_price_not_all_products_not_found_gk", Res.string.features_task_old_price_not_all_products_not_found_gk)
  map.put("features_task_old_price_price_tag_replaced", Res.string.features_task_old_price_price_tag_replaced)
  map.put("features_task_old_price_product_not_found_gk", Res.string.features_task_old_price_product_not_found_gk)
  map.put("features_task_old_price_products_not_found_gk", Res.string.features_task_old_price_products_not_found_gk)
  map.put("features_task_old_price_ready_state", Res.string.features_task_old_price_ready_state)
  map.put("features_task_old_price_reassign", Res.string.features_task_old_price_reassign)
  map.put("features_task_old_price_regular_price", Res.string.features_task_old_price_regular_price)
  map.put("features_task_old_price_removed_tag", Res.string.features_task_old_price_removed_tag)
  map.put("features_task_old_price_scan", Res.string.features_task_old_price_scan)
  map.put("features_task_old_price_scan_completed", Res.string.features_task_old_price_scan_completed)
  map.put("features_task_old_price_scan_error", Res.string.features_task_old_price_scan_error)
  map.put("features_task_old_price_scan_price_tag_or_barcode", Res.string.features_task_old_price_scan_price_tag_or_barcode)
  map.put("features_task_old_price_selected_layout_message", Res.string.features_task_old_price_selected_layout_message)
  map.put("features_task_old_price_success_price_tag_list", Res.string.features_task_old_price_success_price_tag_list)
  map.put("features_task_old_price_to_complete_this_task_reassign_it", Res.string.features_task_old_price_to_complete_this_task_reassign_it)
  map.put("features_task_old_price_valid_price_tag", Res.string.features_task_old_price_valid_price_tag)
  map.put("features_task_old_price_wait_for_task_loading", Res.string.features_task_old_price_wait_for_task_loading)
  // The two handles declared near the end of the file are added last, after the 24 declared
  // earlier, matching where their properties appear.
  map.put("features_task_old_price_no_price_tag", Res.string.features_task_old_price_no_price_tag)
  // A handle added to the file but left out of this list would still work through its property,
  // yet it would be absent from any map this function fills.
  map.put("features_task_old_price_remove_price_tag", Res.string.features_task_old_price_remove_price_tag)
}
