/*
 * Navigation requests the product list screen can emit: going back, opening the scanner, opening
 * one product's detail, or showing a photo gallery.
 */
package ru.x5.mrm.qualityHour.productList.ui.model

import androidx.compose.runtime.Stable

internal sealed class ProductListRouteEvent {
    object Back : ProductListRouteEvent()
    object Scan : ProductListRouteEvent()
    @Stable
    class OpenDetail(val productId: String) : ProductListRouteEvent()
    class Gallery(val photos: List<String>, val photoIndex: Int) : ProductListRouteEvent()
}
