/*
 * Holds one shared composable with a RowScope receiver whose body is empty, so invoking it emits
 * nothing.
 */
package ru.x5.mrm.home.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$HomeAppTopBarKt` {
  internal val `lambda$587878807`: @Composable RowScope.() -> Unit = {}
}
