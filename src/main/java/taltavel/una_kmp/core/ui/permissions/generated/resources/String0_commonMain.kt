/*
 * Defines eight permission strings as StringResource values and registers them for lookup by name.
 * Each one is built lazily and holds a single unqualified ResourceItem that points at a byte range
 * of the same strings.commonMain.cvr file. An internal extension property on Res.string returns
 * the cached value. _collectCommonMainString0Resources puts all eight into a caller's map, which
 * is how Res.allStringResources gets filled. The ranges sit one after another with a one-byte gap:
 * 10 + 172 = 182, and the next range starts at 183.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package taltavel.una_kmp.core.ui.permissions.generated.resources

/**
 * Holds the same directory prefix that every ResourceItem path below spells out in full.
 */
private const val MD: kotlin.String = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/"

/**
 * The id is the key with "string:" in front, and the key matches the name used in the collector
 * map. Offset 10 with size 172 covers bytes 10 to 181 of the file. The empty qualifier set makes
 * this the only variant, with no language or theme condition to match.
 */
private val features_permission__app_needs_following_permissions_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource> = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id = "string:features_permission__app_needs_following_permissions", 
  key = "features_permission__app_needs_following_permissions",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 10,
      size = 172,
    ),
  ),
)
}
/**
 * Being internal keeps the accessor inside this module, and each read returns the one instance
 * cached by the delegate.
 */
internal val Res.string.`features_permission__app_needs_following_permissions`: 
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__app_needs_following_permissions_delegate.value

/**
 * Starts at 183, one byte past the previous range's end at 182, and spans 39 bytes up to 221.
 */
private val features_permission__bullet_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource> = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id = "string:features_permission__bullet", 
  key = "features_permission__bullet",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 183,
      size = 39,
    ),
  ),
)
}
internal val Res.string.`features_permission__bullet`: 
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__bullet_delegate.value

/**
 * Offset 223 follows the bullet range, which ends at 221, with the same one-byte gap; size 89 ends
 * at 311.
 */
private val features_permission__give_permissions_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource>
    = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id = "string:features_permission__give_permissions", 
  key = "features_permission__give_permissions",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 223,
      size = 89,
    ),
  ),
)
}
internal val Res.string.`features_permission__give_permissions`: 
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__give_permissions_delegate.value

/**
 * Adding 91 bytes from offset 313 places this range at bytes 313 to 403.
 */
private val features_permission__go_to_settings_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource>
    = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id = "string:features_permission__go_to_settings", 
  key = "features_permission__go_to_settings",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 313,
      size = 91,
    ),
  ),
)
}
internal val Res.string.`features_permission__go_to_settings`: 
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__go_to_settings_delegate.value

/**
 * Covers bytes 405 to 472, since 405 + 68 - 1 = 472.
 */
private val features_permission__permission_desc__camera_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource>
    = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id = "string:features_permission__permission_desc__camera", 
  key = "features_permission__permission_desc__camera",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 405,
      size = 68,
    ),
  ),
)
}
internal val Res.string.`features_permission__permission_desc__camera`: 
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__permission_desc__camera_delegate.value

/**
 * Covers bytes 474 to 546, since 474 + 73 - 1 = 546, which leaves one byte before the next range
 * at 548.
 */
private val features_permission__permission_desc__gallery_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource>
    = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id = "string:features_permission__permission_desc__gallery", 
  key = "features_permission__permission_desc__gallery",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 474,
      size = 73,
    ),
  ),
)
}
internal val Res.string.`features_permission__permission_desc__gallery`: 
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__permission_desc__gallery_delegate.value

/**
 * The id is wrapped onto its own line but is still "string:" plus the key. The range covers bytes
 * 548 to 633.
 */
private val features_permission__permission_desc__storage_external_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource>
    = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id =
      "string:features_permission__permission_desc__storage_external", 
  key = "features_permission__permission_desc__storage_external",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 548,
      size = 86,
    ),
  ),
)
}
internal val Res.string.`features_permission__permission_desc__storage_external`:
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__permission_desc__storage_external_delegate.value

/**
 * This is the furthest range in the file: 635 + 81 = 716, so the .cvr file must be at least 716
 * bytes long to serve this string.
 */
private val features_permission__permission_desc__unknown_delegate: kotlin.Lazy<org.jetbrains.compose.resources.StringResource>
    = lazy { 
    org.jetbrains.compose.resources.StringResource(
  id = "string:features_permission__permission_desc__unknown", 
  key = "features_permission__permission_desc__unknown",
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(
      qualifiers = setOf(),
      path = "composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/values/strings.commonMain.cvr",
      offset = 635,
      size = 81,
    ),
  ),
)
}
internal val Res.string.`features_permission__permission_desc__unknown`: 
    org.jetbrains.compose.resources.StringResource
    get() = features_permission__permission_desc__unknown_delegate.value

/**
 * Writes all eight strings into the caller's map under their keys. It overwrites any entry already
 * stored under the same key and leaves other entries alone. Reading each Res.string property here
 * forces its lazy delegate, so one call builds every StringResource. When the map is a
 * LinkedHashMap, as in allStringResources, the put order becomes the iteration order.
 */
@org.jetbrains.compose.resources.InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<kotlin.String,
    org.jetbrains.compose.resources.StringResource>) {
  // Each map key is the resource key without the "string:" prefix that the id carries.
  map.put("features_permission__app_needs_following_permissions", 
      Res.string.`features_permission__app_needs_following_permissions`)
  map.put("features_permission__bullet", Res.string.`features_permission__bullet`)
  map.put("features_permission__give_permissions", 
      Res.string.`features_permission__give_permissions`)
  map.put("features_permission__go_to_settings", 
      Res.string.`features_permission__go_to_settings`)
  map.put("features_permission__permission_desc__camera", 
      Res.string.`features_permission__permission_desc__camera`)
  map.put("features_permission__permission_desc__gallery", 
      Res.string.`features_permission__permission_desc__gallery`)
  map.put("features_permission__permission_desc__storage_external", 
      Res.string.`features_permission__permission_desc__storage_external`)
  map.put("features_permission__permission_desc__unknown", 
      Res.string.`features_permission__permission_desc__unknown`)
}
