/*
 * Carries an item id, an integer status and nullable stock values for one item update.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model

@Deprecated("")
class UpdateItem(
    val itemId: String,
    val status: Int,
    val stock: Float?,
    val currentStock: Float?
)
