/*
 * Tag strings for the order layout of a product card: its title text, its PLU text and its PLU
 * content.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ProductCardOrderLayoutTestTags {
    const val TITLE_TEXT: String = "ProductCardOrderLayout_TitleText"
    const val PLU_TEXT: String = "ProductCardOrderLayout_PluText"
    const val PLU_CONTENT: String = "ProductCardOrderLayout_PluContent"
}
