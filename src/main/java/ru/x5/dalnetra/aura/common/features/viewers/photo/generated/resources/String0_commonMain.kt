/*
 * Declares this module's two string resources and registers them by key for the string lookup
 * table. Each resource is created lazily, once. Both point into the same
 * values/strings.commonMain.cvr file under MD.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources/"

internal val Res.string.common_features_viewers_photo__loading_error: StringResource by lazy {
      StringResource(
      id = "string:common_features_viewers_photo__loading_error", 
      
    key = "common_features_viewers_photo__loading_error",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 104))
      
      )
    }

internal val Res.string.common_features_viewers_photo__view_one_of: StringResource by lazy {
      StringResource(
      id = "string:common_features_viewers_photo__view_one_of", 
      
    key = "common_features_viewers_photo__view_one_of",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 115, 94))
      
      )
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("common_features_viewers_photo__loading_error", Res.string.common_features_viewers_photo__loading_error)
  map.put("common_features_viewers_photo__view_one_of", Res.string.common_features_viewers_photo__view_one_of)
}
