/*
 * Declares each string of the module as a lazily created StringResource that points into one
 * shared values file by byte offset and length. Also provides the collector that files them all
 * into a map by key. Each property is built on first access and then reused; the collector reads
 * every property, so running it creates them all. Keys in the map must equal each resource's key
 * field for lookups by name to match.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.ncp.common.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same directory prefix Res uses in readBytes and getUri. The two must stay in step,
 * or items would point at a path the helpers do not resolve.
 */
private const val MD: String = "composeResources/evnetra.features.ncp.common.generated.resources/"

/**
 * The item has no qualifiers, so it serves every locale and configuration, and it covers bytes 10
 * to 88 of the values file (offset 10, length 79). The id carries a string: prefix while the key,
 * which the collector uses, does not.
 */
public val Res.string.features_services_powers_ncp_common__action_add: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__action_add", 
  key = "features_services_powers_ncp_common__action_add",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 79),
  ), 
)
}

/**
 * Starts at 90 because the previous entry spans 10 to 88 and byte 89 (10 + 79) is skipped. Entries
 * keep this one-byte spacing, e.g. 90 + 81 = 171 is skipped and the next starts at 172.
 */
public val Res.string.features_services_powers_ncp_common__action_apply: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__action_apply", 
  key = "features_services_powers_ncp_common__action_apply",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 90, 81),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__action_reset: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__action_reset", 
  key = "features_services_powers_ncp_common__action_reset",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 172, 81),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__action_retry: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__action_retry", 
  key = "features_services_powers_ncp_common__action_retry",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 254, 81),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__action_update: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__action_update", 
  key = "features_services_powers_ncp_common__action_update",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 336, 82),
  ), 
)
}

/**
 * This is the longest entry here at 131 bytes, spanning 419 to 549. Byte 550 is skipped before
 * dialog_ok at 551.
 */
public val Res.string.features_services_powers_ncp_common__correction_unavailable: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__correction_unavailable", 
  key = "features_services_powers_ncp_common__correction_unavailable",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 419, 131),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__dialog_ok: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__dialog_ok", 
  key = "features_services_powers_ncp_common__dialog_ok",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 551, 62),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__filter_error: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__filter_error", 
  key = "features_services_powers_ncp_common__filter_error",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 614, 125),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__normative_exceed: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__normative_exceed", 
  key = "features_services_powers_ncp_common__normative_exceed",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 740, 109),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__not_available: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__not_available", 
  key = "features_services_powers_ncp_common__not_available",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 850, 86),
  ), 
)
}

/**
 * This is a separate entry from search_by_name_or_plu, with its own byte range of 937 to 996.
 */
public val Res.string.features_services_powers_ncp_common__plu: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__plu", 
  key = "features_services_powers_ncp_common__plu",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 937, 60),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__quantity: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__quantity", 
  key = "features_services_powers_ncp_common__quantity",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 998, 85),
  ), 
)
}

/**
 * Offset 1211 comes after search_by_name_or_plu at 1084, so byte order in the file does not follow
 * declaration order here. Quantity ends at 1082, the longer entry takes 1084 to 1209, and this one
 * follows at 1211.
 */
public val Res.string.features_services_powers_ncp_common__search: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__search", 
  key = "features_services_powers_ncp_common__search",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1211, 71),
  ), 
)
}

public val Res.string.features_services_powers_ncp_common__search_by_name_or_plu: StringResource by lazy {
    StringResource(
  id = "string:features_services_powers_ncp_common__search_by_name_or_plu", 
  key = "features_services_powers_ncp_common__search_by_name_or_plu",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1084, 126),
  ), 
)
}

/**
 * Fills the caller's map by key with every string declared above, one put each, and a key already
 * in the map is overwritten. Adding a string property means adding its put here, or the lookup map
 * will miss it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_services_powers_ncp_common__action_add", Res.string.features_services_powers_ncp_common__action_add)
  map.put("features_services_powers_ncp_common__action_apply", Res.string.features_services_powers_ncp_common__action_apply)
  map.put("features_services_powers_ncp_common__action_reset", Res.string.features_services_powers_ncp_common__action_reset)
  map.put("features_services_powers_ncp_common__action_retry", Res.string.features_services_powers_ncp_common__action_retry)
  map.put("features_services_powers_ncp_common__action_update", Res.string.features_services_powers_ncp_common__action_update)
  map.put("features_services_powers_ncp_common__correction_unavailable", Res.string.features_services_powers_ncp_common__correction_unavailable)
  map.put("features_services_powers_ncp_common__dialog_ok", Res.string.features_services_powers_ncp_common__dialog_ok)
  map.put("features_services_powers_ncp_common__filter_error", Res.string.features_services_powers_ncp_common__filter_error)
  map.put("features_services_powers_ncp_common__normative_exceed", Res.string.features_services_powers_ncp_common__normative_exceed)
  map.put("features_services_powers_ncp_common__not_available", Res.string.features_services_powers_ncp_common__not_available)
  map.put("features_services_powers_ncp_common__plu", Res.string.features_services_powers_ncp_common__plu)
  map.put("features_services_powers_ncp_common__quantity", Res.string.features_services_powers_ncp_common__quantity)
  map.put("features_services_powers_ncp_common__search", Res.string.features_services_powers_ncp_common__search)
  // Same rule as the other entries: the literal must equal the property's key so name lookups
  // resolve.
  map.put("features_services_powers_ncp_common__search_by_name_or_plu",
      Res.string.features_services_powers_ncp_common__search_by_name_or_plu)
}
