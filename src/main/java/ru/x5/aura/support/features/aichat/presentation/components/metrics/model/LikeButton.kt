/*
 * Button analytics model whose name always reports as LIKE.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object LikeButton : Button() {
    override val name: String
        get() = "LIKE"
}
