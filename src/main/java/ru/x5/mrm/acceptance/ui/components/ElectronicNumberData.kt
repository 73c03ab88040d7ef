/*
 * Title and description pair; as a data class, instances compare by value.
 */
package ru.x5.mrm.acceptance.ui.components

data class ElectronicNumberData(
    val title: String,
    val description: String
)
