/*
 * Domain-level category that CategoryMapper fills from a DataCategory with identical values.
 */
package ru.x5.mrm.productCategories.domain.model

class Category(
    val id: Int,
    val name: String,
    val code: String,
    val isAutoAdaptationAllowed: Boolean,
)
