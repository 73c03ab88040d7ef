/*
 * Declares the single analytics button of the quality create-position screen, a singleton Button
 * subtype with the constant name ADD_POSITION.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ReclamationQualityCreatePositionButton: Button() {

    @Stable
    data object AddPosition: ReclamationQualityCreatePositionButton() {

        override val name = "ADD_POSITION"

    }

}
