/*
 * Screen state; its list stays in Init until a load finishes.
 */
package ru.x5.mrm.manufacture.ui.selection.model

data class ManufactureSelectionUIState(
    val manufactureListData: ManufactureListData = ManufactureListData.Init
)
