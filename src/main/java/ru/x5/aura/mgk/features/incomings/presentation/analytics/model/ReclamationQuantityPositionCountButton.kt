/*
 * Defines a closed set of Button subtypes, each a singleton data object that overrides name with a
 * fixed uppercase string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationQuantityPositionCountButton : Button() {
    data object Sum : ReclamationQuantityPositionCountButton() {
        override val name: String = "SUM"
    }
    data object Change : ReclamationQuantityPositionCountButton() {
        override val name: String = "CHANGE"
    }
}
