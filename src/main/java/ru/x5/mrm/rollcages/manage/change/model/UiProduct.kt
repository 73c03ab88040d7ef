/*
 * Display model for one product row. As a plain class, it compares by reference.
 */
package ru.x5.mrm.rollcages.manage.change.model

import ru.x5.mrm.core.model.ProductUnit

class UiProduct(
    val plu: String,
    val name: String?,
    val ui3: String?,
    val photo: String?,
    val quantity: Float?,
    val unit: ProductUnit
)
