/*
 * Immutable product record whose fields are all nullable and default to null, so any subset may be
 * given; its Photos is the core model type, not the layout API class.
 */
package ru.x5.mrm.layout.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus

data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val oldPrice: Float? = null,
    val price: Float? = null,
    val unit: String? = null,
    val categoryUI2Code: String? = null,
    val stock: Float? = null,
    val verificationStatus: VerificationStatus? = null,
    val photos: Photos? = null,
    val categoryName: String? = null,
)
