/*
 * List helper that puts a dash placeholder first, standing for no selection.
 */
package ru.x5.mrm.composeUiComponents.wheel

private const val UNSELECTED_SYMBOL = "—"

/**
 * Index 0 of the result is the placeholder, so each original item moves up one index.
 */
fun List<String>.prependWithUnselectedSymbol() = listOf(UNSELECTED_SYMBOL) + this
