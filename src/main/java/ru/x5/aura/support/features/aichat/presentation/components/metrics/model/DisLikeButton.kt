/*
 * Button analytics model whose name getter returns the fixed string DISLIKE.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object DisLikeButton : Button() {
    override val name: String
        get() = "DISLIKE"
}
