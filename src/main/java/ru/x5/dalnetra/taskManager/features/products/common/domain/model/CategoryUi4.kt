/*
 * Domain category of a product; both code and name may be absent.
 */
package ru.x5.dalnetra.taskManager.features.products.common.domain.model

data class CategoryUi4(
    val code: String?,
    val name: String?,
)
