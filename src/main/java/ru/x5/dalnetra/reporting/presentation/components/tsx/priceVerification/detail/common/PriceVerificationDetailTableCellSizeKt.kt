/*
 * Base widths in dp for the price verification detail table columns, used by WriteOffColumn.
 */
@file:JvmName("PriceVerificationDetailTableCellSizeKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.common

import androidx.compose.ui.unit.dp

internal val GROUP_WIDTH = 160.dp
internal val COMPETITION_CELL = 130.dp
internal val PLU_CELL = 100.dp
internal val TOTAL_CELL = 120.dp
internal val CELL = 150.dp
