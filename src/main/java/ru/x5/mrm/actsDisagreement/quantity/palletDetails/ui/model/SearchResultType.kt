package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model

/** Тип результата поиска.*/
enum class SearchResultType {
    /** При поиске найдены совпадения. */
    FOUND,
    /** Совпадений при поиске не найдено. */
    NOT_FOUND,
    /** Недостаточно символов. */
    NOT_ENOUGH_CHARACTERS,
    /** Поиск еще не производился. */
    NO_SEARCH,
}
