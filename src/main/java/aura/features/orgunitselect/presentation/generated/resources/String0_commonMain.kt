/*
 * Declares the module's twelve string resources as extension properties on Res.string, each
 * created lazily on first access and then reused, plus a collector that copies them into a
 * caller's map under their keys. Every property refers to a single entry in the same commonMain
 * values file under the MD prefix, so the text is read from that file rather than held here. The
 * module's allStringResources map is filled by this collector, so a property added here but left
 * out of the collector is reachable by name but not by key lookup.
 */
package aura.features.orgunitselect.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This prefix equals the one Res.readBytes and Res.getUri prepend to relative paths, so item paths
 * and those methods address the same directory.
 */
private const val MD = "composeResources/aura.features.orgunitselect.presentation.generated.resources/"

/**
 * Empty qualifiers make this the sole default variant. The numbers are the entry's offset and size
 * within the values file.
 */
internal val Res.string.apply: StringResource by lazy {
      StringResource("string:apply", "apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 37),
      ))
    }

internal val Res.string.choose_store: StringResource by lazy {
      StringResource("string:choose_store", "choose_store", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 151, 64),
      ))
    }

/**
 * Entries are not stored in name order: this one sits at offset 48, before choose_store at 151, so
 * each offset has to be taken as listed and not inferred from its neighbours.
 */
internal val Res.string.choose_store_or_region: StringResource by lazy {
      StringResource("string:choose_store_or_region", "choose_store_or_region", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48, 102),
      ))
    }

internal val Res.string.empty_initial_stores: StringResource by lazy {
      StringResource("string:empty_initial_stores", "empty_initial_stores", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 353, 88),
      ))
    }

internal val Res.string.empty_initial_stores_or_clusters: StringResource by lazy {
      // The key and name are split across lines only for length; as in the other properties, the
      // name is the key without its "string:" part.
      StringResource("string:empty_initial_stores_or_clusters",
          "empty_initial_stores_or_clusters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 216, 136),
      ))
    }

internal val Res.string.empty_search_stores: StringResource by lazy {
      StringResource("string:empty_search_stores", "empty_search_stores", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 562, 71),
      ))
    }

internal val Res.string.empty_search_stores_or_clusters: StringResource by lazy {
      StringResource("string:empty_search_stores_or_clusters",
          "empty_search_stores_or_clusters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 442, 119),
      ))
    }

internal val Res.string.load_error: StringResource by lazy {
      StringResource("string:load_error", "load_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 634, 94),
      ))
    }

internal val Res.string.search_stores: StringResource by lazy {
      StringResource("string:search_stores", "search_stores", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 729, 69),
      ))
    }

internal val Res.string.store_not_chosen: StringResource by lazy {
      StringResource("string:store_not_chosen", "store_not_chosen", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 799, 68),
      ))
    }

internal val Res.string.switch_store_error_ok: StringResource by lazy {
      StringResource("string:switch_store_error_ok", "switch_store_error_ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 868, 37),
      ))
    }

internal val Res.string.switch_store_error_title: StringResource by lazy {
      StringResource("string:switch_store_error_title", "switch_store_error_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 906, 100),
      ))
    }

/**
 * Each put uses the resource's name as the map key. A repeated key would replace the earlier
 * entry, since put overwrites.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("apply", Res.string.apply)
  map.put("choose_store", Res.string.choose_store)
  map.put("choose_store_or_region", Res.string.choose_store_or_region)
  map.put("empty_initial_stores", Res.string.empty_initial_stores)
  map.put("empty_initial_stores_or_clusters", Res.string.empty_initial_stores_or_clusters)
  map.put("empty_search_stores", Res.string.empty_search_stores)
  map.put("empty_search_stores_or_clusters", Res.string.empty_search_stores_or_clusters)
  map.put("load_error", Res.string.load_error)
  map.put("search_stores", Res.string.search_stores)
  map.put("store_not_chosen", Res.string.store_not_chosen)
  map.put("switch_store_error_ok", Res.string.switch_store_error_ok)
  map.put("switch_store_error_title", Res.string.switch_store_error_title)
}
