/*
 * Declares thirty string entries for the ui_components_v2 keys and exposes each one as an
 * extension property on Res.string. Every entry points at a byte range inside one shared
 * strings.commonMain.cvr file under the MD prefix. Each entry is a private lazy top-level value,
 * so its StringResource is built only the first time its public getter is read, and later reads
 * return that same object. The public getters only forward to the private values.
 * _collectCommonMainString0Resources puts all thirty into a caller's map under their plain keys,
 * and reading them for that forces every lazy value to be built.
 */
package taltavel.una_kmp.core.ui.components.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends values/strings.commonMain.cvr
 * to it, so all thirty entries read from the same file, and editing this one string moves all of
 * them at once. It is private, so code outside this file can't reach it.
 */
private const val MD: String = "composeResources/taltavel.una_kmp.core.ui.components.generated.resources/"

/**
 * The lazy delegate runs the block once, on first read, and caches the result. Declaring thirty
 * entries therefore builds nothing until a getter or the collect function touches them.
 */
private val ui_components_v2__date_text_field_cannot_be_earlier_then: StringResource by
        lazy {
      // Arguments are id, key, then the set of items. The id is the key with a string: prefix. The
      // key equals the literal that _collectCommonMainString0Resources uses for this entry, so a
      // rename must change the property name, both strings and that literal together.
      StringResource(
  			"string:ui_components_v2__date_text_field_cannot_be_earlier_then", 
  			"ui_components_v2__date_text_field_cannot_be_earlier_then",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 10, 120),
  )
)
}

/**
 * Entries sit back to back in the file with one byte between them. Each offset equals the previous
 * offset plus its length plus one, which gives a quick check that no range overlaps or skips.
 */
private val ui_components_v2__date_text_field_cannot_be_later_then: StringResource by
        lazy {
      // The single ResourceItem has an empty qualifier set, so it is the only, unqualified variant
      // of this string. Its last two numbers are the byte offset and the length inside the .cvr
      // file. Here the range starts at 131, one past the previous entry's end: 10 + 120 = 130, so
      // byte 130 is the gap.
      StringResource(
  			"string:ui_components_v2__date_text_field_cannot_be_later_then", 
  			"ui_components_v2__date_text_field_cannot_be_later_then",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 131, 118),
  )
)
}

/**
 * Reads bytes 250 through 347, because 250 + 98 - 1 = 347. The previous range ended at 131 + 118 -
 * 1 = 248, which leaves byte 249 as the one-byte gap.
 */
private val ui_components_v2__date_text_field_invalid_date: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_text_field_invalid_date", 
  			"ui_components_v2__date_text_field_invalid_date",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 250, 98),
  )
)
}

/**
 * Starts at 349, which is 250 + 98 + 1. If one length changes without shifting every later offset,
 * this entry and all that follow would read the wrong bytes.
 */
private val ui_components_v2__date_text_field_invalid_format: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_text_field_invalid_format", 
  			"ui_components_v2__date_text_field_invalid_format",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 349, 108),
  )
)
}

/**
 * At 145 bytes this is the largest range in the date_text_field group. It runs from 458, which is
 * 349 + 108 + 1, through 602.
 */
private val ui_components_v2__date_text_field_invalid_symbols: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_text_field_invalid_symbols", 
  			"ui_components_v2__date_text_field_invalid_symbols",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 458, 145),
  )
)
}

/**
 * Offset 604 follows from 458 + 145 + 1. At 73 bytes this is the shortest range among the
 * date_text_field entries.
 */
private val ui_components_v2__date_text_field_placeholder: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_text_field_placeholder", 
  			"ui_components_v2__date_text_field_placeholder",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 604, 73),
  )
)
}

/**
 * Starts at 678, which is 604 + 73 + 1, and spans 119 bytes, ending at byte 796.
 */
private val ui_components_v2__date_text_field_should_be_between: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_text_field_should_be_between", 
  			"ui_components_v2__date_text_field_should_be_between",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 678, 119),
  )
)
}

/**
 * Last of the eight date_text_field entries. It begins at 798, which is 678 + 119 + 1, and ends at
 * byte 900.
 */
private val ui_components_v2__date_text_field_unknown_error: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_text_field_unknown_error", 
  			"ui_components_v2__date_text_field_unknown_error",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 798, 103),
  )
)
}

/**
 * The date_time_text_field group starts here, at 902, which is 798 + 103 + 1. It has the same
 * eight suffixes as the date_text_field group, but each range is its own.
 */
private val ui_components_v2__date_time_text_field_cannot_be_earlier_then:
        StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_cannot_be_earlier_then", 
  			"ui_components_v2__date_time_text_field_cannot_be_earlier_then",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 902, 125),
  )
)
}

/**
 * Offset 1028 is 902 + 125 + 1. The range runs through byte 1150.
 */
private val ui_components_v2__date_time_text_field_cannot_be_later_then:
        StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_cannot_be_later_then", 
  			"ui_components_v2__date_time_text_field_cannot_be_later_then",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1028, 123),
  )
)
}

/**
 * Starts at 1152, which is 1028 + 123 + 1, and spans 135 bytes, which is 37 more than the matching
 * date_text_field entry.
 */
private val ui_components_v2__date_time_text_field_invalid_date: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_invalid_date", 
  			"ui_components_v2__date_time_text_field_invalid_date",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1152, 135),
  )
)
}

/**
 * Offset 1288 is 1152 + 135 + 1. The 141 bytes end at byte 1428.
 */
private val ui_components_v2__date_time_text_field_invalid_format: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_invalid_format", 
  			"ui_components_v2__date_time_text_field_invalid_format",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1288, 141),
  )
)
}

/**
 * At 150 bytes this is the largest range in the file. It starts at 1430, which is 1288 + 141 + 1.
 */
private val ui_components_v2__date_time_text_field_invalid_symbols: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_invalid_symbols", 
  			"ui_components_v2__date_time_text_field_invalid_symbols",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1430, 150),
  )
)
}

/**
 * Offset 1581 is 1430 + 150 + 1. The 90 bytes end at byte 1670.
 */
private val ui_components_v2__date_time_text_field_placeholder: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_placeholder", 
  			"ui_components_v2__date_time_text_field_placeholder",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1581, 90),
  )
)
}

/**
 * Starts at 1672, which is 1581 + 90 + 1, and spans 124 bytes.
 */
private val ui_components_v2__date_time_text_field_should_be_between: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_should_be_between", 
  			"ui_components_v2__date_time_text_field_should_be_between",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1672, 124),
  )
)
}

/**
 * Last date_time_text_field entry. It runs from 1797, which is 1672 + 124 + 1, through byte 1904.
 */
private val ui_components_v2__date_time_text_field_unknown_error: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__date_time_text_field_unknown_error", 
  			"ui_components_v2__date_time_text_field_unknown_error",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1797, 108),
  )
)
}

/**
 * The file_thumbnail group begins at 1906, which is 1797 + 108 + 1. At 50 bytes this is the
 * smallest range in the file.
 */
private val ui_components_v2__file_thumbnail_bytes: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__file_thumbnail_bytes", 
  			"ui_components_v2__file_thumbnail_bytes",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1906, 50),
  )
)
}

/**
 * This entry and the kilobytes, megabytes and terabytes entries are each 58 bytes, so their
 * offsets step by 59: 1957, 2016, 2075, 2134. Only the offset tells them apart in the file.
 */
private val ui_components_v2__file_thumbnail_gigabytes: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__file_thumbnail_gigabytes", 
  			"ui_components_v2__file_thumbnail_gigabytes",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 1957, 58),
  )
)
}

/**
 * Offset 2016 is 1957 + 58 + 1.
 */
private val ui_components_v2__file_thumbnail_kilobytes: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__file_thumbnail_kilobytes", 
  			"ui_components_v2__file_thumbnail_kilobytes",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2016, 58),
  )
)
}

/**
 * Offset 2075 is 2016 + 58 + 1.
 */
private val ui_components_v2__file_thumbnail_megabytes: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__file_thumbnail_megabytes", 
  			"ui_components_v2__file_thumbnail_megabytes",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2075, 58),
  )
)
}

/**
 * Offset 2134 is 2075 + 58 + 1, the last of the four equal-length ranges.
 */
private val ui_components_v2__file_thumbnail_terabytes: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__file_thumbnail_terabytes", 
  			"ui_components_v2__file_thumbnail_terabytes",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2134, 58),
  )
)
}

/**
 * The only phone_text_field entry. It sits between the file_thumbnail and time_text_field groups
 * at 2193, which is 2134 + 58 + 1, because the entries are ordered by key.
 */
private val ui_components_v2__phone_text_field_invalid_format: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__phone_text_field_invalid_format", 
  			"ui_components_v2__phone_text_field_invalid_format",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2193, 137),
  )
)
}

/**
 * The time_text_field group starts at 2331, which is 2193 + 137 + 1. It uses the same eight
 * suffixes as the date and date_time groups.
 */
private val ui_components_v2__time_text_field_cannot_be_earlier_then: StringResource
        by lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_cannot_be_earlier_then", 
  			"ui_components_v2__time_text_field_cannot_be_earlier_then",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2331, 120),
  )
)
}

/**
 * Offset 2452 is 2331 + 120 + 1.
 */
private val ui_components_v2__time_text_field_cannot_be_later_then: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_cannot_be_later_then", 
  			"ui_components_v2__time_text_field_cannot_be_later_then",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2452, 118),
  )
)
}

/**
 * Starts at 2571, which is 2452 + 118 + 1, and spans 102 bytes.
 */
private val ui_components_v2__time_text_field_invalid_date: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_invalid_date", 
  			"ui_components_v2__time_text_field_invalid_date",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2571, 102),
  )
)
}

/**
 * Offset 2674 is 2571 + 102 + 1. The range ends at byte 2789.
 */
private val ui_components_v2__time_text_field_invalid_format: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_invalid_format", 
  			"ui_components_v2__time_text_field_invalid_format",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2674, 116),
  )
)
}

/**
 * Offset 2791 is 2674 + 116 + 1.
 */
private val ui_components_v2__time_text_field_invalid_symbols: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_invalid_symbols", 
  			"ui_components_v2__time_text_field_invalid_symbols",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2791, 113),
  )
)
}

/**
 * Starts at 2905, which is 2791 + 113 + 1. At 65 bytes this is the shortest range outside the
 * file_thumbnail group.
 */
private val ui_components_v2__time_text_field_placeholder: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_placeholder", 
  			"ui_components_v2__time_text_field_placeholder",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2905, 65),
  )
)
}

/**
 * Offset 2971 is 2905 + 65 + 1.
 */
private val ui_components_v2__time_text_field_should_be_between: StringResource by
        lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_should_be_between", 
  			"ui_components_v2__time_text_field_should_be_between",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2971, 119),
  )
)
}

/**
 * Final entry, at 3091, which is 2971 + 119 + 1. Its 103 bytes end at byte 3193, so the ranges
 * used here need the file to hold at least 3194 bytes.
 */
private val ui_components_v2__time_text_field_unknown_error: StringResource by lazy {
      StringResource(
  			"string:ui_components_v2__time_text_field_unknown_error", 
  			"ui_components_v2__time_text_field_unknown_error",
        setOf(
  ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3091, 103),
  )
)
}

// The getters below use the package-qualified name so they read the lazy top-level
// property above rather than resolving back to the extension property itself.

public val Res.string.ui_components_v2__date_text_field_cannot_be_earlier_then: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_cannot_be_earlier_then

/**
 * Each getter only reads the lazy value, so every call after the first returns the same cached
 * StringResource. The first call through any getter is the one that builds it.
 */
public val Res.string.ui_components_v2__date_text_field_cannot_be_later_then: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_cannot_be_later_then

public val Res.string.ui_components_v2__date_text_field_invalid_date: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_invalid_date

public val Res.string.ui_components_v2__date_text_field_invalid_format: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_invalid_format

public val Res.string.ui_components_v2__date_text_field_invalid_symbols: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_invalid_symbols

public val Res.string.ui_components_v2__date_text_field_placeholder: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_placeholder

public val Res.string.ui_components_v2__date_text_field_should_be_between: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_should_be_between

public val Res.string.ui_components_v2__date_text_field_unknown_error: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_unknown_error

/**
 * Getters follow the same key order as the private values above, so the date, date_time,
 * file_thumbnail, phone and time groups appear in that sequence.
 */
public val Res.string.ui_components_v2__date_time_text_field_cannot_be_earlier_then: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_cannot_be_earlier_then

public val Res.string.ui_components_v2__date_time_text_field_cannot_be_later_then: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_cannot_be_later_then

public val Res.string.ui_components_v2__date_time_text_field_invalid_date: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_invalid_date

public val Res.string.ui_components_v2__date_time_text_field_invalid_format: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_invalid_format

public val Res.string.ui_components_v2__date_time_text_field_invalid_symbols: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_invalid_symbols

public val Res.string.ui_components_v2__date_time_text_field_placeholder: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_placeholder

public val Res.string.ui_components_v2__date_time_text_field_should_be_between: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_should_be_between

public val Res.string.ui_components_v2__date_time_text_field_unknown_error: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_unknown_error

/**
 * Reading any one of these file_thumbnail getters builds only its own entry; the other lazy values
 * stay untouched until they are read.
 */
public val Res.string.ui_components_v2__file_thumbnail_bytes: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_bytes

public val Res.string.ui_components_v2__file_thumbnail_gigabytes: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_gigabytes

public val Res.string.ui_components_v2__file_thumbnail_kilobytes: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_kilobytes

public val Res.string.ui_components_v2__file_thumbnail_megabytes: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_megabytes

public val Res.string.ui_components_v2__file_thumbnail_terabytes: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__file_thumbnail_terabytes

public val Res.string.ui_components_v2__phone_text_field_invalid_format: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__phone_text_field_invalid_format

public val Res.string.ui_components_v2__time_text_field_cannot_be_earlier_then: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_cannot_be_earlier_then

public val Res.string.ui_components_v2__time_text_field_cannot_be_later_then: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_cannot_be_later_then

public val Res.string.ui_components_v2__time_text_field_invalid_date: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_invalid_date

public val Res.string.ui_components_v2__time_text_field_invalid_format: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_invalid_format

public val Res.string.ui_components_v2__time_text_field_invalid_symbols: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_invalid_symbols

public val Res.string.ui_components_v2__time_text_field_placeholder: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_placeholder

public val Res.string.ui_components_v2__time_text_field_should_be_between: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_should_be_between

/**
 * Last of the thirty public getters, one for each private value declared above.
 */
public val Res.string.ui_components_v2__time_text_field_unknown_error: StringResource
  get() = taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_unknown_error

/**
 * InternalResourceApi is an opt-in marker, so any caller must opt in before it can call this
 * function.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the plain keys, without the string: prefix the ids carry. Each value is read
  // through its Res.string getter, so this call builds every lazy entry.
  map.put("ui_components_v2__date_text_field_cannot_be_earlier_then",
      Res.string.ui_components_v2__date_text_field_cannot_be_earlier_then)

  map.put("ui_components_v2__date_text_field_cannot_be_later_then",
      Res.string.ui_components_v2__date_text_field_cannot_be_later_then)

  map.put("ui_components_v2__date_text_field_invalid_date",
      Res.string.ui_components_v2__date_text_field_invalid_date)

  map.put("ui_components_v2__date_text_field_invalid_format",
      Res.string.ui_components_v2__date_text_field_invalid_format)

  map.put("ui_components_v2__date_text_field_invalid_symbols",
      Res.string.ui_components_v2__date_text_field_invalid_symbols)

  map.put("ui_components_v2__date_text_field_placeholder",
      Res.string.ui_components_v2__date_text_field_placeholder)

  map.put("ui_components_v2__date_text_field_should_be_between",
      Res.string.ui_components_v2__date_text_field_should_be_between)

  map.put("ui_components_v2__date_text_field_unknown_error",
      Res.string.ui_components_v2__date_text_field_unknown_error)

  // From here the date_time_text_field entries are added. map.put replaces any existing value
  // under the same key, so a map that already holds these keys ends with one entry per key, set to
  // these objects.
  map.put("ui_components_v2__date_time_text_field_cannot_be_earlier_then",
      Res.string.ui_components_v2__date_time_text_field_cannot_be_earlier_then)

  map.put("ui_components_v2__date_time_text_field_cannot_be_later_then",
      Res.string.ui_components_v2__date_time_text_field_cannot_be_later_then)

  map.put("ui_components_v2__date_time_text_field_invalid_date",
      Res.string.ui_components_v2__date_time_text_field_invalid_date)

  map.put("ui_components_v2__date_time_text_field_invalid_format",
      Res.string.ui_components_v2__date_time_text_field_invalid_format)

  map.put("ui_components_v2__date_time_text_field_invalid_symbols",
      Res.string.ui_components_v2__date_time_text_field_invalid_symbols)

  map.put("ui_components_v2__date_time_text_field_placeholder",
      Res.string.ui_components_v2__date_time_text_field_placeholder)

  map.put("ui_components_v2__date_time_text_field_should_be_between",
      Res.string.ui_components_v2__date_time_text_field_should_be_between)

  map.put("ui_components_v2__date_time_text_field_unknown_error",
      Res.string.ui_components_v2__date_time_text_field_unknown_error)

  // The five file_thumbnail entries are added in key order, matching the getter and declaration
  // order above.
  map.put("ui_components_v2__file_thumbnail_bytes",
      Res.string.ui_components_v2__file_thumbnail_bytes)

  map.put("ui_components_v2__file_thumbnail_gigabytes",
      Res.string.ui_components_v2__file_thumbnail_gigabytes)

  map.put("ui_components_v2__file_thumbnail_kilobytes",
      Res.string.ui_components_v2__file_thumbnail_kilobytes)

  map.put("ui_components_v2__file_thumbnail_megabytes",
      Res.string.ui_components_v2__file_thumbnail_megabytes)

  map.put("ui_components_v2__file_thumbnail_terabytes",
      Res.string.ui_components_v2__file_thumbnail_terabytes)

  // Adds the single phone_text_field entry between the file_thumbnail and time_text_field groups.
  map.put("ui_components_v2__phone_text_field_invalid_format",
      Res.string.ui_components_v2__phone_text_field_invalid_format)

  // The time_text_field entries come last. Their keys share suffixes with the date groups but
  // differ in prefix, so none of them replaces an earlier put in this call.
  map.put("ui_components_v2__time_text_field_cannot_be_earlier_then",
      Res.string.ui_components_v2__time_text_field_cannot_be_earlier_then)

  map.put("ui_components_v2__time_text_field_cannot_be_later_then",
      Res.string.ui_components_v2__time_text_field_cannot_be_later_then)

  map.put("ui_components_v2__time_text_field_invalid_date",
      Res.string.ui_components_v2__time_text_field_invalid_date)

  map.put("ui_components_v2__time_text_field_invalid_format",
      Res.string.ui_components_v2__time_text_field_invalid_format)

  map.put("ui_components_v2__time_text_field_invalid_symbols",
      Res.string.ui_components_v2__time_text_field_invalid_symbols)

  map.put("ui_components_v2__time_text_field_placeholder",
      Res.string.ui_components_v2__time_text_field_placeholder)

  map.put("ui_components_v2__time_text_field_should_be_between",
      Res.string.ui_components_v2__time_text_field_should_be_between)

  // The thirtieth and final put. The function returns nothing, never clears the map it is given,
  // and only adds or replaces these thirty keys.
  map.put("ui_components_v2__time_text_field_unknown_error",
      Res.string.ui_components_v2__time_text_field_unknown_error)
}
