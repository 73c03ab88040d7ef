package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Шторка с информацией о привязке QR-кодов
 */
internal data object BottomSheet : ru.x5.dalnetra.aura.common.analytics.model.BottomSheet() {
    override val name: String = "ORANGE_INTRODUCE_INFORMATION"
}

/**
 * Нажатие на кнопку перехода к сканеру
 */
internal data object Scan : Button() {
    override val name: String = "SCAN"
}
