/*
 * Describes nineteen text entries as StringResource values, each pointing at a byte range inside
 * one shared .cvr file under the composeResources folder. Each entry is an extension property on
 * Res.string whose lazy delegate calls a matching private init function the first time it is read,
 * so the object is built once and then reused. The collect function adds every entry to a map the
 * caller supplies, keyed by its plain name, and so builds all of them at once. The file-level
 * opt-in lets these declarations use the library's internal resource API without repeating it at
 * each use.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.temporarystore.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every item path below. It ends in a slash, so appending
 * "values/strings.commonMain.cvr" gives one file path, and changing it moves all nineteen entries
 * at once.
 */
private const val MD = "composeResources/evmebex.features.temporarystore.presentation.generated.resources/"

/**
 * The lazy delegate uses Kotlin's default synchronized mode, so the init function runs at most
 * once even if several threads read the property at the same moment. The delegate is held at top
 * level, so every read returns the same StringResource. Each property below follows this pattern.
 */
internal val Res.string.temporary_store__active_title: StringResource by 
    lazy { init_temporary_store__active_title() }

internal val Res.string.temporary_store__confirm: StringResource by 
    lazy { init_temporary_store__confirm() }

internal val Res.string.temporary_store__help_content_description: StringResource by 
    lazy { init_temporary_store__help_content_description() }

internal val Res.string.temporary_store__info_access_description: StringResource by 
    lazy { init_temporary_store__info_access_description() }

internal val Res.string.temporary_store__info_access_title: StringResource by 
    lazy { init_temporary_store__info_access_title() }

internal val Res.string.temporary_store__info_end: StringResource by 
    lazy { init_temporary_store__info_end() }

internal val Res.string.temporary_store__info_end_description: StringResource by 
    lazy { init_temporary_store__info_end_description() }

internal val Res.string.temporary_store__info_start: StringResource by 
    lazy { init_temporary_store__info_start() }

internal val Res.string.temporary_store__info_start_description: StringResource by 
    lazy { init_temporary_store__info_start_description() }

internal val Res.string.temporary_store__info_title: StringResource by 
    lazy { init_temporary_store__info_title() }

internal val Res.string.temporary_store__pending_description: StringResource by 
    lazy { init_temporary_store__pending_description() }

internal val Res.string.temporary_store__pending_title: StringResource by 
    lazy { init_temporary_store__pending_title() }

internal val Res.string.temporary_store__pending_tomorrow: StringResource by 
    lazy { init_temporary_store__pending_tomorrow() }

internal val Res.string.temporary_store__period: StringResource by 
    lazy { init_temporary_store__period() }

internal val Res.string.temporary_store__period_different_days: StringResource by 
    lazy { init_temporary_store__period_different_days() }

internal val Res.string.temporary_store__store: StringResource by 
    lazy { init_temporary_store__store() }

internal val Res.string.temporary_store__timer_hours: StringResource by 
    lazy { init_temporary_store__timer_hours() }

internal val Res.string.temporary_store__timer_label: StringResource by 
    lazy { init_temporary_store__timer_label() }

internal val Res.string.temporary_store__wind_down_message: StringResource by 
    lazy { init_temporary_store__wind_down_message() }

/**
 * Reading each property here forces its lazy initializer, so after this call all nineteen are
 * built. put replaces any value already stored under the same key, so a second call, or a map that
 * already holds one of these keys, still leaves one entry per key holding these objects.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each literal key here repeats the key field set in the matching init function, and nothing
  // checks that the two agree.
  map.put("temporary_store__active_title", Res.string.temporary_store__active_title)
  map.put("temporary_store__confirm", Res.string.temporary_store__confirm)
  map.put("temporary_store__help_content_description", Res.string.temporary_store__help_content_description)
  map.put("temporary_store__info_access_description", Res.string.temporary_store__info_access_description)
  map.put("temporary_store__info_access_title", Res.string.temporary_store__info_access_title)
  map.put("temporary_store__info_end", Res.string.temporary_store__info_end)
  map.put("temporary_store__info_end_description", Res.string.temporary_store__info_end_description)
  map.put("temporary_store__info_start", Res.string.temporary_store__info_start)
  map.put("temporary_store__info_start_description", Res.string.temporary_store__info_start_description)
  map.put("temporary_store__info_title", Res.string.temporary_store__info_title)
  map.put("temporary_store__pending_description", Res.string.temporary_store__pending_description)
  map.put("temporary_store__pending_title", Res.string.temporary_store__pending_title)
  map.put("temporary_store__pending_tomorrow", Res.string.temporary_store__pending_tomorrow)
  map.put("temporary_store__period", Res.string.temporary_store__period)
  map.put("temporary_store__period_different_days", Res.string.temporary_store__period_different_days)
  map.put("temporary_store__store", Res.string.temporary_store__store)
  map.put("temporary_store__timer_hours", Res.string.temporary_store__timer_hours)
  map.put("temporary_store__timer_label", Res.string.temporary_store__timer_label)
  map.put("temporary_store__wind_down_message", Res.string.temporary_store__wind_down_message)
}

/**
 * Sets the id to "string:" followed by the key and gives a single item with an empty qualifier
 * set, so no locale or theme variant applies. The two numbers are the byte offset and length
 * inside the .cvr file, here bytes 10 through 134. Every init function below has this shape.
 */
@InternalResourceApi
private fun init_temporary_store__active_title(): StringResource =
    StringResource(
  id = "string:temporary_store__active_title", 
  key = "temporary_store__active_title",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 125),
  )
)

/**
 * Offset 136 is one past the end of the previous range (10 + 125 = 135), and every range in this
 * file follows that rule in file order. Changing one length therefore means shifting every later
 * offset.
 */
@InternalResourceApi
private fun init_temporary_store__confirm(): StringResource =
    StringResource(
  id = "string:temporary_store__confirm", 
  key = "temporary_store__confirm",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 136, 52),
  )
)

@InternalResourceApi
private fun init_temporary_store__help_content_description(): StringResource =
    StringResource(
  id = "string:temporary_store__help_content_description", 
  key = "temporary_store__help_content_description",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 189, 149),
  )
)

/**
 * At 440 bytes this is the longest entry, covering bytes 339 through 778, so the access title that
 * follows starts at 780.
 */
@InternalResourceApi
private fun init_temporary_store__info_access_description(): StringResource =
    StringResource(
  id = "string:temporary_store__info_access_description", 
  key = "temporary_store__info_access_description",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 339, 440),
  )
)

@InternalResourceApi
private fun init_temporary_store__info_access_title(): StringResource =
    StringResource(
  id = "string:temporary_store__info_access_title", 
  key = "temporary_store__info_access_title",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 780, 62),
  )
)

/**
 * The order inside the file is not the alphabetical order used here. info_end starts at 1261
 * because it follows info_end_description, whose range ends at 843 + 417 - 1 = 1259.
 */
@InternalResourceApi
private fun init_temporary_store__info_end(): StringResource =
    StringResource(
  id = "string:temporary_store__info_end", 
  key = "temporary_store__info_end",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1261, 61),
  )
)

/**
 * Starts at 843 because the access title before it in the file ends at 780 + 62 - 1 = 841.
 */
@InternalResourceApi
private fun init_temporary_store__info_end_description(): StringResource =
    StringResource(
  id = "string:temporary_store__info_end_description", 
  key = "temporary_store__info_end_description",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 843, 417),
  )
)

@InternalResourceApi
private fun init_temporary_store__info_start(): StringResource =
    StringResource(
  id = "string:temporary_store__info_start", 
  key = "temporary_store__info_start",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1595, 51),
  )
)

/**
 * Sits at 1323, after info_end, and info_start follows it at 1323 + 271 + 1 = 1595.
 */
@InternalResourceApi
private fun init_temporary_store__info_start_description(): StringResource =
    StringResource(
  id = "string:temporary_store__info_start_description", 
  key = "temporary_store__info_start_description",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1323, 271),
  )
)

@InternalResourceApi
private fun init_temporary_store__info_title(): StringResource =
    StringResource(
  id = "string:temporary_store__info_title", 
  key = "temporary_store__info_title",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1647, 103),
  )
)

@InternalResourceApi
private fun init_temporary_store__pending_description(): StringResource =
    StringResource(
  id = "string:temporary_store__pending_description", 
  key = "temporary_store__pending_description",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1751, 104),
  )
)

@InternalResourceApi
private fun init_temporary_store__pending_title(): StringResource =
    StringResource(
  id = "string:temporary_store__pending_title", 
  key = "temporary_store__pending_title",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1856, 70),
  )
)

@InternalResourceApi
private fun init_temporary_store__pending_tomorrow(): StringResource =
    StringResource(
  id = "string:temporary_store__pending_tomorrow", 
  key = "temporary_store__pending_tomorrow",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1927, 81),
  )
)

/**
 * period_different_days comes first in the file (2009 + 62 = 2071), so period starts at 2072.
 */
@InternalResourceApi
private fun init_temporary_store__period(): StringResource =
    StringResource(
  id = "string:temporary_store__period", 
  key = "temporary_store__period",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2072, 55),
  )
)

@InternalResourceApi
private fun init_temporary_store__period_different_days(): StringResource =
    StringResource(
  id = "string:temporary_store__period_different_days", 
  key = "temporary_store__period_different_days",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2009, 62),
  )
)

@InternalResourceApi
private fun init_temporary_store__store(): StringResource =
    StringResource(
  id = "string:temporary_store__store", 
  key = "temporary_store__store",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2128, 74),
  )
)

@InternalResourceApi
private fun init_temporary_store__timer_hours(): StringResource =
    StringResource(
  id = "string:temporary_store__timer_hours", 
  key = "temporary_store__timer_hours",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2203, 48),
  )
)

@InternalResourceApi
private fun init_temporary_store__timer_label(): StringResource =
    StringResource(
  id = "string:temporary_store__timer_label", 
  key = "temporary_store__timer_label",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2252, 60),
  )
)

/**
 * This is the last range in the file: 2313 + 126 = 2439, so it covers bytes 2313 through 2438, and
 * the .cvr file must be at least 2439 bytes long for this entry to load.
 */
@InternalResourceApi
private fun init_temporary_store__wind_down_message(): StringResource =
    StringResource(
  id = "string:temporary_store__wind_down_message", 
  key = "temporary_store__wind_down_message",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2313, 126),
  )
)
