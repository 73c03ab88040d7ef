/*
 * Declares each common string resource as a lazily built StringResource that points at an entry in
 * one shared .cvr file, then registers all eight in a key map. Each ResourceItem has an empty
 * qualifier set, so its single entry is used whatever the locale or configuration. Its two numbers
 * are the byte offset and length of that entry in the file. The allStringResources table calls
 * _collectCommonMainString0Resources to gather these resources.
 */
package dorvelio.common.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every item path; it matches the folder that Res.readBytes and Res.getUri
 * prepend.
 */
private const val MD: String =
    "composeResources/dorvelio.common.generated.resources/"

/**
 * Example: apply reads 21 bytes starting at offset 10, so its entry ends before byte 31.
 */
internal val Res.string.apply: StringResource by lazy { StringResource(
  id = "string:apply", 
  key = "apply",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 10, 21)
  ),
) }

internal val Res.string.current: StringResource by lazy { StringResource(
  id = "string:current", 
  key = "current",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 32, 39)
  ),
) }

internal val Res.string.percent_value: StringResource by lazy { StringResource(
  id = "string:percent_value", 
  key = "percent_value",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 72, 29)
  ),
) }

internal val Res.string.period: StringResource by lazy { StringResource(
  id = "string:period", 
  key = "period",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 158, 30)
  ),
) }

/**
 * Offsets follow position in the file, not key order: period_date at 102 comes before period at
 * 158.
 */
internal val Res.string.period_date: StringResource by lazy { StringResource(
  id = "string:period_date", 
  key = "period_date",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 102, 55)
  ),
) }

internal val Res.string.unknown_value: StringResource by lazy { StringResource(
  id = "string:unknown_value", 
  key = "unknown_value",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 189, 29)
  ),
) }

internal val Res.string.week: StringResource by lazy { StringResource(
  id = "string:week", 
  key = "week",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 219, 28)
  ),
) }

internal val Res.string.widget_no_data: StringResource by lazy { StringResource(
  id = "string:widget_no_data", 
  key = "widget_no_data",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 248, 50)
  ),
) }

/**
 * Each map key equals the resource's key field. A put on an existing key would replace the earlier
 * entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("apply", Res.string.apply)
  map.put("current", Res.string.current)
  map.put("percent_value", Res.string.percent_value)
  map.put("period", Res.string.period)
  map.put("period_date", Res.string.period_date)
  map.put("unknown_value", Res.string.unknown_value)
  map.put("week", Res.string.week)
  map.put("widget_no_data", Res.string.widget_no_data)
}
