/*
 * Pairs a plu with a nullable quantity and posted count, without data-class equality.
 */
package ru.x5.mrm.rollcages.manage.domain.product.model

class ProductQuantity(
    val plu: String,
    val quantity: Float?,
    val postedCount: Float?
)
