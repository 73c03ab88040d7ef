/*
 * Copies a category response's code and name unchanged into the domain CategoryUi4 that
 * ProductInfo carries.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.model.mapper

import ru.x5.dalnetra.taskManager.features.products.common.data.model.CategoryUi4Response
import ru.x5.dalnetra.taskManager.features.products.common.domain.model.CategoryUi4

internal fun CategoryUi4Response.toCategoryUi4(): CategoryUi4 = CategoryUi4(
    code = code,
    name = name
)
