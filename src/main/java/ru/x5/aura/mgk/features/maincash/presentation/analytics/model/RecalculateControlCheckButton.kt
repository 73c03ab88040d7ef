/*
 * Sealed Button with one data object, whose name is the constant SAVE_RECALCULATION.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class RecalculateControlCheckButton : Button() {
    data object SaveRecalculation : RecalculateControlCheckButton() {
        override val name: String = "SAVE_RECALCULATION"
    }
}
