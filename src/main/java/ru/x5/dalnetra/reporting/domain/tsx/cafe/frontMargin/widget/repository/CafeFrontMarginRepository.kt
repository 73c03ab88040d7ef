/*
 * Declares the suspending source of the single front margin widget value.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.model.CafeFrontMargin

interface CafeFrontMarginRepository {
    suspend fun getCafeFrontMargin(): CafeFrontMargin
}
