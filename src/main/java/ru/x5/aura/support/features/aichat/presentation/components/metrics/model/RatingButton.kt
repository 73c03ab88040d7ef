/*
 * Button analytics model whose name getter always returns the string RATING.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object RatingButton : Button() {
    override val name: String
        get() = "RATING"
}
