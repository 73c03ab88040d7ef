/*
 * Declares a sealed Button subtype with a single singleton, SelectType, whose name is the fixed
 * string "SELECT_TYPE".
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationSelectTypeButton : Button() {
    data object SelectType : ReclamationSelectTypeButton() {
        override val name: String = "SELECT_TYPE"
    }
}
