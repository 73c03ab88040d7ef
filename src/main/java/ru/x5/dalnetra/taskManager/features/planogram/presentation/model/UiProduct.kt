/*
 * Holds product display data; stock and prices are strings, and name, regular price and photos may
 * be null.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.model

class UiProduct(
    val plu: String,
    val name: String?,
    val stock: String,
    val sellingPrice: String,
    val regularPrice: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
)
