/*
 * Sealed Button with a single data object whose name is the constant SAVE_INSPECTION.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class RecalculateCashCheckButton : Button() {
    data object SaveInspection : RecalculateCashCheckButton() {
        override val name: String = "SAVE_INSPECTION"
    }
}
