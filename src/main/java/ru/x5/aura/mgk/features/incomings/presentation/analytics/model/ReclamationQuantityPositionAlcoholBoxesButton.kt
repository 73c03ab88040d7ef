/*
 * Defines the analytics buttons of the quantity position alcohol boxes screen, namely a scan and a
 * box tap, as sealed singleton Button subtypes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationQuantityPositionAlcoholBoxesButton: Button() {

    /**
     * SCAN matches the name used in other screens' hierarchies.
     */
    @Stable
    data object Scan: ReclamationQuantityPositionAlcoholBoxesButton() {

        override val name = "SCAN"

    }

    @Stable
    data object BoxClick: ReclamationQuantityPositionAlcoholBoxesButton() {

        override val name = "BOX_CLICK"

    }

}
