/*
 * A sealed Button type with one singleton, Apply, named APPLY, the same string
 * ReclamationInfoButton uses.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationDefectCharacteristicSelectButton : Button() {
    data object Apply : ReclamationDefectCharacteristicSelectButton() {
        override val name = "APPLY"
    }
}
