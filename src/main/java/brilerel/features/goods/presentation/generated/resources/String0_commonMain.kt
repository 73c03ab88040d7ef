/*
 * Declares the module's four common string resources as lazy extension properties on Res.string
 * and registers them by name in a map supplied by the collector. Each resource has one item with
 * no qualifiers, so it applies to every configuration. Each item points at a byte range, given as
 * an offset and a length, in the shared values/strings.commonMain.cvr file.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package brilerel.features.goods.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same folder prefix that Res.readBytes uses, so item paths and readBytes paths resolve to the
 * same place.
 */
private const val MD: String = "composeResources/brilerel.features.goods.presentation.generated.resources/"

internal val Res.string.goods_group_apply: StringResource by lazy {
      // One unqualified item: offset 10, length 49, so it covers bytes 10 through 58 of the cvr
      // file.
      StringResource("string:goods_group_apply", "goods_group_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 49),
      ))
    }

internal val Res.string.goods_group_empty: StringResource by lazy {
      StringResource("string:goods_group_empty", "goods_group_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60, 69),
      ))
    }

internal val Res.string.goods_group_row: StringResource by lazy {
      StringResource("string:goods_group_row", "goods_group_row", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 130, 43),
      ))
    }

internal val Res.string.goods_group_title: StringResource by lazy {
      StringResource("string:goods_group_title", "goods_group_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 174, 65),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("goods_group_apply", Res.string.goods_group_apply)
  map.put("goods_group_empty", Res.string.goods_group_empty)
  map.put("goods_group_row", Res.string.goods_group_row)
  map.put("goods_group_title", Res.string.goods_group_title)
}
