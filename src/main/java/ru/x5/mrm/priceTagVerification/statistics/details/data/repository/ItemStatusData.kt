/*
 * Lists the two item states the data layer accepts; status strings from the API must match these
 * names exactly.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data.repository

enum class ItemStatusData {
    TO_PRINT, PRINTED
}
