package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.link2Crossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsLegacyListEmptyStateKt {
  /**
   * Runs only with a FlowColumnScope receiver. Five variants in order: title only, with icon, with
   * call-to-action, with both, and an error case recoloring icon and button with the same theme
   * color.
   */
  internal val `emptyStatePreview`: @Composable FlowColumnScope.() -> Unit = {
    // Empty State Legacy Without Info
    LegacyListEmptyState(
      title = "Данные отсутствуют",
    )
    // Empty State Legacy With Icon
    LegacyListEmptyState(
      title = "У товара нет партий",
      icon = HaloIcons.X24.box,
    )
    // Empty State Legacy With CTA
    LegacyListEmptyState(
      title = "У товара нет партий",
      ctaText = "Добавить партию",
    )
    // Empty State Legacy With ALL
    LegacyListEmptyState(
      title = "У товара нет партий",
      icon = HaloIcons.X24.box,
      ctaText = "Добавить партию",
    )
    // Empty State Legacy With ALL Colors
    LegacyListEmptyState(
      title = "Не удалось загрузить информацию о сроках годности товара",
      iconColor = HaloTheme.colors.ext.color3Highest,
      icon = HaloIcons.X24.link2Crossed,
      buttonColor = HaloTheme.colors.ext.color3Highest,
      ctaText = "Попробовать еще раз",
    )
  }
}
