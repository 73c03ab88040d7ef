/*
 * Navigation requests the position list screen can emit. Each subclass carries what its
 * destination needs, such as the photo list with a start index, or the binding screen data.
 */
package ru.x5.mrm.innerMarking.ui.positionList.model

import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingScreenData

sealed class InnerMarkingPositionListRouteEvent {
    /**
     * The flag tells the previous screen whether any positions were modified before leaving.
     */
    class Back(val isPositionsChanged: Boolean) : InnerMarkingPositionListRouteEvent()
    class Gallery(val photos: List<String>, val photoIndex: Int) : InnerMarkingPositionListRouteEvent()
    data object Scan : InnerMarkingPositionListRouteEvent()
    data object GkAuthScreen : InnerMarkingPositionListRouteEvent()
    class MarkBinding(val screenData: InnerMarkingMarkBindingScreenData) : InnerMarkingPositionListRouteEvent()
}
