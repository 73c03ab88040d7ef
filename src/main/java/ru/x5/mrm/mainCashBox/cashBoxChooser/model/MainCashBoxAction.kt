/*
 * The two cash box operations: counting and collection.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser.model

enum class MainCashBoxAction {
    CASH_BOX_COUNTING, CASH_BOX_COLLECTION
}
