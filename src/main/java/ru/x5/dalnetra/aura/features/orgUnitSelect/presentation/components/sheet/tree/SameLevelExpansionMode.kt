/*
 * Decides whether expanding a node collapses its already expanded siblings.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

internal enum class SameLevelExpansionMode {
    CollapsePrevious,
    KeepExpanded,
}
