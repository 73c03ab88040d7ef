/*
 * Declares the module's string resources as lazily created StringResource properties on
 * Res.string, and registers them by key through _collectCommonMainString0Resources. Each property
 * points at a byte range inside one shared strings file under the MD folder. Every entry has a
 * single ResourceItem with an empty qualifier set, so the same default text applies to any locale
 * or configuration. The collector reads each property, which creates it on first use, and stores
 * it under its plain key.
 */
package aura.features.lock.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

internal val Res.string.auth_error_action: StringResource by lazy {
      // The offset and size locate this string's bytes in strings.commonMain.cvr. The ranges run
      // in order with a one-byte gap: 10+85 ends at 95 and the next entry starts at 96, then
      // 96+110 ends at 206 and the next starts at 207.
      StringResource(
  id = "string:auth_error_action", 
        key = "auth_error_action",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 85)
        )
      )
}

internal val Res.string.auth_error_primary: StringResource by lazy {
      StringResource(
  id = "string:auth_error_primary", 
        key = "auth_error_primary",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 96, 110)
        )
      )
}

internal val Res.string.deauth_action: StringResource by lazy {
      StringResource(
  id = "string:deauth_action", 
        key = "deauth_action",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 207, 77)
        )
      )
}

internal val Res.string.deauth_additional: StringResource by lazy {
      StringResource(
  id = "string:deauth_additional", 
        key = "deauth_additional",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 285, 345)
        )
      )
}

internal val Res.string.deauth_primary: StringResource by lazy {
      StringResource(
  id = "string:deauth_primary", 
        key = "deauth_primary",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 631, 110)
        )
      )
}

internal val Res.string.splash_error_action: StringResource by lazy {
      StringResource(
  id = "string:splash_error_action", 
        key = "splash_error_action",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 742, 63)
        )
      )
}

internal val Res.string.splash_error_primary: StringResource by lazy {
      StringResource(
  id = "string:splash_error_primary", 
        key = "splash_error_primary",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 806, 128)
        )
      )
}

internal val Res.string.unknown_error: StringResource by lazy {
      StringResource(
  id = "string:unknown_error", 
        key = "unknown_error",
        items = setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 935, 69)
        )
      )
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("auth_error_action", Res.string.auth_error_action)
  map.put("auth_error_primary", Res.string.auth_error_primary)
  map.put("deauth_action", Res.string.deauth_action)
  map.put("deauth_additional", Res.string.deauth_additional)
  map.put("deauth_primary", Res.string.deauth_primary)
  map.put("splash_error_action", Res.string.splash_error_action)
  map.put("splash_error_primary", Res.string.splash_error_primary)
  map.put("unknown_error", Res.string.unknown_error)
}

/**
 * This is the same root folder that Res.readBytes puts in front of paths, so every ResourceItem
 * path resolves under this module's folder.
 */
private const val MD: String = "composeResources/aura.features.lock.presentation.generated.resources/"
