/*
 * Card analytics model whose name getter always returns TAG.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object TagCard: Card() {
    override val name: String
        get() = "TAG"
}
