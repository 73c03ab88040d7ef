/*
 * Product for display; plu is non-null, unlike the other three fields.
 */
package ru.x5.mrm.markdown.ui.restore.model

data class UiProduct(
    val plu: String,
    val name: String?,
    val categoryName: String?,
    val photoUrl: String?,
)
