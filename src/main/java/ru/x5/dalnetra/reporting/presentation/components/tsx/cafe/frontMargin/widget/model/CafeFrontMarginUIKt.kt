/*
 * Converts the domain front-margin model into its string-only UI form, one field at a time.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.model.CafeFrontMargin

/**
 * Every field goes through toUi except updatedAt, which uses toUiWithTime; a null hasDetail
 * becomes false.
 */
fun CafeFrontMargin.toUI() = CafeFrontMarginUI(
    period = period.toUi(),
    primaryText = primaryText.toUi(),
    prev = prev.toUi(),
    secondaryText = secondaryText.toUi(),
    color = color.toUi(),
    primaryTextColor = primaryTextColor.toUi(),
    prevPctColor = prevPctColor.toUi(),
    updatedAt = updatedAt.toUiWithTime(),
    hasDetail = hasDetail ?: false
)
