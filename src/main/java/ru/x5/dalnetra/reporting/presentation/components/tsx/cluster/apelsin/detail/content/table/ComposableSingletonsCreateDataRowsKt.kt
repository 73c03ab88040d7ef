/*
 * Holds one shared composable lambda that draws nothing, for use as an empty slot.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.table

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreateDataRowsKt {
  // Composable slot that renders nothing.
  val emptyContent: @Composable () -> Unit = {}
}
