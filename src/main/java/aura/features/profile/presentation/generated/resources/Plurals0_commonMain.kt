/*
 * Declares the module's one plural string resource and adds it under its name to the map used for
 * plural lookups.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.profile.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource

private const val MD: String = "composeResources/aura.features.profile.presentation.generated.resources/"

internal val Res.plurals.features_profile__info_channel_new_events: org.jetbrains.compose.resources.PluralStringResource by lazy {
      // The entry sits inside a shared values file: offset 10 and size 232 select bytes 10 through
      // 241 of plurals.commonMain.cvr.
      org.jetbrains.compose.resources.PluralStringResource("plurals:features_profile__info_channel_new_events", "features_profile__info_channel_new_events", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/plurals.commonMain.cvr", 10, 232),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The key is the bare name, without the plurals: prefix that the id carries.
  map.put("features_profile__info_channel_new_events", Res.plurals.features_profile__info_channel_new_events)
}
