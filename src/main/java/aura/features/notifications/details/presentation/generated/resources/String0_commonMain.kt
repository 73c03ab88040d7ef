/*
 * Declares the details module's three string resources, each a lazily created StringResource
 * pointing at a byte range of one shared commonMain strings file, and registers them by key
 * through a collector that the string resource map calls.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.notifications.details.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/aura.features.notifications.details.presentation.generated.resources/"

/**
 * The empty qualifier set applies this item to every configuration; 10 and 38 are the byte offset
 * and length in the shared file, covering bytes 10 to 47, and the next two entries start at 49 and
 * 193.
 */
internal val Res.string.action: StringResource by lazy {
      StringResource(
      id = "string:action", 
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 38),
      ),
      key = "action"
    )
}

internal val Res.string.notification_details_loading_failed: StringResource by lazy {
      StringResource(
      id = "string:notification_details_loading_failed", 
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49, 143),
      ),
      key = "notification_details_loading_failed"
    )
}

internal val Res.string.notification_details_action_btn_title: StringResource by lazy {
      StringResource(
      id = "string:notification_details_action_btn_title",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 193, 97),
      ),
      key = "notification_details_action_btn_title"
    )
}

/**
 * Reading each property here triggers its lazy creation; each map key matches that resource's key
 * field, and a repeated key would replace the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("action", Res.string.action)
  map.put("notification_details_loading_failed", Res.string.notification_details_loading_failed)
  map.put("notification_details_action_btn_title", Res.string.notification_details_action_btn_title)
}
