/*
 * Declares three string resources as extension properties on Res.string, and a collector that
 * registers all three by key. Each resource is backed by its own lazy StringResource, created on
 * first read. Each one has the id "string:" plus its key and a single ResourceItem with an empty
 * qualifier set, pointing into values/strings.commonMain.cvr under MD.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same directory prefix that Res.readBytes and Res.getUri prepend, so item paths and
 * Res paths name the same location.
 */
private const val MD = "composeResources/ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources/"

internal val Res.string.ui_utils_mvi__error: StringResource
  get() = ui_utils_mvi__errorDelegate.value
private val ui_utils_mvi__errorDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:ui_utils_mvi__error", 
    key = "ui_utils_mvi__error",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 43))
)
    }

internal val Res.string.ui_utils_mvi__ok: StringResource
  get() = ui_utils_mvi__okDelegate.value
private val ui_utils_mvi__okDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:ui_utils_mvi__ok", 
    key = "ui_utils_mvi__ok",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54, 32))
)
    }

internal val Res.string.ui_utils_mvi__retry: StringResource
  get() = ui_utils_mvi__retryDelegate.value
private val ui_utils_mvi__retryDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:ui_utils_mvi__retry", 
    key = "ui_utils_mvi__retry",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 87, 51))
)
    }

/**
 * Each map key repeats the resource's key field, so a lookup by name in allStringResources finds
 * the matching resource. Putting an existing key again overwrites the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("ui_utils_mvi__error", Res.string.ui_utils_mvi__error)
  map.put("ui_utils_mvi__ok", Res.string.ui_utils_mvi__ok)
  map.put("ui_utils_mvi__retry", Res.string.ui_utils_mvi__retry)
}
