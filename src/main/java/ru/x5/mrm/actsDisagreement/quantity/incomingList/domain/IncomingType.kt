/*
 * Separates FROV incomings from all others; the mapper only checks for FROV.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.domain

enum class IncomingType {
    FROV,

    //всё остальное
    NONFROV
}
