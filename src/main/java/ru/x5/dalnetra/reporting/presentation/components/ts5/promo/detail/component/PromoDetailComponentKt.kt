/*
 * Holds a private page-size constant, kept as text and visible only inside this file.
 */
@file:JvmName("PromoDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

private const val PAGE_SIZE = "100"
