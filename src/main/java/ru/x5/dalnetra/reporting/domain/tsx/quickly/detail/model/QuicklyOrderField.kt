/*
 * Lists the order columns that a quickly sort can target.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model

enum class QuicklyOrderField {
    ORDER_NUMBER,
    ORDER_TIME,
    RTO,
    PICKING_QUALITY,
    ORDER_CYCLE,
    STATUS,
    COLLECTOR
}
