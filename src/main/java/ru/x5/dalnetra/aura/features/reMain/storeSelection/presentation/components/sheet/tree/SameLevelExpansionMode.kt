/*
 * Chooses whether expanding a node collapses its already expanded siblings.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

enum class SameLevelExpansionMode {
    CollapsePrevious,
    KeepExpanded,
}
