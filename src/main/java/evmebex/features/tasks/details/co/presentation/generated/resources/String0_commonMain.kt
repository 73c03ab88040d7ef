/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * and a function that registers all of them by key in a map the caller supplies. Each resource
 * records an id, a key and one item that points at a slice of a single strings file, given by an
 * offset and a size inside it. A property's object is built on its first read and the same
 * instance is returned after that. _collectCommonMainString0Resources reads every property in
 * turn, so calling it builds all 40 objects and lets a caller find a resource by its key string
 * instead of by property. In file order, each entry starts at the previous start plus its size
 * plus one.
 */
package evmebex.features.tasks.details.co.presentation.generated.resources

import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every item below, each of which appends values/strings.commonMain.cvr, so
 * all 40 texts come from one file. The trailing slash is needed because the suffix is appended
 * with no separator of its own.
 */
private const val MD = "composeResources/evmebex.features.tasks.details.co.presentation.generated.resources/"
/**
 * The opt-in is required because these constructor calls use API marked InternalResourceApi. The
 * arguments are the id (the key with a string: prefix), the key, and a one-item set: an empty
 * qualifier set, the file path, then offset 10 and size 46. That places this text at positions 10
 * through 55, and the next entry in the file starts at 57.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_accept : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_accept", "features_co_accept", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 46))) }

/**
 * Properties are declared in key order, not file order. features_co_all_task_products_completed
 * starts at 57 and, with size 123, ends at 179, so this entry starts at 181. That is 179 + 1 for
 * the end plus one gap position, matching the rule that the next start is offset plus size plus
 * one.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_all : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_all", "features_co_all", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 181, 31))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_all_task_products_completed : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_all_task_products_completed", "features_co_all_task_products_completed", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57, 123))) }

/**
 * Covers 213 to 320 (213 + 108 - 1), and the next declared key, features_co_cancel, starts at 322,
 * which follows the same offset plus size plus one rule.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_attachment_print_message : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_attachment_print_message", "features_co_attachment_print_message", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 213, 108))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_cancel : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_cancel", "features_co_cancel", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 322, 42))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_checked : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_checked", "features_co_checked", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 365, 51))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_child_card_price_full : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_child_card_price_full", "features_co_child_card_price_full", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 417, 93))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_comments_for_task : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_comments_for_task", "features_co_comments_for_task", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 511, 89))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_completed : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_completed", "features_co_completed", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 601, 53))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_ellipsis : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_ellipsis", "features_co_ellipsis", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 655, 32))) }

/**
 * The text is found only through this offset and size pair. If the file contents change, both
 * numbers here must change, and every later offset in file order shifts as well.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_for_complete_task_need_requirements : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_for_complete_task_need_requirements", "features_co_for_complete_task_need_requirements", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 688, 235))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_instruction : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_instruction", "features_co_instruction", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 924, 59))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_leave_comment : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_leave_comment", "features_co_leave_comment", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 984, 85))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_needs_to_be_done : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_needs_to_be_done", "features_co_needs_to_be_done", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1070, 76))) }

/**
 * Declared before features_co_no_product_question but stored after it. The question entry covers
 * 1147 to 1213 (1147 + 67 - 1), so this one starts at 1215.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_no_product : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_no_product", "features_co_no_product", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1215, 58))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_no_product_question : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_no_product_question", "features_co_no_product_question", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1147, 67))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_no_task_comments : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_no_task_comments", "features_co_no_task_comments", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1274, 100))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_none_products_have_been_completed : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_none_products_have_been_completed", "features_co_none_products_have_been_completed", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1375, 141))) }

/**
 * The smallest slice here at 26 positions, spanning 1517 to 1542. Short texts use the same offset
 * and size lookup as long ones.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_ok : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_ok", "features_co_ok", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1517, 26))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_price : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_price", "features_co_price", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1544, 37))) }

/**
 * The key keeps the gk suffix exactly. The property name, the key argument, the string: id and the
 * map key in _collectCommonMainString0Resources are all the same text, so a rename has to touch
 * all four places.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_product_not_found_gk : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_product_not_found_gk", "features_co_product_not_found_gk", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1582, 108))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_products : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_products", "features_co_products", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1691, 44))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_reassign : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_reassign", "features_co_reassign", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1736, 64))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_requirement_attachment_title : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_requirement_attachment_title", "features_co_requirement_attachment_title", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1801, 132))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_requirement_scan_title : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_requirement_scan_title", "features_co_requirement_scan_title", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1934, 94))) }

/**
 * This entry and features_co_requirement_to_comment_task are adjacent in the file as well as in
 * key order: 2029 + 132 + 1 = 2162, the next entry's offset.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_requirement_to_comment_each_item : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_requirement_to_comment_each_item", "features_co_requirement_to_comment_each_item", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2029, 132))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_requirement_to_comment_task : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_requirement_to_comment_task", "features_co_requirement_to_comment_task", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2162, 123))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_requirements : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_requirements", "features_co_requirements", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2286, 92))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_scan_product : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_scan_product", "features_co_scan_product", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2379, 80))) }

/**
 * At 235 positions this shares the second-largest size with
 * features_co_for_complete_task_need_requirements. It runs from 2460 to 2694, and
 * features_co_selected_layout_message starts at 2696.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_scanned_product_not_in_list : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_scanned_product_not_in_list", "features_co_scanned_product_not_in_list", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2460, 235))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_selected_layout_message : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_selected_layout_message", "features_co_selected_layout_message", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2696, 91))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_to_comment_product : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_to_comment_product", "features_co_to_comment_product", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2788, 90))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_to_comment_task : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_to_comment_task", "features_co_to_comment_task", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2879, 91))) }

/**
 * The largest slice at 241 positions, spanning 2971 to 3211. features_co_wait_for_task_loading
 * follows at 3213.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_to_complete_this_task_reassign_it : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_to_complete_this_task_reassign_it", "features_co_to_complete_this_task_reassign_it", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2971, 241))) }

@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_wait_for_task_loading : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_wait_for_task_loading", "features_co_wait_for_task_loading", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3213, 105))) }

/**
 * Covers 3319 to 3374 and is the last of the key-ordered entries. The next entry in the file
 * begins at 3376, which is where the following property points.
 */
@OptIn(InternalResourceApi::class) 
internal val Res.string.features_co_work_out : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_work_out", "features_co_work_out", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3319, 56))) }

/**
 * This property and the three after it are not in key order but follow file position. Here 3376 +
 * 78 + 1 = 3455 gives the start of features_co_complete_requirements_to_finish_task, and 3455 +
 * 120 + 1 = 3576 gives the start of features_co_layout_selected.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_co_attachment_printed : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_attachment_printed", "features_co_attachment_printed", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3376, 78))) }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_co_complete_requirements_to_finish_task : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_complete_requirements_to_finish_task", "features_co_complete_requirements_to_finish_task", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3455, 120))) }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_co_layout_selected : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_layout_selected", "features_co_layout_selected", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3576, 71))) }

/**
 * The final slice ends at 3745 (3648 + 98 - 1), the furthest position any entry in this file
 * refers to.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_co_requirements_not_completed : StringResource by lazy { org.jetbrains.compose.resources.StringResource("string:features_co_requirements_not_completed", "features_co_requirements_not_completed", setOf(org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3648, 98))) }

/**
 * Carries the InternalResourceApi marker itself instead of opting in, so every caller must opt in
 * to use it. It makes 40 put calls, one per property above, each keyed by the same text as that
 * resource's key. Each Res.string read runs that property's lazy initializer if it has not run
 * yet. put replaces any value already stored under a key, so calling this twice on one map still
 * leaves one entry per key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The puts follow declaration order. Whether that order is kept for iteration depends on the map
  // implementation the caller passes in.
  map.put("features_co_accept", Res.string.features_co_accept)
  map.put("features_co_all", Res.string.features_co_all)
  map.put("features_co_all_task_products_completed", Res.string.features_co_all_task_products_completed)
  map.put("features_co_attachment_print_message", Res.string.features_co_attachment_print_message)
  map.put("features_co_cancel", Res.string.features_co_cancel)
  map.put("features_co_checked", Res.string.features_co_checked)
  map.put("features_co_child_card_price_full", Res.string.features_co_child_card_price_full)
  map.put("features_co_comments_for_task", Res.string.features_co_comments_for_task)
  map.put("features_co_completed", Res.string.features_co_completed)
  map.put("features_co_ellipsis", Res.string.features_co_ellipsis)
  map.put("features_co_for_complete_task_need_requirements", Res.string.features_co_for_complete_task_need_requirements)
  map.put("features_co_instruction", Res.string.features_co_instruction)
  map.put("features_co_leave_comment", Res.string.features_co_leave_comment)
  map.put("features_co_needs_to_be_done", Res.string.features_co_needs_to_be_done)
  map.put("features_co_no_product", Res.string.features_co_no_product)
  map.put("features_co_no_product_question", Res.string.features_co_no_product_question)
  map.put("features_co_no_task_comments", Res.string.features_co_no_task_comments)
  map.put("features_co_none_products_have_been_completed", Res.string.features_co_none_products_have_been_completed)
  map.put("features_co_ok", Res.string.features_co_ok)
  map.put("features_co_price", Res.string.features_co_price)
  map.put("features_co_product_not_found_gk", Res.string.features_co_product_not_found_gk)
  map.put("features_co_products", Res.string.features_co_products)
  map.put("features_co_reassign", Res.string.features_co_reassign)
  map.put("features_co_requirement_attachment_title", Res.string.features_co_requirement_attachment_title)
  map.put("features_co_requirement_scan_title", Res.string.features_co_requirement_scan_title)
  map.put("features_co_requirement_to_comment_each_item", Res.string.features_co_requirement_to_comment_each_item)
  map.put("features_co_requirement_to_comment_task", Res.string.features_co_requirement_to_comment_task)
  map.put("features_co_requirements", Res.string.features_co_requirements)
  map.put("features_co_scan_product", Res.string.features_co_scan_product)
  map.put("features_co_scanned_product_not_in_list", Res.string.features_co_scanned_product_not_in_list)
  map.put("features_co_selected_layout_message", Res.string.features_co_selected_layout_message)
  map.put("features_co_to_comment_product", Res.string.features_co_to_comment_product)
  map.put("features_co_to_comment_task", Res.string.features_co_to_comment_task)
  map.put("features_co_to_complete_this_task_reassign_it", Res.string.features_co_to_complete_this_task_reassign_it)
  map.put("features_co_wait_for_task_loading", Res.string.features_co_wait_for_task_loading)
  map.put("features_co_work_out", Res.string.features_co_work_out)
  // The four keys added last match the four properties declared last. A new property can be
  // reached by key only after a matching put is added to this list.
  map.put("features_co_attachment_printed", Res.string.features_co_attachment_printed)
  map.put("features_co_complete_requirements_to_finish_task", Res.string.features_co_complete_requirements_to_finish_task)
  map.put("features_co_layout_selected", Res.string.features_co_layout_selected)
  // After this call the map holds these 40 keys. Entries the caller had already stored under other
  // keys are left untouched.
  map.put("features_co_requirements_not_completed", Res.string.features_co_requirements_not_completed)
}
