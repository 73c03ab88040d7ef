/*
 * Screen state holding the list of stores to show, empty by default.
 */
package ru.x5.mrm.home.ui.choiceStore.model

data class ChoiceStoreUiState(
    val stores: List<UiStore> = emptyList(),
)
