/*
 * Holds one row's label and its optional value, unit and status. Leaving unit and status null
 * gives plain, neutrally styled text.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiTitleWithDescriptionData(
    val title: String,
    val description: String?,
    val unit: ProductUnit? = null,
    val status: Status? = null,
) {
    enum class Status { EXCEPTION, WARNING, SUCCESS, SPECIAL }
}
