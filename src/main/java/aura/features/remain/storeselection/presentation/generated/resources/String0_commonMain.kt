/*
 * Declares thirteen string resources, one lazily built extension property per key on Res.string,
 * each pointing at a byte span in a single values/strings.commonMain.cvr file under the MD prefix.
 * Every StringResource holds exactly one ResourceItem with an empty qualifier set, so each key has
 * a single unqualified variant. The collector function at the end reads every property, which
 * forces its lazy initializer, and registers it in a caller-supplied map under the same text used
 * as its key field. The map and the properties therefore stay in step only if both are edited
 * together.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.remain.storeselection.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every item path, so changing it moves all thirteen lookups at once. The
 * trailing slash is needed because each path is built directly as "${MD}values/...".
 */
private const val MD: String = "composeResources/aura.features.remain.storeselection.presentation.generated.resources/"

/**
 * The two numbers are the byte offset and length inside the .cvr file. This entry covers 37 bytes
 * from offset 10, that is, bytes 10 to 46. The next span in file order, choose_store_or_region,
 * starts at 48.
 */
public val Res.string.apply: StringResource by lazy {
      // Built once on first read and cached by lazy, so later reads of the property return the
      // same StringResource instance.
      StringResource(
      id = "string:apply",
      key = "apply",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          10,
          37
        )
      ),
    )
  }

public val Res.string.choose_store: StringResource by lazy {
      StringResource(
      id = "string:choose_store",
      key = "choose_store",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          151,
          64
        )
      ),
    )
  }

/**
 * Declaration order differs from file order. The spans run apply 10, choose_store_or_region 48,
 * choose_store 151, empty_initial_stores_or_clusters 216, empty_initial_stores 353 and so on, with
 * no two spans overlapping. A change in one string's byte length shifts the offsets of every
 * string after it.
 */
public val Res.string.choose_store_or_region: StringResource by lazy {
      StringResource(
      id = "string:choose_store_or_region",
      key = "choose_store_or_region",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          48,
          102
        )
      ),
    )
  }

public val Res.string.empty_initial_stores: StringResource by lazy {
      StringResource(
      id = "string:empty_initial_stores",
      key = "empty_initial_stores",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          353,
          88
        )
      ),
    )
  }

public val Res.string.empty_initial_stores_or_clusters: StringResource by lazy {
      StringResource(
      id = "string:empty_initial_stores_or_clusters",
      key = "empty_initial_stores_or_clusters",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          216,
          136
        )
      ),
    )
  }

public val Res.string.empty_search_stores: StringResource by lazy {
      StringResource(
      id = "string:empty_search_stores",
      key = "empty_search_stores",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          562,
          71
        )
      ),
    )
  }

public val Res.string.empty_search_stores_or_clusters: StringResource by lazy {
      StringResource(
      id = "string:empty_search_stores_or_clusters",
      key = "empty_search_stores_or_clusters",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          442,
          119
        )
      ),
    )
  }

public val Res.string.load_error: StringResource by lazy {
      StringResource(
      id = "string:load_error",
      key = "load_error",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          634,
          94
        )
      ),
    )
  }

public val Res.string.search_stores: StringResource by lazy {
      StringResource(
      id = "string:search_stores",
      key = "search_stores",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          729,
          69
        )
      ),
    )
  }

public val Res.string.store_not_chosen: StringResource by lazy {
      StringResource(
      id = "string:store_not_chosen",
      key = "store_not_chosen",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          799,
          68
        )
      ),
    )
  }

public val Res.string.switch_store_error_ok: StringResource by lazy {
      StringResource(
      id = "string:switch_store_error_ok",
      key = "switch_store_error_ok",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          868,
          37
        )
      ),
    )
  }

public val Res.string.switch_store_error_title: StringResource by lazy {
      StringResource(
      id = "string:switch_store_error_title",
      key = "switch_store_error_title",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          906,
          100
        )
      ),
    )
  }

/**
 * This is the last span in the file: 20 bytes from offset 1007, ending at byte 1026. It sits just
 * after switch_store_error_title's span of 906 to 1005.
 */
public val Res.string.save: StringResource by lazy {
      StringResource(
      id = "string:save",
      key = "save",
      items = setOf(
        ResourceItem(
          setOf(),
          "${MD}values/strings.commonMain.cvr",
          1007,
          20
        )
      ),
    )
  }

/**
 * Fills the given map in place. Because put replaces any existing value under the same key,
 * calling it twice, or on a map that already holds these keys, leaves one entry per key.
 */
@InternalResourceApi
internal  fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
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
  map.put("save", Res.string.save)
}
