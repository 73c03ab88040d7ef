/*
 * Display row for one product where only id is required; state and isHighlight are mutable, and
 * data-class equality and hashCode include them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model

@Deprecated(message = "")
data class LayoutProductItem(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photo: String? = null,
    val categoryName: String? = null,
    val stock: String? = null,
    val stateString: String? = null,
    var state: LayoutItemCheckState? = null,
    var isHighlight: Boolean = false
)
