/*
 * Holds one composable lambda that is created once and reused wherever it is referenced, drawing
 * the 24-size left-arrow icon.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

@Suppress("MaxLineLength", "MagicNumber")
internal object `ComposableSingletons$ActPositionListContentKt` {

  // Back navigation icon
  internal val `lambda$-1740195773`: @Composable () -> Unit = @Composable {
    // A null contentDescription means accessibility services do not announce the icon.
    Icon(image = HaloIcons.X24.arrowLeft, contentDescription = null)
  }
}
