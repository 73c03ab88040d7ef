/*
 * Declares the header module's three strings as resources built lazily and registers them under
 * their bare names. All three read slices of one shared values file.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.remain.header.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/aura.features.remain.header.presentation.generated.resources/"

internal val Res.string.notifications: org.jetbrains.compose.resources.StringResource by lazy {
      // Offset 10 and size 77 select bytes 10 through 86 of strings.commonMain.cvr.
      org.jetbrains.compose.resources.StringResource("string:notifications", "notifications", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10, 77),
    )
)
}

internal val Res.string.profile: org.jetbrains.compose.resources.StringResource by lazy {
      // Bytes 88 through 146 (offset 88, size 59), after the notifications slice.
      org.jetbrains.compose.resources.StringResource("string:profile", "profile", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 88, 59),
    )
)
}

internal val Res.string.team: org.jetbrains.compose.resources.StringResource by lazy {
      // Bytes 148 through 211 (offset 148, size 64), so the three slices do not overlap.
      org.jetbrains.compose.resources.StringResource("string:team", "team", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 148, 64),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Put order sets the iteration order of the LinkedHashMap that receives these entries.
  map.put("notifications", Res.string.notifications)
  map.put("profile", Res.string.profile)
  map.put("team", Res.string.team)
}
