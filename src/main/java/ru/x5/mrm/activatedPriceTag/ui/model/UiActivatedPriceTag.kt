/*
 * One price tag as displayed; its printed status and both photo URLs may be null.
 */
package ru.x5.mrm.activatedPriceTag.ui.model

data class UiActivatedPriceTag(
    val article: String,
    val name: String,
    val price: Double,
    val isPrinted: Boolean?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
)
