/*
 * Holds one position's PLU, faceWidth, faceHeight, shelfNumber and actualNumber, with no behavior.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

class DataPosition(
    val id: String,
    val plu: String,
    val faceWidth: Int,
    val faceHeight: Int,
    val shelfNumber: Int,
    val actualNumber: Int
)
