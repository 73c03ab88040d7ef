/*
 * Tells coins from banknotes for denominations shown in the UI.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model

enum class UiMoneyType { COIN, NOTE }
