/*
 * Declares this module's four string resources, each as a Res.string extension property backed by
 * a lazy StringResource, so the object is created on first read and then reused. Each resource has
 * one ResourceItem with an empty qualifier set, pointing into the same strings.commonMain.cvr file
 * by offset and size. _collectCommonMainString0Resources registers all four by key, and that is
 * how Res.allStringResources is filled.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The id is the key with a "string:" prefix. The item spans 53 bytes starting at offset 215,
 * ending at byte 267.
 */
private val features_attachments_common__fileDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:features_attachments_common__file", 
    key = "features_attachments_common__file",
    items = setOf<ResourceItem>(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 215, 53),
    ),
)
    }

public val Res.string.features_attachments_common__file: StringResource by features_attachments_common__fileDelegate

private
  /**
   * This item spans 204 bytes from offset 10, ending at byte 213.
   */
  val features_attachments_common__file_has_not_been_addedDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:features_attachments_common__file_has_not_been_added", 
    key = "features_attachments_common__file_has_not_been_added",
    items = setOf<ResourceItem>(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 204),
    ),
)
    }

public val Res.string.features_attachments_common__file_has_not_been_added: StringResource by
    features_attachments_common__file_has_not_been_addedDelegate

private
  /**
   * This item spans 165 bytes from offset 269, ending at byte 433.
   */
  val features_attachments_common__max_file_size_no_more_than_20_mbDelegate: Lazy<StringResource> =
      lazy {
      StringResource(
  id = "string:features_attachments_common__max_file_size_no_more_than_20_mb", 
    key = "features_attachments_common__max_file_size_no_more_than_20_mb",
    items = setOf<ResourceItem>(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 269, 165),
    ),
)
    }

public val Res.string.features_attachments_common__max_file_size_no_more_than_20_mb: StringResource
    by features_attachments_common__max_file_size_no_more_than_20_mbDelegate

/**
 * This item spans 54 bytes from offset 435, ending at byte 488.
 */
private val features_attachments_common__photoDelegate: Lazy<StringResource> = lazy {
      StringResource(
  id = "string:features_attachments_common__photo", 
    key = "features_attachments_common__photo",
    items = setOf<ResourceItem>(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 435, 54),
    ),
)
    }

public val Res.string.features_attachments_common__photo: StringResource by
    features_attachments_common__photoDelegate

/**
 * Each map key equals the key field of its resource. Reading each property here also triggers its
 * lazy construction.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_attachments_common__file", Res.string.features_attachments_common__file)
  map.put("features_attachments_common__file_has_not_been_added",
      Res.string.features_attachments_common__file_has_not_been_added)
  map.put("features_attachments_common__max_file_size_no_more_than_20_mb",
      Res.string.features_attachments_common__max_file_size_no_more_than_20_mb)
  map.put("features_attachments_common__photo", Res.string.features_attachments_common__photo)
}

/**
 * Matches the literal prefix in Res.readBytes and Res.getUri, so the cvr path resolves within the
 * same directory.
 */
private const val MD: String =
    "composeResources/ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources/"
