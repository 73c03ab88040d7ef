/*
 * Sealed set with a single button object, Apply, whose name is the fixed literal APPLY_CLICKED.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ShipmentReclamationInfoButton : Button() {

    data object Apply : ShipmentReclamationInfoButton() {
        override val name: String = "APPLY_CLICKED"
    }
}
