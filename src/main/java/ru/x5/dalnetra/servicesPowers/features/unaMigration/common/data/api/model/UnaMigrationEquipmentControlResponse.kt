/*
 * Serializable equipment-control record with a nullable date, a list of attachment records as
 * photos, an integer result and a comment.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class UnaMigrationEquipmentControlResponse(
    val id: String,
    val date: String?,
    val photos: List<UnaMigrationAttachmentResponse>,
    val result: Int,
    val comment: String,
)
