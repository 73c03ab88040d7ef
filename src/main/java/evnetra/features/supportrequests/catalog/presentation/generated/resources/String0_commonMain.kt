/*
 * Declares one lazily built StringResource for each string key, plus a function that copies all of
 * them into a caller's map. Each resource points into one shared .cvr file under MD by a byte
 * offset and a length, with an empty qualifier set. ActualResourceCollectors calls the collector
 * once to fill its string table. Reading a property directly also builds its resource on first
 * access.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.supportrequests.catalog.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below; it must match the prefix in Res.readBytes and
 * Res.getUri, or these entries point at a different folder.
 */
private const val MD = "composeResources/evnetra.features.supportrequests.catalog.presentation.generated.resources/"

/**
 * The id is "string:" plus the key, and the single ResourceItem gives the file, the start offset
 * and the byte length: here the entry covers bytes 10 to 62, since 10 + 53 = 63 is the first byte
 * past it.
 */
val Res.string.features_supportRequests_catalog__all: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__all", "features_supportRequests_catalog__all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 53),
      ))
    }

/**
 * Starts at 64, one byte after the previous entry ends at 63, and every entry here follows the
 * same one-byte step; resizing one entry would mean moving every later offset.
 */
val Res.string.features_supportRequests_catalog__catalog_loading_error: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__catalog_loading_error", "features_supportRequests_catalog__catalog_loading_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64, 127),
      ))
    }

val Res.string.features_supportRequests_catalog__choose_catalog: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__choose_catalog", "features_supportRequests_catalog__choose_catalog", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 192, 100),
      ))
    }

val Res.string.features_supportRequests_catalog__choose_theme: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__choose_theme", "features_supportRequests_catalog__choose_theme", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 293, 90),
      ))
    }

val Res.string.features_supportRequests_catalog__create_exploitation_request: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__create_exploitation_request", "features_supportRequests_catalog__create_exploitation_request", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 384, 145),
      ))
    }

val Res.string.features_supportRequests_catalog__create_support_request: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__create_support_request", "features_supportRequests_catalog__create_support_request", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 530, 116),
      ))
    }

val Res.string.features_supportRequests_catalog__empty: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__empty", "features_supportRequests_catalog__empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 647, 91),
      ))
    }

val Res.string.features_supportRequests_catalog__find: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__find", "features_supportRequests_catalog__find", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 739, 62),
      ))
    }

val Res.string.features_supportRequests_catalog__retry: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__retry", "features_supportRequests_catalog__retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 802, 71),
      ))
    }

/**
 * Ends at 983 (874 + 109), so search_theme below starts at 984: offsets follow the order of
 * declaration, not the order of the keys.
 */
val Res.string.features_supportRequests_catalog__theme_loading_error: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__theme_loading_error", "features_supportRequests_catalog__theme_loading_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 874, 109),
      ))
    }

val Res.string.features_supportRequests_catalog__search_theme: StringResource by lazy {
      StringResource("string:features_supportRequests_catalog__search_theme", "features_supportRequests_catalog__search_theme", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 984, 70),
      ))
    }

/**
 * Puts each key against its property, and reading the property builds its lazy StringResource, so
 * all eleven resources are built once this call returns. Each key equals the resource's own key
 * argument, and a repeated key would overwrite the earlier entry.
 */
@InternalResourceApi
fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_supportRequests_catalog__all", Res.string.features_supportRequests_catalog__all)
  map.put("features_supportRequests_catalog__catalog_loading_error", Res.string.features_supportRequests_catalog__catalog_loading_error)
  map.put("features_supportRequests_catalog__choose_catalog", Res.string.features_supportRequests_catalog__choose_catalog)
  map.put("features_supportRequests_catalog__choose_theme", Res.string.features_supportRequests_catalog__choose_theme)
  map.put("features_supportRequests_catalog__create_exploitation_request", Res.string.features_supportRequests_catalog__create_exploitation_request)
  map.put("features_supportRequests_catalog__create_support_request", Res.string.features_supportRequests_catalog__create_support_request)
  map.put("features_supportRequests_catalog__empty", Res.string.features_supportRequests_catalog__empty)
  map.put("features_supportRequests_catalog__find", Res.string.features_supportRequests_catalog__find)
  map.put("features_supportRequests_catalog__retry", Res.string.features_supportRequests_catalog__retry)
  map.put("features_supportRequests_catalog__theme_loading_error", Res.string.features_supportRequests_catalog__theme_loading_error)
  map.put("features_supportRequests_catalog__search_theme", Res.string.features_supportRequests_catalog__search_theme)
}
