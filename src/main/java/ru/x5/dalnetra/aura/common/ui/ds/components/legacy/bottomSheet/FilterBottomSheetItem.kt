/*
 * Holds one selectable filter entry: a fixed id and name plus a mutable checked flag; as a plain
 * class, two items compare by reference, not by their fields.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
class FilterBottomSheetItem(
    val id: Int,
    val name: String,
    var isChecked: Boolean,
)
