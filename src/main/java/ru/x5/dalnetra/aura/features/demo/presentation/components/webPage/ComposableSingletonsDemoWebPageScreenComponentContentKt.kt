package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * Общие composable-лямбды экрана демо-страницы.
 */
object `ComposableSingletons$DemoWebPageScreenComponentContentKt` {
  /**
   * Иконка стрелки назад.
   */
  internal val `lambda$921347779`: @Composable () -> Unit = {
    Icon(HaloIcons.X24.ArrowLeft)
  }
}
