/*
 * Declares this module's nine common string resources, each a lazily created StringResource that
 * points at one slice of the single values/strings.commonMain.cvr file under the MD prefix. Each
 * slice is given as a byte offset and a size within that file, with an empty qualifier set, so one
 * variant serves every environment. _collectCommonMainString0Resources puts all nine into a map by
 * key, and that map is where Res.allStringResources gets its entries.
 */
package evnetra.features.supportrequests.comments.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same directory prefix that Res.readBytes and Res.getUri prepend, so the .cvr paths
 * below resolve inside this module's composeResources folder.
 */
@InternalResourceApi 
private const val MD: String = "composeResources/evnetra.features.supportrequests.comments.presentation.generated.resources/"
@InternalResourceApi 
internal val Res.string.features_support_request_comments__add_attachment: StringResource by lazy {
      // The first argument is the id with a "string:" prefix and the second is the plain key,
      // which must match the map key used in the collector below.
      StringResource("string:features_support_request_comments__add_attachment", "features_support_request_comments__add_attachment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 101),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__add_comment: StringResource by lazy {
      StringResource("string:features_support_request_comments__add_comment", "features_support_request_comments__add_comment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 112, 106),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__add_from_memory: StringResource by lazy {
      StringResource("string:features_support_request_comments__add_from_memory", "features_support_request_comments__add_from_memory", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 219, 134),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__empty_comments: StringResource by lazy {
      StringResource("string:features_support_request_comments__empty_comments", "features_support_request_comments__empty_comments", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 354, 113),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__file_already_in_list: StringResource by lazy {
      StringResource("string:features_support_request_comments__file_already_in_list", "features_support_request_comments__file_already_in_list", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 468, 163),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__file_has_not_been_added: StringResource by lazy {
      StringResource("string:features_support_request_comments__file_has_not_been_added", "features_support_request_comments__file_has_not_been_added", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 632, 210),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__loading_error: StringResource by lazy {
      StringResource("string:features_support_request_comments__loading_error", "features_support_request_comments__loading_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 843, 96),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__take_photo: StringResource by lazy {
      StringResource("string:features_support_request_comments__take_photo", "features_support_request_comments__take_photo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 940, 85),
      ))
    }

@InternalResourceApi 
internal val Res.string.features_support_request_comments__title: StringResource by lazy {
      StringResource("string:features_support_request_comments__title", "features_support_request_comments__title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1026, 80),
      ))
    }

/**
 * Reading each property here runs its lazy initializer, so filling the map creates all nine
 * StringResource objects at once.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries are inserted with put, so a repeated key would silently replace the earlier entry
  // instead of failing.
  map.put("features_support_request_comments__add_attachment", Res.string.features_support_request_comments__add_attachment)
  map.put("features_support_request_comments__add_comment", Res.string.features_support_request_comments__add_comment)
  map.put("features_support_request_comments__add_from_memory", Res.string.features_support_request_comments__add_from_memory)
  map.put("features_support_request_comments__empty_comments", Res.string.features_support_request_comments__empty_comments)
  map.put("features_support_request_comments__file_already_in_list", Res.string.features_support_request_comments__file_already_in_list)
  map.put("features_support_request_comments__file_has_not_been_added", Res.string.features_support_request_comments__file_has_not_been_added)
  map.put("features_support_request_comments__loading_error", Res.string.features_support_request_comments__loading_error)
  map.put("features_support_request_comments__take_photo", Res.string.features_support_request_comments__take_photo)
  map.put("features_support_request_comments__title", Res.string.features_support_request_comments__title)
}
