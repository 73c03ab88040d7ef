/*
 * Declares lazily built string resources for the employee feature and registers them by key. Each
 * property wraps one StringResource whose single ResourceItem points at a byte range inside one
 * shared strings file, given as a start offset and a length. The collector function copies every
 * property into a caller-supplied map under the same key the resource carries. Reading a property
 * from the map, or directly, runs its lazy initializer once and reuses the result. The offsets
 * must agree with the file's actual layout, so editing the file means recomputing the ranges that
 * follow the change.
 */
package aura.features.employee.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem below joins this prefix with "values/strings.commonMain.cvr", so all entries
 * read from a single file, and moving that directory only requires changing this constant.
 */
private const val MD = "composeResources/aura.features.employee.presentation.generated.resources/"
/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still build one StringResource;
 * this range starts at offset 10 with length 70, covering bytes 10 through 79.
 */
internal val Res.string.features_employee__account: StringResource by lazy {
      // The first argument is the key prefixed with "string:" and the second is the bare key. The
      // set holds one item with an empty qualifier set, so that range is the only candidate
      // whatever qualifiers apply.
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__account", "features_employee__account",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10, 70),
    )
)
}

/**
 * Starts at 81, one byte past the end of the previous range (10 + 70 = 80), and the same one-byte
 * gap repeats: 81 + 82 = 163, and the next range starts at 164.
 */
internal val Res.string.features_employee__another_departments: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__another_departments", "features_employee__another_departments",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 81, 82),
    )
)
}

/**
 * 164 + 63 = 227, so the following range begins at 228.
 */
internal val Res.string.features_employee__company_name: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__company_name", "features_employee__company_name",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 164, 63),
    )
)
}

/**
 * 228 + 144 = 372, and the edit-shift message starts at 373.
 */
internal val Res.string.features_employee__confirmed_delete_employee_message: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__confirmed_delete_employee_message", "features_employee__confirmed_delete_employee_message",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 228, 144),
    )
)
}

/**
 * 373 + 171 = 544. The next range in the file, at 545, belongs to the delete-question message
 * declared after the property below, not to the one declared right after this.
 */
internal val Res.string.features_employee__confirmed_edit_shift_message: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__confirmed_edit_shift_message", "features_employee__confirmed_edit_shift_message",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 373, 171),
    )
)
}

/**
 * The properties are listed in alphabetical key order while the file stores this entry after its
 * _message sibling: 545 + 179 = 724, so this one starts at 725. A neighbour's offset can't be
 * inferred from source order.
 */
internal val Res.string.features_employee__delete_employee_question: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__delete_employee_question", "features_employee__delete_employee_question",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 725, 99),
    )
)
}

/**
 * Occupies bytes 545 through 723, sitting between the edit-shift message and the question declared
 * above it.
 */
internal val Res.string.features_employee__delete_employee_question_message: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__delete_employee_question_message", "features_employee__delete_employee_question_message",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 545, 179),
    )
)
}

/**
 * 725 + 99 = 824, so the title starts at 825, and 825 + 96 = 921 puts the departments entry at
 * 922.
 */
internal val Res.string.features_employee__delete_employee_title: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__delete_employee_title", "features_employee__delete_employee_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 825, 96),
    )
)
}

/**
 * 922 + 54 = 976, so the next range starts at 977.
 */
internal val Res.string.features_employee__departments: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__departments", "features_employee__departments",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 922, 54),
    )
)
}

/**
 * 977 + 79 = 1056, so the from-to entry begins at 1057.
 */
internal val Res.string.features_employee__edit_shift_title: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__edit_shift_title", "features_employee__edit_shift_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 977, 79),
    )
)
}

/**
 * 1057 + 58 = 1115, so the mark-presence range starts at 1116.
 */
internal val Res.string.features_employee__from_to: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__from_to", "features_employee__from_to",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1057, 58),
    )
)
}

/**
 * 1116 + 92 = 1208, so the next entry starts at 1209.
 */
internal val Res.string.features_employee__mark_presence: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__mark_presence", "features_employee__mark_presence",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1116, 92),
    )
)
}

/**
 * This entry and the one below share length 37: 1209 + 37 = 1246, so the next starts at 1247.
 */
internal val Res.string.features_employee__no: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__no", "features_employee__no",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1209, 37),
    )
)
}

/**
 * 1247 + 37 = 1284, and the personal title starts at 1285.
 */
internal val Res.string.features_employee__ok: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__ok", "features_employee__ok",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1247, 37),
    )
)
}

/**
 * 1285 + 77 = 1362, so the personnel-number entry begins at 1363.
 */
internal val Res.string.features_employee__personal_title: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__personal_title", "features_employee__personal_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1285, 77),
    )
)
}

/**
 * 1363 + 73 = 1436. The next range in the file, at 1437, is the phone-number-short entry declared
 * after phone, which again breaks source order.
 */
internal val Res.string.features_employee__personnel_number_short: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__personnel_number_short", "features_employee__personnel_number_short",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1363, 73),
    )
)
}

/**
 * Comes after its _short sibling in the file: 1437 + 69 = 1506, so this range starts at 1507 and
 * ends at 1558.
 */
internal val Res.string.features_employee__phone: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__phone", "features_employee__phone",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1507, 52),
    )
)
}

/**
 * Covers bytes 1437 through 1505, placed between the personnel-number entry and the phone entry.
 */
internal val Res.string.features_employee__phone_number_short: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__phone_number_short", "features_employee__phone_number_short",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1437, 69),
    )
)
}

/**
 * 1507 + 52 = 1559 leaves the one-byte gap before 1560. Then 1560 + 59 = 1619, so the post entry
 * starts at 1620.
 */
internal val Res.string.features_employee__position: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__position", "features_employee__position",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1560, 59),
    )
)
}

/**
 * 1620 + 47 = 1667, so the presentation-sent range starts at 1668.
 */
internal val Res.string.features_employee__post: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__post", "features_employee__post",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1620, 47),
    )
)
}

/**
 * 1668 + 120 = 1788, and the profile entry begins at 1789.
 */
internal val Res.string.features_employee__presentation_sent: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__presentation_sent", "features_employee__presentation_sent",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1668, 120),
    )
)
}

/**
 * 1789 + 54 = 1843, so the leaving question starts at 1844.
 */
internal val Res.string.features_employee__profile: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__profile", "features_employee__profile",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1789, 54),
    )
)
}

/**
 * 1844 + 121 = 1965, so the retry entry starts at 1966.
 */
internal val Res.string.features_employee__question_about_leaving: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__question_about_leaving", "features_employee__question_about_leaving",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1844, 121),
    )
)
}

/**
 * 1966 + 76 = 2042, and the next range begins at 2043.
 */
internal val Res.string.features_employee__retry: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__retry", "features_employee__retry",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 1966, 76),
    )
)
}

/**
 * 2043 + 47 = 2090, so the save entry starts at 2091.
 */
internal val Res.string.features_employee__sap_code: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__sap_code", "features_employee__sap_code",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2043, 47),
    )
)
}

/**
 * 2091 + 55 = 2146, so the shift entry starts at 2147.
 */
internal val Res.string.features_employee__save: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__save", "features_employee__save",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2091, 55),
    )
)
}

/**
 * 2147 + 48 = 2195, so the unavailable-close entry starts at 2196.
 */
internal val Res.string.features_employee__shift: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__shift", "features_employee__shift",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2147, 48),
    )
)
}

/**
 * 2196 + 64 = 2260. The next range, at 2261, is the vacation mask, which the file stores before
 * plain vacation.
 */
internal val Res.string.features_employee__unavailable_close: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__unavailable_close", "features_employee__unavailable_close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2196, 64),
    )
)
}

/**
 * 2261 + 64 = 2325 ends the mask, so this range starts at 2326 and runs to 2376.
 */
internal val Res.string.features_employee__vacation: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__vacation", "features_employee__vacation",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2326, 51),
    )
)
}

/**
 * Covers bytes 2261 through 2324, between the unavailable-close entry and the vacation entry.
 */
internal val Res.string.features_employee__vacation_mask: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__vacation_mask", "features_employee__vacation_mask",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2261, 64),
    )
)
}

/**
 * 2326 + 51 = 2377, so this range starts at 2378, and 2378 + 58 = 2436 puts the work schedule at
 * 2437.
 */
internal val Res.string.features_employee__weekend: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__weekend", "features_employee__weekend",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2378, 58),
    )
)
}

/**
 * 2437 + 76 = 2513, so the yes entry starts at 2514.
 */
internal val Res.string.features_employee__work_schedule: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__work_schedule", "features_employee__work_schedule",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2437, 76),
    )
)
}

/**
 * 2514 + 38 = 2552, so the your-shift entry starts at 2553.
 */
internal val Res.string.features_employee__yes: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__yes", "features_employee__yes",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2514, 38),
    )
)
}

/**
 * The last range in the file's order: 2553 + 65 = 2618, so its bytes run from 2553 through 2617.
 */
internal val Res.string.features_employee__your_shift: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  "string:features_employee__your_shift", "features_employee__your_shift",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 2553, 65),
    )
)
}

/**
 * The annotation forces callers to opt in to InternalResourceApi. The function only adds to the
 * given map and never clears it, so entries already present under other keys stay untouched.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the property, which runs its lazy initializer, so one call builds every
  // resource declared above. Map keys repeat each resource's own key argument, so lookups by key
  // and by resource agree.
  map.put("features_employee__account", Res.string.features_employee__account)
  map.put("features_employee__another_departments", Res.string.features_employee__another_departments)
  map.put("features_employee__company_name", Res.string.features_employee__company_name)
  map.put("features_employee__confirmed_delete_employee_message", Res.string.features_employee__confirmed_delete_employee_message)
  map.put("features_employee__confirmed_edit_shift_message", Res.string.features_employee__confirmed_edit_shift_message)
  map.put("features_employee__delete_employee_question", Res.string.features_employee__delete_employee_question)
  map.put("features_employee__delete_employee_question_message", Res.string.features_employee__delete_employee_question_message)
  map.put("features_employee__delete_employee_title", Res.string.features_employee__delete_employee_title)
  map.put("features_employee__departments", Res.string.features_employee__departments)
  map.put("features_employee__edit_shift_title", Res.string.features_employee__edit_shift_title)
  map.put("features_employee__from_to", Res.string.features_employee__from_to)
  map.put("features_employee__mark_presence", Res.string.features_employee__mark_presence)
  map.put("features_employee__no", Res.string.features_employee__no)
  map.put("features_employee__ok", Res.string.features_employee__ok)
  map.put("features_employee__personal_title", Res.string.features_employee__personal_title)
  map.put("features_employee__personnel_number_short", Res.string.features_employee__personnel_number_short)
  map.put("features_employee__phone", Res.string.features_employee__phone)
  map.put("features_employee__phone_number_short", Res.string.features_employee__phone_number_short)
  map.put("features_employee__position", Res.string.features_employee__position)
  map.put("features_employee__post", Res.string.features_employee__post)
  map.put("features_employee__presentation_sent", Res.string.features_employee__presentation_sent)
  map.put("features_employee__profile", Res.string.features_employee__profile)
  map.put("features_employee__question_about_leaving", Res.string.features_employee__question_about_leaving)
  map.put("features_employee__retry", Res.string.features_employee__retry)
  map.put("features_employee__sap_code", Res.string.features_employee__sap_code)
  map.put("features_employee__save", Res.string.features_employee__save)
  map.put("features_employee__shift", Res.string.features_employee__shift)
  map.put("features_employee__unavailable_close", Res.string.features_employee__unavailable_close)
  map.put("features_employee__vacation", Res.string.features_employee__vacation)
  map.put("features_employee__vacation_mask", Res.string.features_employee__vacation_mask)
  map.put("features_employee__weekend", Res.string.features_employee__weekend)
  map.put("features_employee__work_schedule", Res.string.features_employee__work_schedule)
  map.put("features_employee__yes", Res.string.features_employee__yes)
  // MutableMap.put replaces any value already stored under a key, so calling this twice, or after
  // another collector used the same key, leaves the resource from this file under that key.
  map.put("features_employee__your_shift", Res.string.features_employee__your_shift)
}
