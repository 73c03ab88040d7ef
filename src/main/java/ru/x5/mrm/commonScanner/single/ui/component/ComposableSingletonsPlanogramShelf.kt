/*
 * Stores one composable lambda that renders PlanogramShelf for a UiShelf built from fixed literal
 * numbers and the label K.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.runtime.Composable

import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.UiShelf

internal object `ComposableSingletons$PlanogramShelfKt` {
  internal val `lambda$_2016414931`: @Composable () -> Unit = {
    PlanogramShelf(
      UiShelf(
        2,
        3,
        5,
        5,
        4,
        "K",
      ),
    )
  }
}
