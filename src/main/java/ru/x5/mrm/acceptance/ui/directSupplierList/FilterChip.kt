/*
 * Chip for one active filter, where id names the filter kind and title is its text.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

data class FilterChip(
    val id: Int,
    val title: String
)
