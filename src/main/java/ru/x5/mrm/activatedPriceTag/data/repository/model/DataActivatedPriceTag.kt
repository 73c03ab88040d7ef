/*
 * A mapped price tag: the response id plus its converted items.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.model

data class DataActivatedPriceTag(
    val id: Long,
    val items: List<DataItem>
)
