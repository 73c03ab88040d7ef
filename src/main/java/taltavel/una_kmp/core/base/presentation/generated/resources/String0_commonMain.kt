/*
 * Declares the cancel and ok string resources and a collector that registers both under their
 * keys. Both resources read from the same strings.commonMain.cvr file at different byte ranges.
 * Each is created lazily, once, on first access.
 */
package taltavel.una_kmp.core.base.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String =
    "composeResources/taltavel.una_kmp.core.base.presentation.generated.resources/"

/**
 * The empty qualifier set makes the entry apply for every locale and configuration. The numbers
 * give the offset and size in the file, so cancel covers bytes 10 through 63.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.core_base_presentation__cancel: StringResource by lazy {
      StringResource(
  id = "string:core_base_presentation__cancel", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/taltavel.una_kmp.core.base.presentation.generated.resources/values/strings.commonMain.cvr", 10, 54),
    ),
  key = "core_base_presentation__cancel"
)
    }

/**
 * This entry starts at byte 65 and spans 42 bytes, so it does not overlap cancel's range.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.core_base_presentation__ok: StringResource by lazy {
      StringResource(
  id = "string:core_base_presentation__ok", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/taltavel.una_kmp.core.base.presentation.generated.resources/values/strings.commonMain.cvr", 65, 42),
    ),
  key = "core_base_presentation__ok"
)
    }

/**
 * Each map key matches the resource's key field. Because put replaces an existing key, calling
 * this twice leaves just the two entries.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("core_base_presentation__cancel", Res.string.core_base_presentation__cancel)
  map.put("core_base_presentation__ok", Res.string.core_base_presentation__ok)
}
