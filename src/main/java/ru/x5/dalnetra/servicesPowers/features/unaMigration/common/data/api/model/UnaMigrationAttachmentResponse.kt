/*
 * Serializable attachment record: the id may be null, while the name, url and mime type are always
 * non-null strings.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class UnaMigrationAttachmentResponse(
    val id: String?,
    val name: String,
    val url: String,
    val mime: String,
)
