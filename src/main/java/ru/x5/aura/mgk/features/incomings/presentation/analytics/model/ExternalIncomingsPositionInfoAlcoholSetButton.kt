/*
 * Names the two alcohol-set position-info buttons reported to analytics: clearing position stamps
 * and requesting a position update.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ExternalIncomingsPositionInfoAlcoholSetButton : Button() {

    data object ClearPositionStamps : ExternalIncomingsPositionInfoAlcoholSetButton() {
        override val name: String
            get() = "CLEAR_POSITION_STAMPS"
    }

    /**
     * The getter runs on every access but always returns the same literal, so the reported name
     * never changes.
     */
    data object RequestUpdatePosition : ExternalIncomingsPositionInfoAlcoholSetButton() {
        override val name: String
            get() = "REQUEST_UPDATE_POSITION"
    }
}
