/*
 * Declares nine string resources on Res.string, each pointing at one slice of the same
 * strings.commonMain.cvr file under the MD prefix, plus a function that registers them all by key
 * into a map the caller supplies. Each property builds its StringResource only on first read and
 * reuses it afterwards. The collector reads every property, so calling it builds all nine at once.
 * Every item has an empty qualifier set, so each string has one variant that is not tied to any
 * qualifier.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.notifications.list.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every item below; with "values/strings.commonMain.cvr" appended, it names
 * the single file that all nine strings are read from.
 */
private const val MD: String =
    "composeResources/aura.features.notifications.list.presentation.generated.resources/"

/**
 * The last two ResourceItem arguments are the offset and size inside that file, so "new" is read
 * as 27 bytes starting at byte 10; the id is the key with a "string:" prefix.
 */
internal val Res.string.new: StringResource by lazy {
      StringResource(
    id = "string:new", 
    key = "new",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 10, 27)),
)
    }

internal val Res.string.no_notifications_so_far: StringResource by lazy {
      StringResource(
    id = "string:no_notifications_so_far", 
    key = "no_notifications_so_far",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 38, 83)),
)
    }

internal val Res.string.notifications: StringResource by lazy {
      StringResource(
    id = "string:notifications", 
    key = "notifications",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 259, 53)),
)
    }

internal val Res.string.notifications_loading_failed: StringResource by lazy {
      StringResource(
    id = "string:notifications_loading_failed", 
    key = "notifications_loading_failed",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 122, 136)),
)
    }

internal val Res.string.time_min_ago: StringResource by lazy {
      StringResource(
    id = "string:time_min_ago", 
    key = "time_min_ago",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 313, 52)),
)
    }

internal val Res.string.time_one_year_ago: StringResource by lazy {
      StringResource(
    id = "string:time_one_year_ago", 
    key = "time_one_year_ago",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 366, 53)),
)
    }

internal val Res.string.time_over_two_years_ago: StringResource by lazy {
      StringResource(
    id = "string:time_over_two_years_ago", 
    key = "time_over_two_years_ago",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 420, 75)),
)
    }

internal val Res.string.time_yesterday: StringResource by lazy {
      StringResource(
    id = "string:time_yesterday", 
    key = "time_yesterday",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 496, 42)),
)
    }

internal val Res.string.viewed: StringResource by lazy {
      StringResource(
    id = "string:viewed", 
    key = "viewed",
    items = setOf(ResourceItem(emptySet(), MD + "values/strings.commonMain.cvr", 539, 50)),
)
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("new", Res.string.new)
  map.put("no_notifications_so_far", Res.string.no_notifications_so_far)
  map.put("notifications", Res.string.notifications)
  map.put("notifications_loading_failed", Res.string.notifications_loading_failed)
  map.put("time_min_ago", Res.string.time_min_ago)
  map.put("time_one_year_ago", Res.string.time_one_year_ago)
  map.put("time_over_two_years_ago", Res.string.time_over_two_years_ago)
  map.put("time_yesterday", Res.string.time_yesterday)
  map.put("viewed", Res.string.viewed)
}
