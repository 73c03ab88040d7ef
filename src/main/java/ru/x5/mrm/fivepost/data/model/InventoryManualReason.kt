/*
 * Serializable pair of a reason id and its localized display text.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

data class InventoryManualReason(
    val id: String,
    val localized: String
) : Serializable
