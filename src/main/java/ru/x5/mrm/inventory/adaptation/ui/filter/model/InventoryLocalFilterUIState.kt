/*
 * Immutable screen state for the local filter, holding header, chosen-elements button, chip group,
 * category items and which footer button shows. As a data class, copy() can derive a new state by
 * changing single fields; categories default to empty.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter.model

import ru.x5.mrm.composeUiComponents.bottomSheet.FilterBottomSheetItem
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapperData
import ru.x5.mrm.composeUiComponents.button.TitleWithTextButtonData
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilterScreen

data class InventoryLocalFilterUIState(
    val titleWithTextButtonData: TitleWithTextButtonData,
    val chosenElementsButtonWrapperData: ChosenElementsButtonWrapperData,
    val chipGroupData: InventoryLocalFilterScreen.ChipGroupData,
    val categories: List<FilterBottomSheetItem> = emptyList(),
    val footerButton: FilterFooterButton
)
