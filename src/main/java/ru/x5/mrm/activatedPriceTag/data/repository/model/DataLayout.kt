/*
 * Item layout whose name and layout are copied as received.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.model

data class DataLayout(
    val name: String?,
    val layout: String?
)
