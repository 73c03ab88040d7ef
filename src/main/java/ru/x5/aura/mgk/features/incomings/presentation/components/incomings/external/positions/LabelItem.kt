/*
 * Two label kinds: clickable text with an optional colour override, or an Egais label holding only
 * a blocked flag.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.ui.graphics.Color

sealed class LabelItem {
    data class GeneralItem(val text: String, val onClick: () -> Unit, val customColor: Color? = null) : LabelItem()
    data class Egais(val isBlocked: Boolean) : LabelItem()
}
