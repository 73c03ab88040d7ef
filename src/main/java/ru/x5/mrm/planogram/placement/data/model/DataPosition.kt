/*
 * Read-only position with plu, face width and height, shelfNumber and actualNumber, all required.
 */
package ru.x5.mrm.planogram.placement.data.model

class DataPosition(
    val id: String,
    val plu: String,
    val faceWidth: Int,
    val faceHeight: Int,
    val shelfNumber: Int,
    val actualNumber: Int
)
