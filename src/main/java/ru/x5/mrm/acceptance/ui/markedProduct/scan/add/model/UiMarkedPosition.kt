/*
 * One marked position for display; a null `quantity` means it has none.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model

class UiMarkedPosition(
    val name: String,
    val plu: String,
    val quantity: Float?
)
