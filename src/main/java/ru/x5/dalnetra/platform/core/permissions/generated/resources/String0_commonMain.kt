/*
 * Declares the permission description strings as lazily built StringResource values, each pointing
 * at a byte range inside one shared commonMain .cvr file. The collector at the end reads every
 * property, forcing its creation, and stores it under its key in the map behind
 * allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.platform.core.permissions.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same folder prefix that Res uses in readBytes and getUri.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.platform.core.permissions.generated.resources/"

/**
 * The empty qualifier set makes this the only, default variant. The two numbers are the byte
 * offset and length, so camera spans bytes 10 through 77.
 */
public val Res.string.features_permission__permission_desc__camera: StringResource by lazy {
      StringResource(
      id = "string:features_permission__permission_desc__camera", 
    
      key = "features_permission__permission_desc__camera",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 68))
    
      )
    }

/**
 * Starts at 79, one byte past camera's end (10 + 68 = 78), and ends at byte 151.
 */
public val Res.string.features_permission__permission_desc__gallery: StringResource by lazy {
      StringResource(
      id = "string:features_permission__permission_desc__gallery", 
    
      key = "features_permission__permission_desc__gallery",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79, 73))
    
      )
    }

/**
 * Follows gallery: 79 + 73 = 152, so it starts at 153.
 */
public val Res.string.features_permission__permission_desc__microphone: StringResource by lazy {
      StringResource(
      id = "string:features_permission__permission_desc__microphone", 
    
      key = "features_permission__permission_desc__microphone",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 153, 80))
    
      )
    }

/**
 * Follows microphone: 153 + 80 = 233, so it starts at 234.
 */
public val Res.string.features_permission__permission_desc__storage_external: StringResource by lazy {
      StringResource(
      id = "string:features_permission__permission_desc__storage_external", 
    
      key = "features_permission__permission_desc__storage_external",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 234, 86))
    
      )
    }

/**
 * Follows storage: 234 + 86 = 320, so it starts at 321 and ends at byte 401.
 */
public val Res.string.features_permission__permission_desc__unknown: StringResource by lazy {
      StringResource(
      id = "string:features_permission__permission_desc__unknown", 
    
      key = "features_permission__permission_desc__unknown",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 321, 81))
    
      )
    }

/**
 * Each map key equals the key field of the resource stored under it; if a key is already present,
 * put replaces the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_permission__permission_desc__camera", Res.string.features_permission__permission_desc__camera)
  map.put("features_permission__permission_desc__gallery", Res.string.features_permission__permission_desc__gallery)
  map.put("features_permission__permission_desc__microphone", Res.string.features_permission__permission_desc__microphone)
  map.put("features_permission__permission_desc__storage_external", Res.string.features_permission__permission_desc__storage_external)
  map.put("features_permission__permission_desc__unknown", Res.string.features_permission__permission_desc__unknown)
}
