/*
 * Fields that RTO rows can be ordered by, paired with a direction in RtoSort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model

enum class RtoOrderField {
    RTO,
    RTO_SHARE
}
