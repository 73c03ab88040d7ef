/*
 * Declares seven string resources as extension properties on Res.string. Each one is backed by a
 * lazy StringResource that points, by byte offset and length, into one shared
 * strings.commonMain.cvr file. The collector at the end puts all seven under their bare names, and
 * that is how Res.allStringResources gets its contents.
 */
package brilerel.features.movementsparticipants.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * MD must match the prefix in Res.readBytes and Res.getUri, because ResourceItem paths are built
 * from it directly and do not go through Res.
 */
private const val MD = "composeResources/brilerel.features.movementsparticipants.presentation.generated.resources/"
internal val Res.string.base_unknown_error: StringResource
  get() = base_unknown_errorDelegate

/**
 * The qualifier set is empty, so this single item serves every configuration. Its offset is 10 and
 * its size is 170, so it covers bytes 10 through 179 of the .cvr file.
 */
@OptIn(InternalResourceApi::class)
private val base_unknown_errorDelegate: StringResource by lazy {
      StringResource(
      "string:base_unknown_error", "base_unknown_error",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 170)),
    )
    }

internal val Res.string.supplier_name: StringResource
  get() = supplier_nameDelegate

/**
 * Entries are laid out in order with a one-byte gap between them. The previous entry ends at 10 +
 * 170 = 180, so this one starts at 181. The next entry starts at 181 + 45 + 1 = 227.
 */
@OptIn(InternalResourceApi::class)
private val supplier_nameDelegate: StringResource by lazy {
      StringResource(
      "string:supplier_name", "supplier_name",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 181, 45)),
    )
    }

internal val Res.string.supplier_search_empty_description: StringResource
  get() = supplier_search_empty_descriptionDelegate

@OptIn(InternalResourceApi::class)
private val supplier_search_empty_descriptionDelegate: StringResource by lazy {
      StringResource(
      "string:supplier_search_empty_description", "supplier_search_empty_description",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 227, 157)),
    )
    }

internal val Res.string.supplier_search_empty_title: StringResource
  get() = supplier_search_empty_titleDelegate

@OptIn(InternalResourceApi::class)
private val supplier_search_empty_titleDelegate: StringResource by lazy {
      StringResource(
      "string:supplier_search_empty_title", "supplier_search_empty_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 385, 79)),
    )
    }

internal val Res.string.txt_error: StringResource
  get() = txt_errorDelegate

@OptIn(InternalResourceApi::class)
private val txt_errorDelegate: StringResource by lazy {
      StringResource(
      "string:txt_error", "txt_error",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 465, 33)),
    )
    }

internal val Res.string.txt_ok: StringResource
  get() = txt_okDelegate

@OptIn(InternalResourceApi::class)
private val txt_okDelegate: StringResource by lazy {
      StringResource(
      "string:txt_ok", "txt_ok",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 499, 22)),
    )
    }

internal val Res.string.txt_search: StringResource
  get() = txt_searchDelegate

@OptIn(InternalResourceApi::class)
private val txt_searchDelegate: StringResource by lazy {
      StringResource(
      "string:txt_search", "txt_search",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 522, 34)),
    )
    }

/**
 * Keys are bare names, not the "string:" ids. A new string needs a property, a delegate and a put
 * here, or it will be missing from allStringResources. A put on a repeated key replaces the
 * earlier value.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("base_unknown_error", Res.string.base_unknown_error)
  map.put("supplier_name", Res.string.supplier_name)
  map.put("supplier_search_empty_description", Res.string.supplier_search_empty_description)
  map.put("supplier_search_empty_title", Res.string.supplier_search_empty_title)
  map.put("txt_error", Res.string.txt_error)
  map.put("txt_ok", Res.string.txt_ok)
  map.put("txt_search", Res.string.txt_search)
}
