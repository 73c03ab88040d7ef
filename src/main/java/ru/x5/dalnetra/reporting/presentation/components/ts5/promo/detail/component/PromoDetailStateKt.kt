/*
 * Default page size of 30, which PromoFilterState uses when none is given.
 */
@file:JvmName("PromoDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

const val DEFAULT_PAGE_SIZE = 30
