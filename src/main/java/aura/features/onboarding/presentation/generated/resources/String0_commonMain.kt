/*
 * Declares this module's three string resources as lazily created extension properties on
 * Res.string, each pointing to one entry in a shared commonMain values file. A collector registers
 * the three of them by key.
 */
package aura.features.onboarding.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD = "composeResources/aura.features.onboarding.presentation.generated.resources/"

internal val Res.string.next: StringResource by lazy {
      // An empty qualifier set makes this item the sole default variant. The two numbers are the
      // entry's offset and size within the values file.
      StringResource("string:next", "next", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 28),
      ))
    }

internal val Res.string.skip: StringResource by lazy {
      StringResource("string:skip", "skip", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39, 40),
      ))
    }

internal val Res.string.start: StringResource by lazy {
      StringResource("string:start", "start", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80, 49),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("next", Res.string.next)
  map.put("skip", Res.string.skip)
  map.put("start", Res.string.start)
}
