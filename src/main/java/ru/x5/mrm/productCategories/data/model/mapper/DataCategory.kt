/*
 * Data-layer category record, copied field by field into the domain Category.
 */
package ru.x5.mrm.productCategories.data.model.mapper

class DataCategory(
    val id: Int,
    val name: String,
    val code: String,
    val isAutoAdaptationAllowed: Boolean
)
