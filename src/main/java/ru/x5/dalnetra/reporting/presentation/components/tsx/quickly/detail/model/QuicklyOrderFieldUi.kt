/*
 * Names the fields a QuicklySortUi can sort by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model

enum class QuicklyOrderFieldUi { ORDER_NUMBER, ORDER_TIME, RTO, PICKING_QUALITY, ORDER_CYCLE, STATUS, COLLECTOR }
