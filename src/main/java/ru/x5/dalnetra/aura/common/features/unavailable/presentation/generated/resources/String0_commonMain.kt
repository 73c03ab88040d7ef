/*
 * Declares three string resources, each created lazily and pointing into the same strings file. A
 * function registers all three in a map by key.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This repeats the prefix of Res, where MD is private. Both values must stay identical, or these
 * entries would point at another directory.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources/"

/**
 * The first argument is the key with a string: prefix. The second is the bare key that the
 * collector map uses.
 */
public val Res.string.feature_unavailable__close: StringResource by lazy {
      StringResource("string:feature_unavailable__close", "feature_unavailable__close",
		      setOf(
			      ResourceItem(setOf(),
		      "${MD}values/strings.commonMain.cvr", 10, 54),
		      )
      )
    }

public val Res.string.feature_unavailable__general: StringResource by lazy {
      StringResource("string:feature_unavailable__general", "feature_unavailable__general",
		      setOf(
			      ResourceItem(setOf(),
		      "${MD}values/strings.commonMain.cvr", 65, 168),
		      )
      )
    }

public val Res.string.feature_unavailable__task_detail: StringResource by lazy {
      StringResource("string:feature_unavailable__task_detail", "feature_unavailable__task_detail",
		      setOf(
			      ResourceItem(setOf(),
		      "${MD}values/strings.commonMain.cvr", 234, 304),
		      )
      )
    }

@InternalResourceApi
public fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys must match the resource names exactly, because allStringResources exposes this map for
  // lookup by name.
  map.put("feature_unavailable__close", Res.string.feature_unavailable__close)
  map.put("feature_unavailable__general", Res.string.feature_unavailable__general)
  map.put("feature_unavailable__task_detail", Res.string.feature_unavailable__task_detail)
}
