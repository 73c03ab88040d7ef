package ru.x5.mrm.inventory.full.ui.countingArea.model

import ru.x5.mrm.inventory.full.ui.countingArea.CountingAreaScanData

/**
 * Input events of the counting area screen. Init carries the screen data, and AreaCardClick
 * carries the same id and number fields as the ProductList route event.
 */
sealed class CountingAreaUIEvent {

    /** Событие начальной инициализации экрана. */
    class Init(val screenData: CountingAreaScanData) : CountingAreaUIEvent()

    /**
     * Событие ввода фильтра в поисковой строке.
     *
     * @property searchQuery Введенный запрос.
     * */
    class SearchQueryChange(val searchQuery: String) : CountingAreaUIEvent()

    /** Событие возврата на предыдущий экран. */
    data object Back : CountingAreaUIEvent()

    /**
     * Событие нажатия на карточку зоны подсчета.
     *
     * @property areaId Идентификатор зоны.
     * @property areaNumber Номер зоны.
     */
    class AreaCardClick(val areaId: Long, val areaNumber: String) : CountingAreaUIEvent()
}
