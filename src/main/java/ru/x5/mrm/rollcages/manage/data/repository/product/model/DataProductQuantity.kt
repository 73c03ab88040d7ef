/*
 * Pairs a plu with nullable quantity and posted count, without data-class equality.
 */
package ru.x5.mrm.rollcages.manage.data.repository.product.model

class DataProductQuantity(
    val plu: String,
    val quantity: Float?,
    val postedCount: Float?
)
