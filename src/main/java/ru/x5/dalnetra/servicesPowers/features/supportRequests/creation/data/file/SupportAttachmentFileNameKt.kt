/*
 * Constants for the attachment cache folder, the fallback file name and the extended-value prefix
 * separator.
 */
@file:JvmName("SupportAttachmentFileNameKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.file

internal const val SUPPORT_CACHE_DIRECTORY = "support"
internal const val DEFAULT_FILE_NAME = "support_attachment"
internal const val RFC5987_VALUE_SEPARATOR = "''"
