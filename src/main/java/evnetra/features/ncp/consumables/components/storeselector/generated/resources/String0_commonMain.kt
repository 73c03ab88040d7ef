/*
 * Declares the twelve string resources of this package as lazy extension properties on Res.string
 * and registers them by key. On first access, each property builds a StringResource whose single
 * ResourceItem points into the shared strings.commonMain.cvr file by byte offset and size.
 * _collectCommonMainString0Resources then puts every property into the map that
 * Res.allStringResources exposes. Adding a string means adding both a property and a matching put,
 * with the same key in the StringResource and in the map.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.ncp.consumables.components.storeselector.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The first argument is the key prefixed with "string:" and the second is the bare key. The single
 * item has an empty qualifier set, so it is the only candidate for any configuration. Here 10 and
 * 124 are its byte offset and length, so the entry covers bytes 10 through 133 of the file that MD
 * plus values/strings.commonMain.cvr names.
 */
internal val Res.string.features_services_powers_ncp__correction_unavailable: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__correction_unavailable", "features_services_powers_ncp__correction_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 124)
      ))
    }

/**
 * Ranges follow the property order without overlapping: the previous entry ends at byte 133, and
 * this one starts at 135 and spans 214 bytes, up to 348.
 */
internal val Res.string.features_services_powers_ncp__did_not_found_stores_by_your_request: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__did_not_found_stores_by_your_request", "features_services_powers_ncp__did_not_found_stores_by_your_request", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 135, 214)
      ))
    }

internal val Res.string.features_services_powers_ncp__failed_to_load_stores_list: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__failed_to_load_stores_list", "features_services_powers_ncp__failed_to_load_stores_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 350, 160)
      ))
    }

internal val Res.string.features_services_powers_ncp__normative_exceed: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__normative_exceed", "features_services_powers_ncp__normative_exceed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 511, 102)
      ))
    }

internal val Res.string.features_services_powers_ncp__search: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__search", "features_services_powers_ncp__search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 614, 64)
      ))
    }

internal val Res.string.features_services_powers_ncp__select_store: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__select_store", "features_services_powers_ncp__select_store", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 679, 90)
      ))
    }

internal val Res.string.features_services_powers_ncp__store_rejected_by_sm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__store_rejected_by_sm", "features_services_powers_ncp__store_rejected_by_sm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 770, 86)
      ))
    }

internal val Res.string.features_services_powers_ncp__store_rejected_by_tm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__store_rejected_by_tm", "features_services_powers_ncp__store_rejected_by_tm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 857, 86)
      ))
    }

internal val Res.string.features_services_powers_ncp__store_selector_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__store_selector_title", "features_services_powers_ncp__store_selector_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 944, 98)
      ))
    }

internal val Res.string.features_services_powers_ncp__stores_list_is_empty: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__stores_list_is_empty", "features_services_powers_ncp__stores_list_is_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1043, 114)
      ))
    }

internal val Res.string.features_services_powers_ncp__to_ncp: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__to_ncp", "features_services_powers_ncp__to_ncp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1158, 100)
      ))
    }

/**
 * Last entry: offset 1259 plus 68 bytes ends at byte 1326, the highest position any item here
 * reads.
 */
internal val Res.string.features_services_powers_ncp__update: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__update", "features_services_powers_ncp__update", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1259, 68)
      ))
    }

/**
 * Each put uses the same key as the second StringResource argument of its property, so a lookup by
 * name in Res.allStringResources returns that property. A repeated key would replace the earlier
 * entry, because put overwrites.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_services_powers_ncp__correction_unavailable", Res.string.features_services_powers_ncp__correction_unavailable)
  map.put("features_services_powers_ncp__did_not_found_stores_by_your_request", Res.string.features_services_powers_ncp__did_not_found_stores_by_your_request)
  map.put("features_services_powers_ncp__failed_to_load_stores_list", Res.string.features_services_powers_ncp__failed_to_load_stores_list)
  map.put("features_services_powers_ncp__normative_exceed", Res.string.features_services_powers_ncp__normative_exceed)
  map.put("features_services_powers_ncp__search", Res.string.features_services_powers_ncp__search)
  map.put("features_services_powers_ncp__select_store", Res.string.features_services_powers_ncp__select_store)
  map.put("features_services_powers_ncp__store_rejected_by_sm", Res.string.features_services_powers_ncp__store_rejected_by_sm)
  map.put("features_services_powers_ncp__store_rejected_by_tm", Res.string.features_services_powers_ncp__store_rejected_by_tm)
  map.put("features_services_powers_ncp__store_selector_title", Res.string.features_services_powers_ncp__store_selector_title)
  map.put("features_services_powers_ncp__stores_list_is_empty", Res.string.features_services_powers_ncp__stores_list_is_empty)
  map.put("features_services_powers_ncp__to_ncp", Res.string.features_services_powers_ncp__to_ncp)
  map.put("features_services_powers_ncp__update", Res.string.features_services_powers_ncp__update)
}

/**
 * As a const val this is a compile-time constant, so the lazy initializers above can use it in
 * their templates even though it is declared after them. It matches the prefix used by
 * Res.readBytes and Res.getUri.
 */
private const val MD: String = "composeResources/evnetra.features.ncp.consumables.components.storeselector.generated.resources/"
