/*
 * Converts the domain model into the widget's UI model, applying the shared noData toUi conversion
 * to each field except hasDetail.
 */
@file:JvmName("EbitdarForecastClusterUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast.EbitdarForecastClusterDomain

fun EbitdarForecastClusterDomain.toUi(): EbitdarForecastClusterUI =
    EbitdarForecastClusterUI(
        hasDetail = hasDetail ?: false,
        period = period.toUi(),
        primaryText = primaryText.toUi(),
        secondaryText = secondaryText.toUi(),
        descriptionText = descriptionText.toUi(),
        mainColor = mainColor.toUi(),
    )
