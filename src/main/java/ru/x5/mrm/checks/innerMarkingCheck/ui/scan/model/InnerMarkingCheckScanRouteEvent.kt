/*
 * Navigation requests from the scan screen, sealed so that a when over them must handle every
 * case.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model

import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductScreenData

sealed class InnerMarkingCheckScanRouteEvent {
    data object Back : InnerMarkingCheckScanRouteEvent()
    /**
     * Product and Result are plain classes, so instances compare by identity.
     */
    class Product(val screenData: InnerMarkingCheckProductScreenData) : InnerMarkingCheckScanRouteEvent()
    class Result(val screenData: InnerMarkingCheckProductScreenData) : InnerMarkingCheckScanRouteEvent()
    data object OpenAppSettings : InnerMarkingCheckScanRouteEvent()
}
