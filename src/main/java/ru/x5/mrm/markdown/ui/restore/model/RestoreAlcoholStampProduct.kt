/*
 * Product fields where every value, plu included, may be null.
 */
package ru.x5.mrm.markdown.ui.restore.model

data class RestoreAlcoholStampProduct(
    val plu: String?,
    val name: String?,
    val categoryName: String?,
    val photoUrl: String?,
)
