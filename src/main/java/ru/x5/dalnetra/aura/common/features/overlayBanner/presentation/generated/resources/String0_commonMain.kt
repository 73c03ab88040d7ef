/*
 * Declares the module's three banner string resources and registers them by key. Each property is
 * created lazily once and points to one item in the shared strings.commonMain.cvr file under MD.
 * _collectCommonMainString0Resources writes all three into the map that Res.allStringResources
 * builds, so lookup by key and direct property access return the same objects.
 */
package ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Must stay equal to the prefix in Res.readBytes and Res.getUri, or item paths would point to a
 * different folder.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources/"

/**
 * The id carries a string: prefix, while the key is the bare name used in the lookup map; the
 * empty qualifier set makes this item the only variant.
 */
public val Res.string.features_overlay_banner__internet_connection_restored: StringResource by lazy {
      StringResource("string:features_overlay_banner__internet_connection_restored",
      "features_overlay_banner__internet_connection_restored", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 129),
      ))
    }

public val Res.string.features_overlay_banner__no_internet_connection: StringResource by lazy {
      StringResource("string:features_overlay_banner__no_internet_connection",
      "features_overlay_banner__no_internet_connection", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 140, 111),
      ))
    }

public val Res.string.features_overlay_banner__server_unreachable: StringResource by lazy {
      StringResource("string:features_overlay_banner__server_unreachable",
      "features_overlay_banner__server_unreachable", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 252, 103),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_overlay_banner__internet_connection_restored",
      Res.string.features_overlay_banner__internet_connection_restored)
  map.put("features_overlay_banner__no_internet_connection",
      Res.string.features_overlay_banner__no_internet_connection)
  map.put("features_overlay_banner__server_unreachable",
      Res.string.features_overlay_banner__server_unreachable)
}
