/*
 * Defines a closed set of route events: some carry no data, and others carry screen data, a screen
 * result, a photo list with an index, a sorting choice or a name. Because the class is sealed, a
 * `when` over it can cover every case without an else branch.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail.model

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailScreenResult
import ru.x5.mrm.inventory.local.v2.ui.participants.LocalInventoryParticipantsScreenData
import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenData

sealed class LocalInventoryDocumentDetailRouteEvent {

    data object Scan : LocalInventoryDocumentDetailRouteEvent()

    data object Login : LocalInventoryDocumentDetailRouteEvent()

    data object Back : LocalInventoryDocumentDetailRouteEvent()

    /**
     * The events with a payload are plain classes rather than data classes, so two instances with
     * equal fields are still unequal and have no generated toString.
     */
    class Participants(val screenData: LocalInventoryParticipantsScreenData) :
        LocalInventoryDocumentDetailRouteEvent()

    class Position(val screenData: LocalInventoryDocumentPositionScreenData) : LocalInventoryDocumentDetailRouteEvent()

    class Result(val screenResult: LocalInventoryDocumentDetailScreenResult) : LocalInventoryDocumentDetailRouteEvent()

    /**
     * The position is meant as an index into photos, but nothing here checks that it lies within
     * range or that the list is non-empty.
     */
    class Gallery(val photos: List<String>, val position: Int) : LocalInventoryDocumentDetailRouteEvent()

    class Sorting(val sorting: UiLocalInventoryPositionsSorting) : LocalInventoryDocumentDetailRouteEvent()

    /**
     * The name is nullable, so any handler must decide what an absent name means.
     */
    class EditName(val name: String?) : LocalInventoryDocumentDetailRouteEvent()

}
