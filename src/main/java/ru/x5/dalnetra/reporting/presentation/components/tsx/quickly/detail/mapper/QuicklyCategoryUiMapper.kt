/*
 * Turns domain QuicklyCategory rows into QuicklyCategoryUi display rows for the quickly detail
 * table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUiTimeOnly
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyCategoryUi

/**
 * Copies every field unchanged except creationDate, which is formatted with toUiTimeOnly when
 * present and stays null when absent.
 */
fun mapToCategoryUi(item: QuicklyCategory): QuicklyCategoryUi =
    QuicklyCategoryUi(
        orderId = item.orderId,
        rto = item.rto,
        creationDate = item.creationDate?.toUiTimeOnly(),
        pickingSpeed = item.pickingSpeed,
        productsTotal = item.productsTotal,
        stars = item.stars,
        statusName = item.statusName,
        pickingQuality = item.pickingQuality,
        collector = item.collector
    )

/**
 * Keeps the element order, and an empty list yields an empty list.
 */
fun List<QuicklyCategory>.toUi(): List<QuicklyCategoryUi> = map { mapToCategoryUi(it) }
