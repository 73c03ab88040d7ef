/*
 * Lists the navigation requests the digital marking task screen can emit. Whatever consumes them
 * matches on this sealed class to go back, open another screen or start a login.
 */
package ru.x5.mrm.digitalMarking.ui.task.model

import ru.x5.mrm.digitalMarking.ui.checkProduct.CheckProductScreenData

sealed class DigitalMarkingRouteEvent {
    data object Back : DigitalMarkingRouteEvent()
    data object OpenScan : DigitalMarkingRouteEvent()
    /**
     * Carries everything the check-product screen is opened with.
     */
    class OpenCheckProduct(val screenData: CheckProductScreenData) : DigitalMarkingRouteEvent()
    data object LoginGk : DigitalMarkingRouteEvent()
    class OpenGallery(val photos: List<String>, val position: Int) : DigitalMarkingRouteEvent()
    class OpenWriteOffGkDetail(val documentId: Long) : DigitalMarkingRouteEvent()
}
