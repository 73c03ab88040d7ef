package ru.x5.mrm.inventory.full.ui.countingArea.model

/**
 * Navigation events of the counting area screen; ProductList carries the area id and number.
 */
sealed class CountingAreaRouteEvent {

    /** Событие возврата на предыдущий экран. */
    data object Back : CountingAreaRouteEvent()

    /**
     * Событие перехода на список товаров выбранной зоны подсчета.
     *
     * @property areaId Идентификатор зоны.
     * @property areaNumber Номер зоны.
     */
    class ProductList(val areaId: Long, val areaNumber: String) : CountingAreaRouteEvent()
}
