/*
 * Declares this module's string resources and registers them by key. Each accessor lazily builds a
 * StringResource that points at a byte range inside one strings.commonMain.cvr file under MD, and
 * _collectCommonMainString0Resources puts all six into the map behind allStringResources.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same value as MD in Res.kt.
 */
private const val MD = "composeResources/ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key is the id without its "string:" prefix; adding a string needs both an accessor below
  // and a put here.
  map.put("config_load_failed", Res.string.config_load_failed)
  map.put("download_started", Res.string.download_started)
  map.put("failed_to_download_attachment", Res.string.failed_to_download_attachment)
  map.put("ideas_championship_title", Res.string.ideas_championship_title)
  map.put("try_again", Res.string.try_again)
  map.put("unsupported_attachment_type", Res.string.unsupported_attachment_type)
}

/**
 * The ResourceItem has no qualifiers, then the file path, the byte offset 10 and the size 94.
 * Entries lie back to back: this one ends at byte 103, the next starts at 105.
 */
internal val Res.string.config_load_failed: StringResource
  by lazy { StringResource("string:config_load_failed", "config_load_failed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 94),
    )) }

internal val Res.string.download_started: StringResource
  by lazy { StringResource("string:download_started", "download_started", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 105, 64),
    )) }

internal val Res.string.failed_to_download_attachment: StringResource
  by lazy { StringResource("string:failed_to_download_attachment",
      "failed_to_download_attachment", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 170, 101),
    )) }

internal val Res.string.ideas_championship_title: StringResource
  by lazy { StringResource("string:ideas_championship_title", "ideas_championship_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 272, 68),
    )) }

internal val Res.string.try_again: StringResource
  by lazy { StringResource("string:try_again", "try_again", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 341, 41),
    )) }

/**
 * Last entry, covering bytes 383 through 493 of the file.
 */
internal val Res.string.unsupported_attachment_type: StringResource
  by lazy { StringResource("string:unsupported_attachment_type",
      "unsupported_attachment_type", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 383, 111),
    )) }
