/*
 * Lists the two analytics buttons of the quality position info screen as sealed singleton Button
 * subtypes, each overriding name with a fixed string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationQualityPositionInfoButton: Button() {

    /**
     * APPLY is a generic label, and the parent type is what ties it to this screen.
     */
    @Stable
    data object Apply: ReclamationQualityPositionInfoButton() {

        override val name = "APPLY"

    }

    @Stable
    data object OpenDefectCharacteristic: ReclamationQualityPositionInfoButton() {

        override val name = "OPEN_DEFECT_CHARACTERISTIC"

    }

}
