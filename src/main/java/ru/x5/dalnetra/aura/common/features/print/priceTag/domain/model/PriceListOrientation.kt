/*
 * Orientation of a printed price list, either portrait or landscape.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

enum class PriceListOrientation {
    PORTRAIT,  //вертикально
    LANDSCAPE, //горизонтально
}
