/*
 * Request body listing barcodes, serialized under the JSON key "itemIds" instead of the property
 * name.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemRequest(@SerialName("itemIds") val barCodes: List<String>)
