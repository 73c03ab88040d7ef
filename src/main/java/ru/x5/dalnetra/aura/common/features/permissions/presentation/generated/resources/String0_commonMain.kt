/*
 * Declares the four permission-screen strings as lazily built StringResource values and registers
 * them by name into a map that the caller supplies. Each value points at a byte range inside one
 * shared values/strings.commonMain.cvr file, and the resource library reads that range when the
 * text is needed. The collector reads every property, so calling it forces all four to be built.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for every item. It matches the directory that Res.readBytes and Res.getUri prepend,
 * so both paths resolve to the same files.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.permissions.presentation.generated.resources/"
/**
 * The empty qualifier set marks the default variant. The numbers 10 and 172 are the byte offset
 * and length in the .cvr file, so this text covers bytes 10 to 181, and the next entry begins at
 * 183.
 */
internal val Res.string.features_permission__app_needs_following_permissions: StringResource by lazy {
      StringResource("string:features_permission__app_needs_following_permissions", "features_permission__app_needs_following_permissions", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 172),
    ))
}

internal val Res.string.features_permission__bullet: StringResource by lazy {
      StringResource("string:features_permission__bullet", "features_permission__bullet", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 183, 39),
    ))
}

internal val Res.string.features_permission__give_permissions: StringResource by lazy {
      StringResource("string:features_permission__give_permissions", "features_permission__give_permissions", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 223, 89),
    ))
}

internal val Res.string.features_permission__go_to_settings: StringResource by lazy {
      StringResource("string:features_permission__go_to_settings", "features_permission__go_to_settings", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 313, 91),
    ))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key equals the second StringResource argument. A repeated key would replace the earlier
  // entry.
  map.put("features_permission__app_needs_following_permissions", Res.string.features_permission__app_needs_following_permissions)
  map.put("features_permission__bullet", Res.string.features_permission__bullet)
  map.put("features_permission__give_permissions", Res.string.features_permission__give_permissions)
  map.put("features_permission__go_to_settings", Res.string.features_permission__go_to_settings)
}
