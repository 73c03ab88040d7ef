/*
 * Deserialized write-off item with its stacks; the stack list is read from the JSON key
 * item_stacks, and photo may be null.
 */
package ru.x5.mrm.writeOff.details.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class WriteOffItemWithStacksResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photo: String?,
    val unit: String,
    @SerialName("item_stacks") val itemStacks: List<ItemStack>
)
