/*
 * The two choices for a printing action: CONFIRM and CANCEL.
 */
package ru.x5.mrm.printCis.data.repository.model

enum class DataActionPrinting {
    CONFIRM, CANCEL
}
