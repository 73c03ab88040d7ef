package ru.x5.mrm.mainCashBox.collection.data.model

/** Тип денежного знака */
enum class DataMoneyType {
    /** Монета */
    COIN,

    /** Банкнота */
    NOTE
}
