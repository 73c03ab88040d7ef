/*
 * Declares the string resources of the settings feature as lazily built StringResource values on
 * Res.string, each pointing at one byte range of a single shared values/string.commonMain.cvr
 * file. Each property pairs a "string:"-prefixed id with its bare key and lists exactly one
 * ResourceItem with an empty qualifier set, so every key has only the default variant and no
 * locale-specific ones. The ranges are offset and size pairs into that one file, laid out back to
 * back. The internal collector function reads every property and registers it in a caller-supplied
 * map under its bare key, which also forces each lazy value to be built.
 */
package aura.features.settings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. It is private to this file, so changing it
 * moves all 24 lookups at once. The trailing slash is required because the prefix is joined
 * directly to "values/..." by string templates.
 */
private const val MD: String = "composeResources/aura.features.settings.presentation.generated.resources/"

/**
 * Built once on first read and then reused. The id repeats the key with a "string:" prefix, and
 * the collector below keys its map by the bare key. The item reads 66 bytes starting at offset 10,
 * ending at 76, and the next entry starts at 77, so each range is followed by one byte that
 * belongs to no entry.
 */
public val Res.string.features_settings__choiceTitle: StringResource by lazy {
      StringResource("string:features_settings__choiceTitle", "features_settings__choiceTitle", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10, 66),
      ))
    }

/**
 * This entry follows the previous one: 10 + 66 + 1 = 77. Its own range ends at 77 + 58 = 135,
 * which puts the next entry at 136. Editing any offset by hand must keep ranges inside the file
 * and non-overlapping with their neighbours.
 */
public val Res.string.features_settings__day_off: StringResource by lazy {
      StringResource("string:features_settings__day_off", "features_settings__day_off", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 77, 58),
      ))
    }

/**
 * This is the largest range in the file, 585 bytes from 136 to 721. The next entry starts at 722,
 * so the one-byte spacing still holds.
 */
public val Res.string.features_settings__delegation_to_employee_description: StringResource by lazy {
      StringResource("string:features_settings__delegation_to_employee_description", "features_settings__delegation_to_employee_description", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 136, 585),
      ))
    }

public val Res.string.features_settings__delegation_to_employee_title: StringResource by lazy {
      StringResource("string:features_settings__delegation_to_employee_title", "features_settings__delegation_to_employee_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 722, 155),
      ))
    }

public val Res.string.features_settings__employees_delegation_message: StringResource by lazy {
      StringResource("string:features_settings__employees_delegation_message", "features_settings__employees_delegation_message", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 878, 219),
      ))
    }

public val Res.string.features_settings__employees_delegation_title: StringResource by lazy {
      StringResource("string:features_settings__employees_delegation_title", "features_settings__employees_delegation_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1098, 97),
      ))
    }

public val Res.string.features_settings__empty_employee_list_message: StringResource by lazy {
      StringResource("string:features_settings__empty_employee_list_message", "features_settings__empty_employee_list_message", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1196, 110),
      ))
    }

/**
 * Short answer-style entries such as this one and the two that follow occupy small ranges: 1307
 * plus 37 ends at 1344, and the next entry starts at 1345.
 */
public val Res.string.features_settings__no: StringResource by lazy {
      StringResource("string:features_settings__no", "features_settings__no", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1307, 37),
      ))
    }

public val Res.string.features_settings__ok: StringResource by lazy {
      StringResource("string:features_settings__ok", "features_settings__ok", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1345, 33),
      ))
    }

/**
 * Offsets keep rising in the same order as the keys here. 1379 + 264 = 1643, and the next entry
 * starts at 1644.
 */
public val Res.string.features_settings__reassignment_settings_description: StringResource by lazy {
      StringResource("string:features_settings__reassignment_settings_description", "features_settings__reassignment_settings_description", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1379, 264),
      ))
    }

public val Res.string.features_settings__reassignment_settings_title: StringResource by lazy {
      StringResource("string:features_settings__reassignment_settings_title", "features_settings__reassignment_settings_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1644, 142),
      ))
    }

public val Res.string.features_settings__reset_settings_departments_description: StringResource by lazy {
      StringResource("string:features_settings__reset_settings_departments_description", "features_settings__reset_settings_departments_description", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1787, 273),
      ))
    }

public val Res.string.features_settings__reset_settings_departments_title: StringResource by lazy {
      StringResource("string:features_settings__reset_settings_departments_title", "features_settings__reset_settings_departments_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2061, 135),
      ))
    }

public val Res.string.features_settings__reset_settings_employees_description: StringResource by lazy {
      StringResource("string:features_settings__reset_settings_employees_description", "features_settings__reset_settings_employees_description", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2197, 259),
      ))
    }

public val Res.string.features_settings__reset_settings_employees_title: StringResource by lazy {
      StringResource("string:features_settings__reset_settings_employees_title", "features_settings__reset_settings_employees_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2457, 141),
      ))
    }

/**
 * File order is not key order at this point. This entry sits at 2873, after the two
 * save_settings_question entries. Those span 2599 to 2759 and 2761 to 2871, and this entry starts
 * after them at 2872 + 1. Sorting these properties alphabetically must not reorder the offsets.
 */
public val Res.string.features_settings__save: StringResource by lazy {
      StringResource("string:features_settings__save", "features_settings__save", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2873, 55),
      ))
    }

/**
 * This range starts right after the employees title: 2457 + 141 = 2598, so it begins at 2599. It
 * is placed before the "save" entry in the file even though it sorts after it.
 */
public val Res.string.features_settings__save_settings_question_message: StringResource by lazy {
      StringResource("string:features_settings__save_settings_question_message", "features_settings__save_settings_question_message", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2599, 161),
      ))
    }

public val Res.string.features_settings__save_settings_question_title: StringResource by lazy {
      StringResource("string:features_settings__save_settings_question_title", "features_settings__save_settings_question_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2761, 111),
      ))
    }

/**
 * Sequential order resumes after the out-of-order "save" entry. That entry ends at 2873 + 55 =
 * 2928, and this one starts at 2929.
 */
public val Res.string.features_settings__select_employee: StringResource by lazy {
      StringResource("string:features_settings__select_employee", "features_settings__select_employee", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2929, 90),
      ))
    }

public val Res.string.features_settings__settings_employee_validate_question_message: StringResource by lazy {
      StringResource("string:features_settings__settings_employee_validate_question_message", "features_settings__settings_employee_validate_question_message", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3020, 142),
      ))
    }

public val Res.string.features_settings__settings_employee_validate_question_title: StringResource by lazy {
      StringResource("string:features_settings__settings_employee_validate_question_title", "features_settings__settings_employee_validate_question_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3163, 124),
      ))
    }

/**
 * The two validate_question entries before this one end at 3163 + 124 = 3287, and this range
 * begins at 3288.
 */
public val Res.string.features_settings__title: StringResource by lazy {
      StringResource("string:features_settings__title", "features_settings__title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3288, 56),
      ))
    }

public val Res.string.features_settings__today_shift: StringResource by lazy {
      StringResource("string:features_settings__today_shift", "features_settings__today_shift", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3345, 62),
      ))
    }

/**
 * This is the last range in the file. It spans 38 bytes from 3408, so the .cvr file must hold at
 * least 3446 bytes for this read to stay in bounds.
 */
public val Res.string.features_settings__yes: StringResource by lazy {
      StringResource("string:features_settings__yes", "features_settings__yes", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3408, 38),
      ))
    }

/**
 * Opting in to InternalResourceApi is required to call this function. It takes an existing mutable
 * map and fills it rather than returning a new one, so several collectors can contribute to one
 * registry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each Res.string property here triggers its lazy initializer, so after this function
  // returns every resource in the file has been built. Keys match the second constructor argument
  // of each property, and put replaces any value already stored under the same key.
  map.put("features_settings__choiceTitle", Res.string.features_settings__choiceTitle)
  map.put("features_settings__day_off", Res.string.features_settings__day_off)
  map.put("features_settings__delegation_to_employee_description", Res.string.features_settings__delegation_to_employee_description)
  map.put("features_settings__delegation_to_employee_title", Res.string.features_settings__delegation_to_employee_title)
  map.put("features_settings__employees_delegation_message", Res.string.features_settings__employees_delegation_message)
  map.put("features_settings__employees_delegation_title", Res.string.features_settings__employees_delegation_title)
  map.put("features_settings__empty_employee_list_message", Res.string.features_settings__empty_employee_list_message)
  map.put("features_settings__no", Res.string.features_settings__no)
  map.put("features_settings__ok", Res.string.features_settings__ok)
  map.put("features_settings__reassignment_settings_description", Res.string.features_settings__reassignment_settings_description)
  map.put("features_settings__reassignment_settings_title", Res.string.features_settings__reassignment_settings_title)
  map.put("features_settings__reset_settings_departments_description", Res.string.features_settings__reset_settings_departments_description)
  map.put("features_settings__reset_settings_departments_title", Res.string.features_settings__reset_settings_departments_title)
  map.put("features_settings__reset_settings_employees_description", Res.string.features_settings__reset_settings_employees_description)
  map.put("features_settings__reset_settings_employees_title", Res.string.features_settings__reset_settings_employees_title)
  map.put("features_settings__save", Res.string.features_settings__save)
  map.put("features_settings__save_settings_question_message", Res.string.features_settings__save_settings_question_message)
  map.put("features_settings__save_settings_question_title", Res.string.features_settings__save_settings_question_title)
  map.put("features_settings__select_employee", Res.string.features_settings__select_employee)
  map.put("features_settings__settings_employee_validate_question_message", Res.string.features_settings__settings_employee_validate_question_message)
  map.put("features_settings__settings_employee_validate_question_title", Res.string.features_settings__settings_employee_validate_question_title)
  map.put("features_settings__title", Res.string.features_settings__title)
  map.put("features_settings__today_shift", Res.string.features_settings__today_shift)
  // This is the last of 24 registrations, one for each property declared above. A property added
  // above without a matching put here stays reachable directly, but it will not appear in the
  // collected map.
  map.put("features_settings__yes", Res.string.features_settings__yes)
}
