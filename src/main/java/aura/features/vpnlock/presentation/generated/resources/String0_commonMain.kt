/*
 * Declares the two feature strings, description and title, as lazily built StringResource values
 * that read byte ranges of one strings.commonMain.cvr file. The collector registers both under
 * their bare keys in a caller-supplied map.
 */
package aura.features.vpnlock.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/aura.features.vpnlock.presentation.generated.resources/"

/**
 * This entry covers bytes 10 through 152, since 10 + 143 = 153 is exclusive. With the empty
 * qualifier set, it applies in every locale.
 */
internal val Res.string.description: StringResource by lazy {
      StringResource("string:description", "description", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.vpnlock.presentation.generated.resources/values/strings.commonMain.cvr", 10, 143),
    )
)
}

/**
 * Starts at 154, one byte after description ends at 153, and runs for 65 bytes.
 */
internal val Res.string.title: StringResource by lazy {
      StringResource("string:title", "title", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.vpnlock.presentation.generated.resources/values/strings.commonMain.cvr", 154, 65),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys drop the "string:" id prefix, which matches the keys collected into allStringResources.
  map.put("description", Res.string.description)
  map.put("title", Res.string.title)
}
