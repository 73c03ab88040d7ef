/*
 * Converts the domain model of expiring products into the string-only UI model that the widget
 * displays.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.model.ExpiresProductsModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model.ExpiresProductsUI

internal fun ExpiresProductsModel.toUI(): ExpiresProductsUI {
    // Both fields go through shared formatters: the total is rounded, and the update time is
    // rendered with its time of day.
    return ExpiresProductsUI(
        total = total.toUiRounded(),
        updatedAt = updatedAt.toUiWithTime()
    )
}
