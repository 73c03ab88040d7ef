/*
 * Domain item states, matched to ItemStatusData value by value in DetailsStatisticsMapper.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.domain

enum class ItemStatus {
    TO_PRINT, PRINTED
}
