/*
 * Declares each common string as a lazily built StringResource extension on Res.string, then
 * registers them all by key for allStringResources. Each property holds one ResourceItem with no
 * qualifiers: a path under the MD prefix plus a byte offset and length inside a .cvr file, which
 * the resources library uses to read the text. A property left out of the collector can still be
 * used directly but cannot be found by key.
 */
@file:OptIn(InternalResourceApi::class)

package brilerel.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same prefix that Res.readBytes and Res.getUri prepend, so these paths resolve inside the
 * module's resource folder.
 */
private const val MD: String = "composeResources/brilerel.common.presentation.generated.resources/"

/**
 * The first argument is the id with a "string:" prefix and the second is the key that the
 * collector also uses. The empty qualifier set makes this the only, unqualified variant. The
 * numbers are offset and size: 10 and 48 cover bytes 10 to 57 of strings_common.commonMain.cvr.
 */
public val Res.string.common_txt_apply: StringResource by lazy {
      StringResource("string:common_txt_apply", "common_txt_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings_common.commonMain.cvr", 10, 48),
        ))
    }

public val Res.string.common_txt_error: StringResource by lazy {
      StringResource("string:common_txt_error", "common_txt_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings_common.commonMain.cvr", 215, 40),
        ))
    }

/**
 * Declaration order is alphabetical but file offsets are not: 59 with length 155 spans bytes 59 to
 * 213, just before common_txt_error at 215.
 */
public val Res.string.common_txt_error_connection: StringResource by lazy {
      StringResource("string:common_txt_error_connection", "common_txt_error_connection", setOf(
          ResourceItem(setOf(), "${MD}values/strings_common.commonMain.cvr", 59, 155),
        ))
    }

public val Res.string.common_txt_no: StringResource by lazy {
      StringResource("string:common_txt_no", "common_txt_no", setOf(
          ResourceItem(setOf(), "${MD}values/strings_common.commonMain.cvr", 256, 29),
        ))
    }

public val Res.string.common_txt_ok: StringResource by lazy {
      StringResource("string:common_txt_ok", "common_txt_ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings_common.commonMain.cvr", 286, 29),
        ))
    }

public val Res.string.common_txt_yes: StringResource by lazy {
      StringResource("string:common_txt_yes", "common_txt_yes", setOf(
          ResourceItem(setOf(), "${MD}values/strings_common.commonMain.cvr", 316, 30),
        ))
    }

/**
 * Day names come from a different file, strings.commonMain.cvr, so offsets start over: Friday
 * covers 10 to 41 and Monday starts at 43.
 */
public val Res.string.day_friday_short: StringResource by lazy {
      StringResource("string:day_friday_short", "day_friday_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 32),
        ))
    }

public val Res.string.day_monday_short: StringResource by lazy {
      StringResource("string:day_monday_short", "day_monday_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43, 32),
        ))
    }

public val Res.string.day_saturday_short: StringResource by lazy {
      StringResource("string:day_saturday_short", "day_saturday_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76, 34),
        ))
    }

public val Res.string.day_sunday_short: StringResource by lazy {
      StringResource("string:day_sunday_short", "day_sunday_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 111, 32),
        ))
    }

public val Res.string.day_thursday_short: StringResource by lazy {
      StringResource("string:day_thursday_short", "day_thursday_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 144, 34),
        ))
    }

public val Res.string.day_tuesday_short: StringResource by lazy {
      StringResource("string:day_tuesday_short", "day_tuesday_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 179, 33),
        ))
    }

public val Res.string.day_wednesday_short: StringResource by lazy {
      StringResource("string:day_wednesday_short", "day_wednesday_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 213, 35),
        ))
    }

public val Res.string.empty_value_dash: StringResource by lazy {
      StringResource("string:empty_value_dash", "empty_value_dash", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 249, 28),
        ))
    }

public val Res.string.uom_code_kg: StringResource by lazy {
      StringResource("string:uom_code_kg", "uom_code_kg", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 278, 27),
        ))
    }

public val Res.string.uom_code_st: StringResource by lazy {
      StringResource("string:uom_code_st", "uom_code_st", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 306, 27),
        ))
    }

/**
 * Last entry in strings.commonMain.cvr, covering bytes 334 to 360.
 */
public val Res.string.uom_code_up: StringResource by lazy {
      StringResource("string:uom_code_up", "uom_code_up", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 334, 27),
        ))
    }

/**
 * Called with the fresh map from allStringResources' lazy initializer; each Res.string read below
 * triggers that property's own lazy creation. Every key string matches the second constructor
 * argument of its property, and put replaces any earlier value under the same key. A new string
 * property needs a matching put here to appear in key lookup.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("common_txt_apply", Res.string.common_txt_apply)
  map.put("common_txt_error", Res.string.common_txt_error)
  map.put("common_txt_error_connection", Res.string.common_txt_error_connection)
  map.put("common_txt_no", Res.string.common_txt_no)
  map.put("common_txt_ok", Res.string.common_txt_ok)
  map.put("common_txt_yes", Res.string.common_txt_yes)
  map.put("day_friday_short", Res.string.day_friday_short)
  map.put("day_monday_short", Res.string.day_monday_short)
  map.put("day_saturday_short", Res.string.day_saturday_short)
  map.put("day_sunday_short", Res.string.day_sunday_short)
  map.put("day_thursday_short", Res.string.day_thursday_short)
  map.put("day_tuesday_short", Res.string.day_tuesday_short)
  map.put("day_wednesday_short", Res.string.day_wednesday_short)
  map.put("empty_value_dash", Res.string.empty_value_dash)
  map.put("uom_code_kg", Res.string.uom_code_kg)
  map.put("uom_code_st", Res.string.uom_code_st)
  // Final entry; the map now holds seventeen keys, one per property declared above.
  map.put("uom_code_up", Res.string.uom_code_up)
}
