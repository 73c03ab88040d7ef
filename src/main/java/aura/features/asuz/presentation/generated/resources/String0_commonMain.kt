/*
 * Declares six string resources, each created lazily and each pointing at a byte range inside one
 * shared strings.commonMain.cvr file. The collector function registers all six under their names
 * in a map that the caller supplies. Reading each property during collection creates every
 * StringResource at that time.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.asuz.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This prefix is identical to the folder that Res.readBytes and Res.getUri add, so item paths
 * resolve in the same place.
 */
private const val MD = "composeResources/aura.features.asuz.presentation.generated.resources/"

internal val Res.string.asuz: StringResource by
    lazy {
  // The id has a "string:" prefix, while the second argument is the bare key used in the lookup
  // map. The empty qualifier set gives the item no locale or theme condition. Offset 10 with size
  // 24 covers bytes 10 through 33.
  StringResource(
    id = "string:asuz", "asuz",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 24),
    )
  )
}

internal val Res.string.attachment_download_started: StringResource by
    lazy {
  // The ranges follow one another with a one-byte gap: 35 + 79 = 114, and the next entry starts at
  // 115.
  StringResource(
    id = "string:attachment_download_started", "attachment_download_started",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35, 79),
    )
  )
}

internal val Res.string.configuration_loading_failed: StringResource by
    lazy {
  StringResource(
    id = "string:configuration_loading_failed", "configuration_loading_failed",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 115, 132),
    )
  )
}

internal val Res.string.failed_to_download_attachment: StringResource by
    lazy {
  // Here 248 + 125 = 373, which is one byte before try_again's offset of 374, so resizing any
  // entry means shifting every later offset.
  StringResource(
    id = "string:failed_to_download_attachment", "failed_to_download_attachment",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 248, 125),
    )
  )
}

internal val Res.string.try_again: StringResource by
    lazy {
  StringResource(
    id = "string:try_again", "try_again",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 374, 61),
    )
  )
}

internal val Res.string.unsupported_attachment_type: StringResource by
    lazy {
  // At 436, this is the last range in the file.
  StringResource(
    id = "string:unsupported_attachment_type", "unsupported_attachment_type",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 436, 131),
    )
  )
}

/**
 * The function uses put, so a repeated key would replace the earlier entry. The six keys here are
 * distinct, and each one matches its property's name.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("asuz", Res.string.asuz)
  map.put("attachment_download_started", Res.string.attachment_download_started)
  map.put("configuration_loading_failed", Res.string.configuration_loading_failed)
  map.put("failed_to_download_attachment", Res.string.failed_to_download_attachment)
  map.put("try_again", Res.string.try_again)
  map.put("unsupported_attachment_type", Res.string.unsupported_attachment_type)
}
