/*
 * Holds one defect of a product's list, built by ProductWithDefectsMapper with attachment ids and
 * photo URL.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.domain

import ru.x5.mrm.core.model.ProductUnit

class Defect(
    val id: Long,
    val serverId: String,
    val name: String,
    val attachmentIds: List<Long>,
    val photo: String?,
    val quantity: Float,
    val unit: ProductUnit,
    val palletId: Long
)
