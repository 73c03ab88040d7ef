/*
 * Declares string resources for the ui Res object as lazy extension properties. Each property
 * points at a byte range inside one shared strings file. A collector then registers all of them by
 * name into a map the caller supplies. Because the collector reads each property, calling it
 * builds every StringResource.
 */
package evnetra.features.common.ui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common prefix for the module's resource directory; every item path below is built on it.
 */
@OptIn(InternalResourceApi::class)
private const val MD: String =
    "composeResources/evnetra.features.common.ui.generated.resources/"

@OptIn(InternalResourceApi::class)
public val Res.string.features_services_powers_common__action_apply: StringResource by
    lazy {
      // Takes an id with the kind prefix, the bare key, and a single item with no qualifiers at
      // offset 10, length 77 of the strings file.
      StringResource(
    	"string:features_services_powers_common__action_apply",
    	"features_services_powers_common__action_apply",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 77))
      )
    }

@OptIn(InternalResourceApi::class)
public val Res.string.features_services_powers_common__action_reset: StringResource by
    lazy {
      // Each offset follows the previous entry plus one: 10 + 77 + 1 = 88.
      StringResource(
    	"string:features_services_powers_common__action_reset",
    	"features_services_powers_common__action_reset",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 88, 77))
      )
    }

@OptIn(InternalResourceApi::class)
public val Res.string.features_services_powers_common__filter_error: StringResource by lazy {
      // Same layout rule: 88 + 77 + 1 = 166, and this entry is longer, at 121.
      StringResource(
    	"string:features_services_powers_common__filter_error",
    	"features_services_powers_common__filter_error",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 166, 121))
      )
    }

@OptIn(InternalResourceApi::class)
public val Res.string.features_services_powers_common_ui__search_placeholder: StringResource by
    lazy {
      // The last entry starts at 166 + 121 + 1 = 288.
      StringResource(
    	"string:features_services_powers_common_ui__search_placeholder",
    	"features_services_powers_common_ui__search_placeholder",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 288, 78))
      )
    }

/**
 * Keys match each resource's bare key argument; put replaces any existing value, so a repeated key
 * keeps the last one.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_services_powers_common__action_apply",
      Res.string.features_services_powers_common__action_apply)
  map.put("features_services_powers_common__action_reset",
      Res.string.features_services_powers_common__action_reset)
  map.put("features_services_powers_common__filter_error",
      Res.string.features_services_powers_common__filter_error)
  map.put("features_services_powers_common_ui__search_placeholder",
      Res.string.features_services_powers_common_ui__search_placeholder)
}
