/*
 * Lists the six columns that a losses page can be ordered by.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model

enum class CafeLossesOrderField { UI4, LOSSES_RUB, LOSSES_CNT, LOSSES_RG_RUB, LOSSES_RG_CNT, LOSSES_RG_RATIO }
