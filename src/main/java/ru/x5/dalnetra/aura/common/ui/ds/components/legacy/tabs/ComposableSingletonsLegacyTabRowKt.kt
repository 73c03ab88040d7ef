/*
 * Holds one shared composable lambda with an empty body, built once for reuse; the suppressions
 * cover the dollar-sign object name and the unchecked Function2 cast.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The lambda is created once when this object initializes.
 */
object `ComposableSingletons$LegacyTabRowKt` {

  /**
   * Пустая composable-лямбда из LegacyTabRow.
   */
  internal val `lambda$-1654557903`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1654557903,
    false
  ) { _: Composer, _: Int ->
  } as Function2<Composer, Int, Unit>
}
