/*
 * Holds an id, a name and a mutable checked flag for one list entry.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

class SortingDialogItem(
    val id: Int,
    val name: String,
    var isChecked: Boolean
)
