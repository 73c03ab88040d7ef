/*
 * Holds a marked position's name, PLU and a quantity that may be null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.model

class UiMarkedPosition(
    val name: String,
    val plu: String,
    val quantity: Float?
)
