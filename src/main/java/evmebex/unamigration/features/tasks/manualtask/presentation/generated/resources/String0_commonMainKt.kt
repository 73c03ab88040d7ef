/*
 * Defines lazily built string resources for the manual-task screens, plus a function that
 * registers all of them in a map supplied by the caller, keyed by name. Each accessor is an
 * extension property on Res.string. On first read it builds a StringResource whose id is "string:"
 * plus its key. That resource has one ResourceItem with no qualifiers, a path under MD, a byte
 * offset and a size. All items point into the same strings.commonMain.cvr file, and no file is
 * read here; turning an item into text is left to the resource library.
 * _collectCommonMainString0Resources reads every property, so it forces every lazy block to run
 * and fills the map with the same instances that later direct reads return.
 */
package evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every item path, so each path becomes composeResources/ plus this
 * package name plus /values/strings.commonMain.cvr. The offsets below are only meaningful for that
 * one file, so the prefix, the file name and the numbers must change together.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources/"

/**
 * The item spans offset 144 with size 41, which is bytes 144 through 184. The next range in the
 * file starts at 186, one byte past that end. The same one-byte gap separates every pair of
 * neighbouring ranges in this file. The lazy delegate builds the object once, on first read, and
 * returns that same instance afterwards. Kotlin's default lazy mode synchronizes that first build
 * across threads.
 */
internal val Res.string.features_manual_task__all: StringResource by
    lazy {
    // The id is the key with a "string:" prefix, a pattern every declaration here follows. The
    // empty qualifier set means the single item is not tied to any locale, theme or density, so it
    // is the only variant this resource offers.
    StringResource(
      id = "string:features_manual_task__all",
      key = "features_manual_task__all",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 144.toLong(), 41.toLong()),
      )
    )
  }

/**
 * Offset 10 with size 133 covers bytes 10 through 142. This is the lowest offset in the file, and
 * it ends just before features_manual_task__all at 144, even though it is declared second.
 * Changing any text length shifts every later offset.
 */
internal val Res.string.features_manual_task__all_task_products_completed: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__all_task_products_completed",
      key = "features_manual_task__all_task_products_completed",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 10.toLong(), 133.toLong()),
      )
    )
  }

/**
 * Bytes 186 through 303 (186 + 118 − 1), directly after features_manual_task__all in the file.
 */
internal val Res.string.features_manual_task__attachment_print_message: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__attachment_print_message",
      key = "features_manual_task__attachment_print_message",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 186.toLong(), 118.toLong()),
      )
    )
  }

/**
 * Bytes 305 through 356. Offset 305 is 303 + 2, keeping the one-byte gap after the previous range.
 */
internal val Res.string.features_manual_task__cancel: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__cancel",
      key = "features_manual_task__cancel",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 305.toLong(), 52.toLong()),
      )
    )
  }

/**
 * Bytes 358 through 418, followed by features_manual_task__child_card_price_full at 420.
 */
internal val Res.string.features_manual_task__checked: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__checked",
      key = "features_manual_task__checked",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 358.toLong(), 61.toLong()),
      )
    )
  }

/**
 * Bytes 420 through 522 (420 + 103 − 1).
 */
internal val Res.string.features_manual_task__child_card_price_full: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__child_card_price_full",
      key = "features_manual_task__child_card_price_full",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 420.toLong(), 103.toLong()),
      )
    )
  }

/**
 * Bytes 524 through 578, followed by features_manual_task__comments_for_task at 580.
 */
internal val Res.string.features_manual_task__clear: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__clear",
      key = "features_manual_task__clear",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 524.toLong(), 55.toLong()),
      )
    )
  }

/**
 * Bytes 580 through 678. The next range in the file is features_manual_task__completed at 680, not
 * features_manual_task__complete.
 */
internal val Res.string.features_manual_task__comments_for_task: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__comments_for_task",
      key = "features_manual_task__comments_for_task",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 580.toLong(), 99.toLong()),
      )
    )
  }

/**
 * Starts at 744, after features_manual_task__completed ends at 742, although it is declared before
 * it. The offset is what locates the text, so declaration order has no effect on which bytes are
 * read.
 */
internal val Res.string.features_manual_task__complete: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__complete",
      key = "features_manual_task__complete",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 744.toLong(), 62.toLong()),
      )
    )
  }

/**
 * Bytes 680 through 742. This range sits between comments_for_task and complete in the file, so
 * file order and declaration order differ here.
 */
internal val Res.string.features_manual_task__completed: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__completed",
      key = "features_manual_task__completed",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 680.toLong(), 63.toLong()),
      )
    )
  }

/**
 * Bytes 807 through 848 (807 + 42 − 1), after features_manual_task__complete ends at 805.
 */
internal val Res.string.features_manual_task__ellipsis: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__ellipsis",
      key = "features_manual_task__ellipsis",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 807.toLong(), 42.toLong()),
      )
    )
  }

/**
 * Bytes 850 through 959, followed by the requirements message at 961.
 */
internal val Res.string.features_manual_task__enter_barcode_or_plu: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__enter_barcode_or_plu",
      key = "features_manual_task__enter_barcode_or_plu",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 850.toLong(), 110.toLong()),
      )
    )
  }

/**
 * Splitting internal onto its own line is only layout for a long name. The range is bytes 961
 * through 1205 (961 + 245 − 1).
 */
internal
      val Res.string.features_manual_task__for_complete_task_need_requirements: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__for_complete_task_need_requirements",
      key = "features_manual_task__for_complete_task_need_requirements",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 961.toLong(), 245.toLong()),
      )
    )
  }

/**
 * Bytes 1207 through 1298, followed by features_manual_task__incoming_description at 1300.
 */
internal val Res.string.features_manual_task__go_to_oos_task: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__go_to_oos_task",
      key = "features_manual_task__go_to_oos_task",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1207.toLong(), 92.toLong()),
      )
    )
  }

/**
 * Bytes 1300 through 1477 (1300 + 178 − 1).
 */
internal val Res.string.features_manual_task__incoming_description: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__incoming_description",
      key = "features_manual_task__incoming_description",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1300.toLong(), 178.toLong()),
      )
    )
  }

/**
 * Bytes 1479 through 1547.
 */
internal val Res.string.features_manual_task__instruction: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__instruction",
      key = "features_manual_task__instruction",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1479.toLong(), 69.toLong()),
      )
    )
  }

/**
 * Bytes 1549 through 1643, followed by features_manual_task__needs_to_be_done at 1645.
 */
internal val Res.string.features_manual_task__leave_comment: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__leave_comment",
      key = "features_manual_task__leave_comment",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1549.toLong(), 95.toLong()),
      )
    )
  }

/**
 * Bytes 1645 through 1730. The next range in the file is features_manual_task__no_product_question
 * at 1732, not features_manual_task__no_product.
 */
internal val Res.string.features_manual_task__needs_to_be_done: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__needs_to_be_done",
      key = "features_manual_task__needs_to_be_done",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1645.toLong(), 86.toLong()),
      )
    )
  }

/**
 * Starts at 1810, after features_manual_task__no_product_question ends at 1808, so the two are
 * swapped relative to their declaration order.
 */
internal val Res.string.features_manual_task__no_product: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__no_product",
      key = "features_manual_task__no_product",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1810.toLong(), 68.toLong()),
      )
    )
  }

/**
 * Bytes 1732 through 1808 (1732 + 77 − 1). This range lies before features_manual_task__no_product
 * in the file.
 */
internal val Res.string.features_manual_task__no_product_question: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__no_product_question",
      key = "features_manual_task__no_product_question",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1732.toLong(), 77.toLong()),
      )
    )
  }

/**
 * Bytes 1879 through 1988. It follows features_manual_task__no_product, which ends at 1877.
 */
internal val Res.string.features_manual_task__no_task_comments: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__no_task_comments",
      key = "features_manual_task__no_task_comments",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1879.toLong(), 110.toLong()),
      )
    )
  }

/**
 * Bytes 1990 through 2140 (1990 + 151 − 1).
 */
internal val Res.string.features_manual_task__none_products_have_been_completed: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__none_products_have_been_completed",
      key = "features_manual_task__none_products_have_been_completed",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1990.toLong(), 151.toLong()),
      )
    )
  }

/**
 * Bytes 2142 through 2188.
 */
internal val Res.string.features_manual_task__price: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__price",
      key = "features_manual_task__price",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2142.toLong(), 47.toLong()),
      )
    )
  }

/**
 * Bytes 2190 through 2307, followed by features_manual_task__products at 2309.
 */
internal val Res.string.features_manual_task__product_not_found_gk: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__product_not_found_gk",
      key = "features_manual_task__product_not_found_gk",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2190.toLong(), 118.toLong()),
      )
    )
  }

/**
 * Bytes 2309 through 2362.
 */
internal val Res.string.features_manual_task__products: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__products",
      key = "features_manual_task__products",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2309.toLong(), 54.toLong()),
      )
    )
  }

/**
 * Bytes 2364 through 2420.
 */
internal val Res.string.features_manual_task__ready_state: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__ready_state",
      key = "features_manual_task__ready_state",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2364.toLong(), 57.toLong()),
      )
    )
  }

/**
 * Bytes 2422 through 2495 (2422 + 74 − 1).
 */
internal val Res.string.features_manual_task__reassign: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__reassign",
      key = "features_manual_task__reassign",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2422.toLong(), 74.toLong()),
      )
    )
  }

/**
 * Bytes 2497 through 2601, followed by the review title at 2603.
 */
internal val Res.string.features_manual_task__requirement_photo_title: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__requirement_photo_title",
      key = "features_manual_task__requirement_photo_title",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2497.toLong(), 105.toLong()),
      )
    )
  }

/**
 * Bytes 2603 through 2688.
 */
internal val Res.string.features_manual_task__requirement_review_title: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__requirement_review_title",
      key = "features_manual_task__requirement_review_title",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2603.toLong(), 86.toLong()),
      )
    )
  }

/**
 * Bytes 2690 through 2793.
 */
internal val Res.string.features_manual_task__requirement_scan_title: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__requirement_scan_title",
      key = "features_manual_task__requirement_scan_title",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2690.toLong(), 104.toLong()),
      )
    )
  }

/**
 * Bytes 2795 through 2927 (2795 + 133 − 1).
 */
internal val Res.string.features_manual_task__requirement_to_comment_task: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__requirement_to_comment_task",
      key = "features_manual_task__requirement_to_comment_task",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2795.toLong(), 133.toLong()),
      )
    )
  }

/**
 * Bytes 2929 through 3030. The next range in the file is
 * features_manual_task__scan_product_or_price_tag at 3032.
 */
internal val Res.string.features_manual_task__requirements: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__requirements",
      key = "features_manual_task__requirements",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2929.toLong(), 102.toLong()),
      )
    )
  }

/**
 * Starts at 3164, after features_manual_task__scan_product_or_price_tag ends at 3162, although it
 * is declared before it.
 */
internal val Res.string.features_manual_task__scan_product: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__scan_product",
      key = "features_manual_task__scan_product",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3164.toLong(), 90.toLong()),
      )
    )
  }

/**
 * Bytes 3032 through 3162 (3032 + 131 − 1). This range comes before
 * features_manual_task__scan_product in the file.
 */
internal val Res.string.features_manual_task__scan_product_or_price_tag: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__scan_product_or_price_tag",
      key = "features_manual_task__scan_product_or_price_tag",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3032.toLong(), 131.toLong()),
      )
    )
  }

/**
 * Bytes 3255 through 3499 (3255 + 245 − 1). It follows features_manual_task__scan_product, which
 * ends at 3253.
 */
internal val Res.string.features_manual_task__scanned_product_not_in_list: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__scanned_product_not_in_list",
      key = "features_manual_task__scanned_product_not_in_list",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3255.toLong(), 245.toLong()),
      )
    )
  }

/**
 * Bytes 3501 through 3601.
 */
internal val Res.string.features_manual_task__selected_layout_message: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__selected_layout_message",
      key = "features_manual_task__selected_layout_message",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3501.toLong(), 101.toLong()),
      )
    )
  }

/**
 * This has the largest size in the file, 264, covering bytes 3603 through 3866. The key and id
 * repeat the full long name, and the map key in the registration function must match it exactly.
 */
internal
      val Res.string.features_manual_task__this_task_will_be_auto_closed_after_requirements_are_satisfied: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__this_task_will_be_auto_closed_after_requirements_are_satisfied",
      key = "features_manual_task__this_task_will_be_auto_closed_after_requirements_are_satisfied",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3603.toLong(), 264.toLong()),
      )
    )
  }

/**
 * Bytes 3868 through 3968.
 */
internal val Res.string.features_manual_task__to_comment_task: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__to_comment_task",
      key = "features_manual_task__to_comment_task",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3868.toLong(), 101.toLong()),
      )
    )
  }

/**
 * Bytes 3970 through 4220 (3970 + 251 − 1).
 */
internal
      val Res.string.features_manual_task__to_complete_this_task_reassign_it: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__to_complete_this_task_reassign_it",
      key = "features_manual_task__to_complete_this_task_reassign_it",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3970.toLong(), 251.toLong()),
      )
    )
  }

/**
 * Bytes 4222 through 4336.
 */
internal val Res.string.features_manual_task__wait_for_task_loading: StringResource
      by lazy {
    StringResource(
      id = "string:features_manual_task__wait_for_task_loading",
      key = "features_manual_task__wait_for_task_loading",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 4222.toLong(), 115.toLong()),
      )
    )
  }

/**
 * Bytes 4338 through 4403, followed by features_manual_task__count_scan at 4405.
 */
internal val Res.string.features_manual_task__work_out: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__work_out",
      key = "features_manual_task__work_out",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 4338.toLong(), 66.toLong()),
      )
    )
  }

/**
 * Bytes 4405 through 4460. Like the two declarations after it, this sits after
 * features_manual_task__work_out both here and in the file, not in alphabetical place.
 */
internal val Res.string.features_manual_task__count_scan: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__count_scan",
      key = "features_manual_task__count_scan",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 4405.toLong(), 56.toLong()),
      )
    )
  }

/**
 * Bytes 4462 through 4504.
 */
internal val Res.string.features_manual_task__print: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__print",
      key = "features_manual_task__print",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 4462.toLong(), 43.toLong()),
      )
    )
  }

/**
 * Bytes 4506 through 4569, which is the highest end of any range in this file.
 */
internal val Res.string.features_manual_task__print_settings: StringResource by
    lazy {
    StringResource(
      id = "string:features_manual_task__print_settings",
      key = "features_manual_task__print_settings",
      items = setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 4506.toLong(), 64.toLong()),
      )
    )
  }

/**
 * Registers every accessor above into map under its key and returns nothing. Each put reads the
 * property, so this call triggers every lazy build that has not run yet. put replaces an existing
 * value with the same key. Calling this twice, or on a map that already holds these keys, still
 * leaves one entry per key, pointing at the same instances.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The puts follow declaration order. Each map key is the same text as the key field of the
  // resource it stores, so a lookup by key returns the resource whose id is "string:" plus that
  // key.
  map.put("features_manual_task__all", Res.string.features_manual_task__all)
  map.put("features_manual_task__all_task_products_completed",
      Res.string.features_manual_task__all_task_products_completed)
  map.put("features_manual_task__attachment_print_message",
      Res.string.features_manual_task__attachment_print_message)
  map.put("features_manual_task__cancel", Res.string.features_manual_task__cancel)
  map.put("features_manual_task__checked", Res.string.features_manual_task__checked)
  map.put("features_manual_task__child_card_price_full",
      Res.string.features_manual_task__child_card_price_full)
  map.put("features_manual_task__clear", Res.string.features_manual_task__clear)
  map.put("features_manual_task__comments_for_task",
      Res.string.features_manual_task__comments_for_task)
  map.put("features_manual_task__complete", Res.string.features_manual_task__complete)
  map.put("features_manual_task__completed", Res.string.features_manual_task__completed)
  map.put("features_manual_task__ellipsis", Res.string.features_manual_task__ellipsis)
  map.put("features_manual_task__enter_barcode_or_plu",
      Res.string.features_manual_task__enter_barcode_or_plu)
  map.put("features_manual_task__for_complete_task_need_requirements",
      Res.string.features_manual_task__for_complete_task_need_requirements)
  map.put("features_manual_task__go_to_oos_task", Res.string.features_manual_task__go_to_oos_task)
  map.put("features_manual_task__incoming_description",
      Res.string.features_manual_task__incoming_description)
  map.put("features_manual_task__instruction", Res.string.features_manual_task__instruction)
  map.put("features_manual_task__leave_comment", Res.string.features_manual_task__leave_comment)
  map.put("features_manual_task__needs_to_be_done",
      Res.string.features_manual_task__needs_to_be_done)
  map.put("features_manual_task__no_product", Res.string.features_manual_task__no_product)
  map.put("features_manual_task__no_product_question",
      Res.string.features_manual_task__no_product_question)
  map.put("features_manual_task__no_task_comments",
      Res.string.features_manual_task__no_task_comments)
  map.put("features_manual_task__none_products_have_been_completed",
      Res.string.features_manual_task__none_products_have_been_completed)
  map.put("features_manual_task__price", Res.string.features_manual_task__price)
  map.put("features_manual_task__product_not_found_gk",
      Res.string.features_manual_task__product_not_found_gk)
  map.put("features_manual_task__products", Res.string.features_manual_task__products)
  map.put("features_manual_task__ready_state", Res.string.features_manual_task__ready_state)
  map.put("features_manual_task__reassign", Res.string.features_manual_task__reassign)
  map.put("features_manual_task__requirement_photo_title",
      Res.string.features_manual_task__requirement_photo_title)
  map.put("features_manual_task__requirement_review_title",
      Res.string.features_manual_task__requirement_review_title)
  map.put("features_manual_task__requirement_scan_title",
      Res.string.features_manual_task__requirement_scan_title)
  map.put("features_manual_task__requirement_to_comment_task",
      Res.string.features_manual_task__requirement_to_comment_task)
  map.put("features_manual_task__requirements", Res.string.features_manual_task__requirements)
  map.put("features_manual_task__scan_product", Res.string.features_manual_task__scan_product)
  map.put("features_manual_task__scan_product_or_price_tag",
      Res.string.features_manual_task__scan_product_or_price_tag)
  map.put("features_manual_task__scanned_product_not_in_list",
      Res.string.features_manual_task__scanned_product_not_in_list)
  map.put("features_manual_task__selected_layout_message",
      Res.string.features_manual_task__selected_layout_message)
  // This map key has to match the long key field exactly; any difference would register the
  // resource under a name that no key-based lookup uses.
  map.put("features_manual_task__this_task_will_be_auto_closed_after_requirements_are_satisfied",
      Res.string.features_manual_task__this_task_will_be_auto_closed_after_requirements_are_satisfied)
  map.put("features_manual_task__to_comment_task", Res.string.features_manual_task__to_comment_task)
  map.put("features_manual_task__to_complete_this_task_reassign_it",
      Res.string.features_manual_task__to_complete_this_task_reassign_it)
  map.put("features_manual_task__wait_for_task_loading",
      Res.string.features_manual_task__wait_for_task_loading)
  map.put("features_manual_task__work_out", Res.string.features_manual_task__work_out)
  map.put("features_manual_task__count_scan", Res.string.features_manual_task__count_scan)
  map.put("features_manual_task__print", Res.string.features_manual_task__print)
  // After this last put the map holds an entry for each of the 44 keys declared here, along with
  // whatever other keys it held before.
  map.put("features_manual_task__print_settings", Res.string.features_manual_task__print_settings)
}
