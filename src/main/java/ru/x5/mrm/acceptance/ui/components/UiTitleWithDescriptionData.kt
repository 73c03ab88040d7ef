/*
 * Carries one row's title, optional value text, unit and status; a null unit or status means
 * plain, default-styled text.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.core.model.ProductUnit

data class UiTitleWithDescriptionData(
    val title: String,
    val description: String?,
    val unit: ProductUnit? = null,
    val status: Status? = null
) {
    enum class Status {
        EXCEPTION,
        WARNING,
        SUCCESS,
        SPECIAL,
    }
}
