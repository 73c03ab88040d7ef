/*
 * Declares each string of this feature as a StringResource extension on Res.string, built once on
 * first access. Every one reads from the single strings.commonMain.cvr file and has no qualifiers.
 * Each carries a "string:"-prefixed id, its bare key and one ResourceItem that gives the byte
 * offset and size of its entry in that file. The collector at the end puts them all into the map
 * that allStringResources exposes.
 */
package evnetra.features.supportrequests.supportviews.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This prefix matches the one Res uses in readBytes and getUri, so the item paths resolve to the
 * same directory.
 */
private const val MD: String = "composeResources/evnetra.features.supportrequests.supportviews.presentation.generated.resources/"

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__created_date: StringResource by lazy {
  // The empty qualifier set makes this the only variant, used for any locale or configuration.
  // Offset 10 and size 63 select bytes 10 to 72, and the next entry begins at 74.
  StringResource(
  "string:feature_support_views__created_date", "feature_support_views__created_date",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 63),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__error: StringResource by lazy {
  // The entries run in ascending order with a one-byte gap: 74+52=126, and the next entry starts
  // at 127.
  StringResource(
  "string:feature_support_views__error", "feature_support_views__error",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74, 52),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__list_header_title: StringResource by lazy {
  StringResource(
  "string:feature_support_views__list_header_title",
      "feature_support_views__list_header_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 127, 84),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__list_no_items: StringResource by lazy {
  StringResource(
  "string:feature_support_views__list_no_items", "feature_support_views__list_no_items",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 212, 72),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__list_screen_title: StringResource by lazy {
  StringResource(
  "string:feature_support_views__list_screen_title",
      "feature_support_views__list_screen_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 285, 64),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__ok: StringResource by lazy {
  // This is the smallest entry: 350+37=387, and the next entry starts at 388.
  StringResource(
  "string:feature_support_views__ok", "feature_support_views__ok",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 350, 37),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__request_status_all: StringResource by lazy {
  StringResource(
  "string:feature_support_views__request_status_all",
      "feature_support_views__request_status_all",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 388, 57),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__request_status_waiting: StringResource by lazy {
  StringResource(
  "string:feature_support_views__request_status_waiting",
      "feature_support_views__request_status_waiting",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 446, 77),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__request_status_work_in_progress: StringResource by lazy {
  StringResource(
  "string:feature_support_views__request_status_work_in_progress",
      "feature_support_views__request_status_work_in_progress",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 524, 82),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__sla_date: StringResource by lazy {
  StringResource(
  "string:feature_support_views__sla_date", "feature_support_views__sla_date",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 607, 51),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__source_expl: StringResource by lazy {
  StringResource(
  "string:feature_support_views__source_expl", "feature_support_views__source_expl",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 659, 74),
    )
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.feature_support_views__unknown_error_try_again: StringResource by lazy {
  // This is the last and largest entry, 162 bytes from offset 734, so it ends before byte 896.
  StringResource(
  "string:feature_support_views__unknown_error_try_again",
      "feature_support_views__unknown_error_try_again",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 734, 162),
    )
  )
}

/**
 * Callers must opt in to InternalResourceApi, as allStringResources does. Each put uses the
 * resource's key as the map key, so a repeated key would keep only the later value; the twelve
 * keys here are all distinct.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer, so filling the map builds all twelve
  // StringResource objects at once.
  map.put("feature_support_views__created_date",
      Res.string.feature_support_views__created_date)
  map.put("feature_support_views__error", Res.string.feature_support_views__error)
  map.put("feature_support_views__list_header_title",
      Res.string.feature_support_views__list_header_title)
  map.put("feature_support_views__list_no_items", Res.string.feature_support_views__list_no_items)
  map.put("feature_support_views__list_screen_title",
      Res.string.feature_support_views__list_screen_title)
  map.put("feature_support_views__ok", Res.string.feature_support_views__ok)
  map.put("feature_support_views__request_status_all",
      Res.string.feature_support_views__request_status_all)
  map.put("feature_support_views__request_status_waiting",
      Res.string.feature_support_views__request_status_waiting)
  map.put("feature_support_views__request_status_work_in_progress",
      Res.string.feature_support_views__request_status_work_in_progress)
  map.put("feature_support_views__sla_date", Res.string.feature_support_views__sla_date)
  map.put("feature_support_views__source_expl", Res.string.feature_support_views__source_expl)
  // A new string needs both a property above and a put here, or allStringResources will not list
  // it.
  map.put("feature_support_views__unknown_error_try_again",
      Res.string.feature_support_views__unknown_error_try_again)
}
