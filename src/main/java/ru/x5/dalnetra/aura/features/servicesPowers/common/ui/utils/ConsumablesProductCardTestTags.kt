/*
 * String identifiers for product card parts, from STANDART and PHOTO through the zoom and add
 * buttons to the card and its counter input.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

/**
 * Values are const val and are inlined where used, so changing one requires rebuilding the code
 * that uses it.
 */
object ConsumablesProductCardTestTags {
    const val STANDART = "ConsumablesProductCard_Standart"
    const val PHOTO = "ConsumablesProductCard_Photo"
    const val QUANTUM_TEXT = "ConsumablesProductCard_QuantumText"
    const val QUANTUM_PRICE = "ConsumablesProductCard_QuantumPrice"
    const val TITLE = "ConsumablesProductCard_Title"
    const val PLU = "ConsumablesProductCard_Plu"
    const val ZOOM_IN_BUTTON = "ConsumablesProductCard_ZoomInButton"
    const val ADD_BUTTON = "ConsumablesProductCard_AddButton"
    const val CARD = "ConsumablesProductCard_Card"
    const val COUNTER_INPUT = "ConsumablesProductCard_CounterInput"
}
