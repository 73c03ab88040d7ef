/*
 * Maps each text key used by the bakery photo task screens to a StringResource, whose single
 * ResourceItem points at a byte range inside one shared strings.commonMain.cvr file. Each entry is
 * an extension property on Res.string built through lazy, so its StringResource object exists only
 * after the first read, and every later read returns that same instance. Every item carries an
 * empty qualifier set, so its one byte range serves as the default for any language or device
 * configuration. The function at the end reads all the properties in turn and stores them in a map
 * that the caller passes in, keyed by the same name that follows the "string:" prefix in each
 * resource id.
 */
package evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the directory prefix that every ResourceItem path below also spells out in full before
 * values/strings.commonMain.cvr. Because each path is written as its own literal, changing this
 * value alone does not change where any item is read from.
 */
private const val MD: String =
    "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/"

/**
 * The two numbers after the path are the byte offset and the length of this text in the .cvr file.
 * Offset 10 with length 106 covers bytes 10 through 115, and the next entry starts at 117. If the
 * file's content changes without these pairs changing too, reads return cut or shifted text.
 */
internal val Res.string.features_baker_photo_task__add_photo_title: StringResource by lazy {
      // The id is "string:" followed by the key, and the key matches the property name. The
      // collector below stores the property under that same key, so the three spellings have to
      // change together for lookup by name and lookup by property to agree.
      StringResource("string:features_baker_photo_task__add_photo_title", "features_baker_photo_task__add_photo_title", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 10, 106),
      ))
}

/**
 * Range 117 plus 121 bytes ends at byte 237, so the following description can start at 239 without
 * overlapping it.
 */
internal val Res.string.features_baker_photo_task__approve_complete_title: StringResource by lazy {
      StringResource("string:features_baker_photo_task__approve_complete_title", "features_baker_photo_task__approve_complete_title", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 117, 121),
      ))
}

/**
 * This key is the longest in the set. Its 169 bytes span 239 through 407, which is the same size
 * as the send-photo description at 777 and smaller only than the 185-byte entry at 1240.
 */
internal val
    Res.string.features_baker_photo_task__bottomsheet_approve_action_description:
        StringResource by lazy {
      StringResource("string:features_baker_photo_task__bottomsheet_approve_action_description",
          "features_baker_photo_task__bottomsheet_approve_action_description", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 239, 169),
      ))
}

/**
 * 409 + 111 = 520, so this range stops just before the loading-photo description that begins at
 * 521.
 */
internal val
    Res.string.features_baker_photo_task__bottomsheet_approve_action_title: StringResource by
        lazy {
      StringResource("string:features_baker_photo_task__bottomsheet_approve_action_title",
          "features_baker_photo_task__bottomsheet_approve_action_title", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 409, 111),
      ))
}

/**
 * Bytes 521 through 636 (116 long), followed by the loading-photo title at 638.
 */
internal val
    Res.string.features_baker_photo_task__bottomsheet_loading_photo_description: StringResource
        by lazy {
      StringResource("string:features_baker_photo_task__bottomsheet_loading_photo_description",
          "features_baker_photo_task__bottomsheet_loading_photo_description", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 521, 116),
      ))
}

/**
 * 638 + 138 = 776, so the send-photo description that follows at 777 starts right after this
 * range.
 */
internal val
    Res.string.features_baker_photo_task__bottomsheet_loading_photo_title: StringResource by
        lazy {
      StringResource("string:features_baker_photo_task__bottomsheet_loading_photo_title",
          "features_baker_photo_task__bottomsheet_loading_photo_title", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 638, 138),
      ))
}

/**
 * Bytes 777 through 945; the send-photo title begins at 947.
 */
internal val
    Res.string.features_baker_photo_task__bottomsheet_send_photo_description: StringResource by
        lazy {
      StringResource("string:features_baker_photo_task__bottomsheet_send_photo_description",
          "features_baker_photo_task__bottomsheet_send_photo_description", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 777, 169),
      ))
}

/**
 * 947 + 135 = 1082, which leaves 1083 for the cancel button text.
 */
internal val
    Res.string.features_baker_photo_task__bottomsheet_send_photo_title: StringResource by lazy {
      StringResource("string:features_baker_photo_task__bottomsheet_send_photo_title",
          "features_baker_photo_task__bottomsheet_send_photo_title", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 947, 135),
      ))
}

/**
 * One of the shorter ranges, at 64 bytes: it covers 1083 through 1146, and 1148 is where the task
 * description starts.
 */
internal val Res.string.features_baker_photo_task__cancel_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__cancel_button", "features_baker_photo_task__cancel_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1083, 64),
      ))
}

/**
 * 1148 + 91 = 1239, so the next list item starts at 1240.
 */
internal val Res.string.features_baker_photo_task__description_task: StringResource by lazy {
      StringResource("string:features_baker_photo_task__description_task",
          "features_baker_photo_task__description_task", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1148, 91),
      ))
}

/**
 * The largest range in the file, at 185 bytes, spanning 1240 through 1424; the key keeps its own
 * spelling, and that spelling has to match exactly wherever it is looked up.
 */
internal val
    Res.string.features_baker_photo_task__list_item_not_enought_anything: StringResource by lazy {
      StringResource("string:features_baker_photo_task__list_item_not_enought_anything",
          "features_baker_photo_task__list_item_not_enought_anything", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1240, 185),
      ))
}

/**
 * 1426 + 112 = 1538, so the "other" list item starts at 1539.
 */
internal val
    Res.string.features_baker_photo_task__list_item_not_recognition: StringResource by lazy {
      StringResource("string:features_baker_photo_task__list_item_not_recognition",
          "features_baker_photo_task__list_item_not_recognition", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1426, 112),
      ))
}

/**
 * Bytes 1539 through 1604, followed by the tech-problem item at 1606.
 */
internal val Res.string.features_baker_photo_task__list_item_other: StringResource by lazy {
      StringResource("string:features_baker_photo_task__list_item_other",
          "features_baker_photo_task__list_item_other", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1539, 66),
      ))
}

/**
 * 1606 + 109 = 1715, which leaves 1716 for the task number text.
 */
internal val
    Res.string.features_baker_photo_task__list_item_tech_problem: StringResource by lazy {
      StringResource("string:features_baker_photo_task__list_item_tech_problem",
          "features_baker_photo_task__list_item_tech_problem", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1606, 109),
      ))
}

/**
 * Bytes 1716 through 1801; the photo size text starts at 1803.
 */
internal val Res.string.features_baker_photo_task__number_task: StringResource by lazy {
      StringResource("string:features_baker_photo_task__number_task",
          "features_baker_photo_task__number_task", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1716, 86),
      ))
}

/**
 * 1803 + 89 = 1892. The range that follows at 1893 belongs to the photo title hint declared below,
 * not to the photo title declared next.
 */
internal val Res.string.features_baker_photo_task__photo_size: StringResource by lazy {
      StringResource("string:features_baker_photo_task__photo_size",
          "features_baker_photo_task__photo_size", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1803, 89),
      ))
}

/**
 * Offset 1981 comes after the hint's range of 1893 through 1979, so the byte order in the file
 * differs from the order of declarations here. Only the offset pair decides what is read; the
 * position of the property in this list does not.
 */
internal val Res.string.features_baker_photo_task__photo_title: StringResource by lazy {
      StringResource("string:features_baker_photo_task__photo_title",
          "features_baker_photo_task__photo_title", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1981, 58),
      ))
}

/**
 * 1893 + 87 = 1980, which ends one byte before the photo title at 1981. The photo title's range in
 * turn ends at 2038, before the failed-recognition text at 2040.
 */
internal val Res.string.features_baker_photo_task__photo_title_hint: StringResource by lazy {
      StringResource("string:features_baker_photo_task__photo_title_hint",
          "features_baker_photo_task__photo_title_hint", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 1893, 87),
      ))
}

/**
 * 2040 + 125 = 2165, so the success message that follows begins at 2166.
 */
internal val
    Res.string.features_baker_photo_task__recognition_was_failed: StringResource by lazy {
      StringResource("string:features_baker_photo_task__recognition_was_failed",
          "features_baker_photo_task__recognition_was_failed", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2040, 125),
      ))
}

/**
 * Bytes 2166 through 2286; the reject description starts at 2288.
 */
internal val
    Res.string.features_baker_photo_task__recognition_was_successful: StringResource by lazy {
      StringResource("string:features_baker_photo_task__recognition_was_successful",
          "features_baker_photo_task__recognition_was_successful", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2166, 121),
      ))
}

/**
 * 2288 + 93 = 2381, which leaves 2382 for the reject reason hint.
 */
internal val Res.string.features_baker_photo_task__reject_description: StringResource by lazy {
      StringResource("string:features_baker_photo_task__reject_description",
          "features_baker_photo_task__reject_description", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2288, 93),
      ))
}

/**
 * Bytes 2382 through 2510 (129 long), followed by the length-limit text at 2512.
 */
internal val Res.string.features_baker_photo_task__reject_hint_reason: StringResource by lazy {
      StringResource("string:features_baker_photo_task__reject_hint_reason",
          "features_baker_photo_task__reject_hint_reason", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2382, 129),
      ))
}

/**
 * 2512 + 68 = 2580. The key keeps its own spelling, and the id, the map key and the property name
 * all share it.
 */
internal val Res.string.features_baker_photo_task__reject_max_lenght: StringResource by lazy {
      StringResource("string:features_baker_photo_task__reject_max_lenght",
          "features_baker_photo_task__reject_max_lenght", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2512, 68),
      ))
}

/**
 * Bytes 2581 through 2687; the completion snackbar text starts at 2689.
 */
internal val Res.string.features_baker_photo_task__reject_title: StringResource by lazy {
      StringResource("string:features_baker_photo_task__reject_title",
          "features_baker_photo_task__reject_title", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2581, 107),
      ))
}

/**
 * 2689 + 101 = 2790, so the reject snackbar text starts at 2791.
 */
internal val
    Res.string.features_baker_photo_task__snackbar_text_complete: StringResource by lazy {
      StringResource("string:features_baker_photo_task__snackbar_text_complete",
          "features_baker_photo_task__snackbar_text_complete", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2689, 101),
      ))
}

/**
 * Bytes 2791 through 2889, followed by the start button text at 2891.
 */
internal val
    Res.string.features_baker_photo_task__snackbar_text_reject: StringResource by lazy {
      StringResource("string:features_baker_photo_task__snackbar_text_reject",
          "features_baker_photo_task__snackbar_text_reject", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2791, 99),
      ))
}

/**
 * At 63 bytes this is the shortest button label here, covering 2891 through 2953.
 */
internal val Res.string.features_baker_photo_task__start_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__start_button",
          "features_baker_photo_task__start_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2891, 63),
      ))
}

/**
 * 2955 + 104 = 3059, so the task title begins at 3060.
 */
internal val Res.string.features_baker_photo_task__time_for_task: StringResource by lazy {
      StringResource("string:features_baker_photo_task__time_for_task",
          "features_baker_photo_task__time_for_task", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 2955, 104),
      ))
}

/**
 * Bytes 3060 through 3120; the approve button text starts at 3122.
 */
internal val Res.string.features_baker_photo_task__title_task: StringResource by lazy {
      StringResource("string:features_baker_photo_task__title_task",
          "features_baker_photo_task__title_task", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 3060, 61),
      ))
}

/**
 * 3122 + 84 = 3206, which leaves 3207 for the check button label.
 */
internal val Res.string.features_baker_photo_task__to_approve_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__to_approve_button",
          "features_baker_photo_task__to_approve_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 3122, 84),
      ))
}

/**
 * Bytes 3207 through 3284, followed by the close-dialog label at 3286.
 */
internal val Res.string.features_baker_photo_task__to_check_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__to_check_button",
          "features_baker_photo_task__to_check_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 3207, 78),
      ))
}

/**
 * 3286 + 77 = 3363, so the finish-task label starts at 3364.
 */
internal val Res.string.features_baker_photo_task__to_close_dialog_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__to_close_dialog_button",
          "features_baker_photo_task__to_close_dialog_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 3286, 77),
      ))
}

/**
 * Bytes 3364 through 3443; the reject button text starts at 3445.
 */
internal val
    Res.string.features_baker_photo_task__to_finish_task_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__to_finish_task_button",
          "features_baker_photo_task__to_finish_task_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 3364, 80),
      ))
}

/**
 * 3445 + 75 = 3520, so the final entry starts at 3521.
 */
internal val Res.string.features_baker_photo_task__to_reject_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__to_reject_button",
          "features_baker_photo_task__to_reject_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 3445, 75),
      ))
}

/**
 * 3521 + 79 = 3600 is the highest end offset in the set, so the .cvr file has to hold at least
 * 3600 bytes for every entry to be read whole.
 */
internal val
    Res.string.features_baker_photo_task__to_send_photo_button: StringResource by lazy {
      StringResource("string:features_baker_photo_task__to_send_photo_button",
          "features_baker_photo_task__to_send_photo_button", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/values/strings.commonMain.cvr", 3521, 79),
      ))
}

/**
 * The opt-in annotation means any caller has to opt in to InternalResourceApi. The function
 * returns nothing; it adds 35 entries to the caller's map. Because each value is read through its
 * property, one call forces every lazy StringResource above to be built. MutableMap.put replaces
 * the value for a key that is already present, so a second call leaves the map with the same 35
 * keys, now pointing at the same cached instances.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string repeats the property name exactly, which keeps lookup by name consistent with
  // the resource id built in that property.
  map.put("features_baker_photo_task__add_photo_title",
      Res.string.features_baker_photo_task__add_photo_title)
  map.put("features_baker_photo_task__approve_complete_title",
      Res.string.features_baker_photo_task__approve_complete_title)
  map.put("features_baker_photo_task__bottomsheet_approve_action_description",
      Res.string.features_baker_photo_task__bottomsheet_approve_action_description)
  map.put("features_baker_photo_task__bottomsheet_approve_action_title",
      Res.string.features_baker_photo_task__bottomsheet_approve_action_title)
  map.put("features_baker_photo_task__bottomsheet_loading_photo_description",
      Res.string.features_baker_photo_task__bottomsheet_loading_photo_description)
  map.put("features_baker_photo_task__bottomsheet_loading_photo_title",
      Res.string.features_baker_photo_task__bottomsheet_loading_photo_title)
  map.put("features_baker_photo_task__bottomsheet_send_photo_description",
      Res.string.features_baker_photo_task__bottomsheet_send_photo_description)
  map.put("features_baker_photo_task__bottomsheet_send_photo_title",
      Res.string.features_baker_photo_task__bottomsheet_send_photo_title)
  map.put("features_baker_photo_task__cancel_button",
      Res.string.features_baker_photo_task__cancel_button)
  map.put("features_baker_photo_task__description_task",
      Res.string.features_baker_photo_task__description_task)
  map.put("features_baker_photo_task__list_item_not_enought_anything",
      Res.string.features_baker_photo_task__list_item_not_enought_anything)
  map.put("features_baker_photo_task__list_item_not_recognition",
      Res.string.features_baker_photo_task__list_item_not_recognition)
  map.put("features_baker_photo_task__list_item_other",
      Res.string.features_baker_photo_task__list_item_other)
  map.put("features_baker_photo_task__list_item_tech_problem",
      Res.string.features_baker_photo_task__list_item_tech_problem)
  map.put("features_baker_photo_task__number_task",
      Res.string.features_baker_photo_task__number_task)
  map.put("features_baker_photo_task__photo_size",
      Res.string.features_baker_photo_task__photo_size)
  // The map gets the photo title before its hint even though their byte ranges lie in the opposite
  // order; insertion order has no link to the offsets.
  map.put("features_baker_photo_task__photo_title",
      Res.string.features_baker_photo_task__photo_title)
  map.put("features_baker_photo_task__photo_title_hint",
      Res.string.features_baker_photo_task__photo_title_hint)
  map.put("features_baker_photo_task__recognition_was_failed",
      Res.string.features_baker_photo_task__recognition_was_failed)
  map.put("features_baker_photo_task__recognition_was_successful",
      Res.string.features_baker_photo_task__recognition_was_successful)
  map.put("features_baker_photo_task__reject_description",
      Res.string.features_baker_photo_task__reject_description)
  map.put("features_baker_photo_task__reject_hint_reason",
      Res.string.features_baker_photo_task__reject_hint_reason)
  map.put("features_baker_photo_task__reject_max_lenght",
      Res.string.features_baker_photo_task__reject_max_lenght)
  map.put("features_baker_photo_task__reject_title",
      Res.string.features_baker_photo_task__reject_title)
  map.put("features_baker_photo_task__snackbar_text_complete",
      Res.string.features_baker_photo_task__snackbar_text_complete)
  map.put("features_baker_photo_task__snackbar_text_reject",
      Res.string.features_baker_photo_task__snackbar_text_reject)
  map.put("features_baker_photo_task__start_button",
      Res.string.features_baker_photo_task__start_button)
  map.put("features_baker_photo_task__time_for_task",
      Res.string.features_baker_photo_task__time_for_task)
  map.put("features_baker_photo_task__title_task",
      Res.string.features_baker_photo_task__title_task)
  map.put("features_baker_photo_task__to_approve_button",
      Res.string.features_baker_photo_task__to_approve_button)
  map.put("features_baker_photo_task__to_check_button",
      Res.string.features_baker_photo_task__to_check_button)
  map.put("features_baker_photo_task__to_close_dialog_button",
      Res.string.features_baker_photo_task__to_close_dialog_button)
  map.put("features_baker_photo_task__to_finish_task_button",
      Res.string.features_baker_photo_task__to_finish_task_button)
  map.put("features_baker_photo_task__to_reject_button",
      Res.string.features_baker_photo_task__to_reject_button)
  // This last put covers the entry with the highest offset, which completes the set of 35 keys
  // this function supplies.
  map.put("features_baker_photo_task__to_send_photo_button",
      Res.string.features_baker_photo_task__to_send_photo_button)
}
