/*
 * Defines one private file-level constant, a minimum piece quantity of 1.0.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

private const val MIN_PIECE_QUANTITY = 1.0
