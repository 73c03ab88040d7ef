/*
 * Declares four StringResource values as extension properties on Res.string. Each is built lazily
 * on first access and then cached. Every resource has a single ResourceItem with no qualifiers,
 * pointing into the same strings.commonMain.cvr file under MD. The two numbers give the offset and
 * length of that resource's entry in the file. _collectCommonMainString0Resources copies all four
 * into a map supplied by the caller, keyed by resource key.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.common.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same directory that Res.readBytes and Res.getUri put in front of their paths.
 */
private const val MD: String = "composeResources/evmebex.features.common.generated.resources/"

private val scaffold_bottom_sheet__merchstyleLazy: Lazy<StringResource> = lazy {
      // The id is the key with a "string:" prefix. Offset 10 and length 73 cover positions 10 to
      // 82, and the next entry starts at 84, leaving a one-byte gap. The later entries follow the
      // same pattern: 183 = 84 + 98 + 1 and 232 = 183 + 48 + 1.
      StringResource(
  id = "string:scaffold_bottom_sheet__merchstyle", 
      key = "scaffold_bottom_sheet__merchstyle",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 73),
      )
,
    )
}

public val Res.string.scaffold_bottom_sheet__merchstyle: StringResource
  get() = scaffold_bottom_sheet__merchstyleLazy.value

private val scaffold_bottom_sheet__movement_history_buttonLazy: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:scaffold_bottom_sheet__movement_history_button", 
      key = "scaffold_bottom_sheet__movement_history_button",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84, 98),
      )
,
    )
}

public val Res.string.scaffold_bottom_sheet__movement_history_button: StringResource
  get() = scaffold_bottom_sheet__movement_history_buttonLazy.value

private val scaffold_bottom_sheet__priceLazy: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:scaffold_bottom_sheet__price", 
      key = "scaffold_bottom_sheet__price",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 183, 48),
      )
,
    )
}

public val Res.string.scaffold_bottom_sheet__price: StringResource
  get() = scaffold_bottom_sheet__priceLazy.value

private val scaffold_bottom_sheet__schemogramLazy: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:scaffold_bottom_sheet__schemogram", 
      key = "scaffold_bottom_sheet__schemogram",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 232, 65),
      )
,
    )
}

public val Res.string.scaffold_bottom_sheet__schemogram: StringResource
  get() = scaffold_bottom_sheet__schemogramLazy.value

/**
 * Map keys are the bare keys without the "string:" prefix. Reading each property here forces its
 * lazy, and calling this twice on one map just overwrites the same four entries.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("scaffold_bottom_sheet__merchstyle", Res.string.scaffold_bottom_sheet__merchstyle)
  map.put("scaffold_bottom_sheet__movement_history_button",
      Res.string.scaffold_bottom_sheet__movement_history_button)
  map.put("scaffold_bottom_sheet__price", Res.string.scaffold_bottom_sheet__price)
  map.put("scaffold_bottom_sheet__schemogram", Res.string.scaffold_bottom_sheet__schemogram)
}
