/*
 * Single tag string for the text of a product card photo label.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ProductCardPhotoLabelTestTags {
    const val TEXT: String = "ProductCardPhotoLabel_Text"
}
