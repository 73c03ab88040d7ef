/*
 * Kind of money in a denomination entry, either coin or note.
 */
package ru.x5.mrm.mainCashBox.collection.domain.model

enum class MoneyType {
    COIN,
    NOTE
}
