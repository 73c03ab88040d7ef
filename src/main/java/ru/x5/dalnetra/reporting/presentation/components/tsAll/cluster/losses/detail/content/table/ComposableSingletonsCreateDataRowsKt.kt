/*
 * Holds one shared composable lambda that renders nothing when invoked.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.table

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CreateDataRowsKt` {
  internal val `lambda$581312362`: @Composable () -> Unit = { }
}
