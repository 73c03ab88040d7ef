/*
 * Gives the two page orientations a price list can be printed in.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

enum class PriceListOrientation {
    PORTRAIT,
    LANDSCAPE
}
