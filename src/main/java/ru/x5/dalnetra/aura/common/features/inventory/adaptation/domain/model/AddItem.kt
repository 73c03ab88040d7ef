/*
 * Holds the nullable fields of one product line to be added, marked deprecated.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model

@Deprecated("")
class AddItem(
    val plu: String?,
    val title: String?,
    val category: String?,
    val oldPrice: Float?,
    val price: Float?,
    val unit: String?,
    val stock: Float?
)
