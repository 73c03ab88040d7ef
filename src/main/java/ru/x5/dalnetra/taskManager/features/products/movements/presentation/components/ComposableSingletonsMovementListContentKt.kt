/*
 * Holds one shared composable lambda that draws the 24-size left-arrow icon from the HaloIcons
 * set, for use as back-navigation content.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

object ComposableSingletonsMovementListContentKt {
  // Back arrow icon content, created once and reused
  internal val arrowLeftIcon: @Composable () -> Unit = {
    HaloIcons.X24.arrowLeft.Icon()
  }
}
