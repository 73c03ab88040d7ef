/*
 * Serializable request body for creating one write-off document position keyed by article.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

/**
 * countedQuantity must always be passed, even as null; the other optional fields default to null.
 */
@Serializable
class WriteOffDocumentPositionCreateRequest(
    val article: String,
    val countedQuantity: Float?,
    val defect: String? = null,
    val datamatrix:  String? = null,
    val shelfLifeDate: String? = null
)
