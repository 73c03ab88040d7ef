/*
 * Declares the edit-shift text resources as lazily created extension properties on Res.string, all
 * pointing into one values/strings.commonMain.cvr file. It registers them by key through
 * _collectCommonMainString0Resources, which the string collector in this package calls. Each
 * resource carries an id of the form string:key, its bare key, and a single item with no
 * qualifiers.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.editshift.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same folder that Res.readBytes and Res.getUri prepend, so item paths and direct
 * reads resolve against the same files.
 */
private const val MD = "composeResources/aura.features.editshift.presentation.generated.resources/"

val Res.string.features_edit_shift__change_shift: StringResource
  by lazy {
    // The last two numbers are the byte offset and length of this entry inside the shared file.
    // Entries follow one another with a one-byte gap: 10 + 77 = 87 here, and the next entry starts
    // at 88.
    StringResource(
      id = "string:features_edit_shift__change_shift",
      key = "features_edit_shift__change_shift",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 77),
      ),
    )
  }

val Res.string.features_edit_shift__close: StringResource
  by lazy {
    StringResource(
      id = "string:features_edit_shift__close",
      key = "features_edit_shift__close",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 88, 54),
      ),
    )
  }

val Res.string.features_edit_shift__delete_shift: StringResource
  by lazy {
    StringResource(
      id = "string:features_edit_shift__delete_shift",
      key = "features_edit_shift__delete_shift",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 143, 77),
      ),
    )
  }

val Res.string.features_edit_shift__from: StringResource
  by lazy {
    StringResource(
      id = "string:features_edit_shift__from",
      key = "features_edit_shift__from",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 221, 37),
      ),
    )
  }

val Res.string.features_edit_shift__in_store_check_title:
    StringResource by lazy {
    StringResource(
      id = "string:features_edit_shift__in_store_check_title",
      key = "features_edit_shift__in_store_check_title",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 259, 129),
      ),
    )
  }

val Res.string.features_edit_shift__save: StringResource
  by lazy {
    StringResource(
      id = "string:features_edit_shift__save",
      key = "features_edit_shift__save",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 389, 57),
      ),
    )
  }

val Res.string.features_edit_shift__to: StringResource
  by lazy {
    // This range ends at 447 + 39 = 486, the highest in the file.
    StringResource(
      id = "string:features_edit_shift__to",
      key = "features_edit_shift__to",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 447, 39),
      ),
    )
  }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the property, which forces its lazy value. Keys equal each resource's key
  // field, and a repeated key would overwrite the earlier entry.
  map.put("features_edit_shift__change_shift", Res.string.features_edit_shift__change_shift)
  map.put("features_edit_shift__close", Res.string.features_edit_shift__close)
  map.put("features_edit_shift__delete_shift", Res.string.features_edit_shift__delete_shift)
  map.put("features_edit_shift__from", Res.string.features_edit_shift__from)
  map.put("features_edit_shift__in_store_check_title",
      Res.string.features_edit_shift__in_store_check_title)
  map.put("features_edit_shift__save", Res.string.features_edit_shift__save)
  map.put("features_edit_shift__to", Res.string.features_edit_shift__to)
}
