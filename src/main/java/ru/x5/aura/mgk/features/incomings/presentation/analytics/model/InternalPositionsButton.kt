/*
 * Groups two button identifiers for the positions screen; each object's name getter returns the
 * same constant on every read.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class InternalPositionsButton : Button() {
    data object ResetFilter : InternalPositionsButton() {
        override val name: String get() = "RESET_FILTER"
    }

    data object OpenGoodsInfo : InternalPositionsButton() {
        override val name: String get() = "OPEN_GOODS_INFO"
    }
}
