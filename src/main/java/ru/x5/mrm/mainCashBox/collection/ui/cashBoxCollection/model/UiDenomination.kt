/*
 * Common shape of a denomination: its scaled nominal and its money type.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model

interface UiDenomination {
    val nominal: Int
    val uiMoneyType: UiMoneyType
}
