/*
 * A product with its defects as DefectListInteractor emits it, where the defects list may be
 * empty.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.domain

import ru.x5.mrm.core.model.ProductUnit

class ProductWithDefects(
    val id: Long,
    val plu: String,
    val name: String,
    val quantity: Float,
    val unit: ProductUnit,
    val thumbnail: String?,
    val fullSizePhotoUrl: String?,
    val defects: List<Defect>
)
