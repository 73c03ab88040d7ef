/*
 * Defines the Understand button that is reported with click events under the name UNDERSTAND.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Нажатие на кнопку "Понятно"
 */
internal data object Understand : Button() {
    override val name: String = "UNDERSTAND"
}
