/*
 * Holds a preview composable that stacks three sample UnaAlert variants in a themed column, plus
 * the icon lambdas those alerts use. The icons are properties of the same object, so each alert
 * gets one lambda instance that is created once when the object initializes, not a new lambda per
 * composition.
 */
package ru.x5.una.kmp.ui.components.alert

import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.AttentionFilled
import ru.x5.una.kmp.ui.icons.x24.CheckFilled
import ru.x5.una.kmp.ui.icons.x24.Chevron1Right
import ru.x5.una.kmp.ui.icons.x24.Info
import ru.x5.una.kmp.ui.theme.UnaTheme

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsUnaAlertKt {
  /**
   * The column's background and padding come from the theme's surface color and side dimension,
   * and the same dimension sets the gap between alerts.
   */
  val alertsPreview: @Composable () -> Unit = @Composable {
    Column(
      modifier = Modifier.background(UnaTheme.colors.surface).padding(UnaTheme.dimens.side),
      verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.side),
      horizontalAlignment = Alignment.Start
    ) {
      UnaAlert(
        label = AnnotatedString("Заголовок"),
        additionalText = AnnotatedString("Закройте чек продажи. Марка добавлена в чек на кассе №234"),
        leadingIcon = ComposableSingletonsUnaAlertKt.infoIcon,
        color = UnaTheme.colors.info
      )
      // Only this sample passes a trailing icon, which shows the chevron next to the leading
      // check.
      UnaAlert(
        label = AnnotatedString("Заголовок"),
        additionalText = AnnotatedString("Доступна продажа по ШК. Товар не требует проверки маркировки."),
        leadingIcon = ComposableSingletonsUnaAlertKt.checkIcon,
        trailingIcon = ComposableSingletonsUnaAlertKt.chevronRightIcon,
        color = UnaTheme.colors.positive
      )
      // The label is null here to show an alert with body text only.
      UnaAlert(
        label = null,
        additionalText = AnnotatedString("Доступна продажа по ШК. Товар не требует проверки маркировки."),
        leadingIcon = ComposableSingletonsUnaAlertKt.attentionIcon,
        color = UnaTheme.colors.negative
      )
    }
  }
  /**
   * Each icon passes a null contentDescription, so accessibility services treat the icons as
   * decorative.
   */
  val infoIcon: @Composable () -> Unit = @Composable {
    Icon(UnaIcons.x24.Info, contentDescription = null)
  }
  val checkIcon: @Composable () -> Unit = @Composable {
    Icon(UnaIcons.x24.CheckFilled, contentDescription = null)
  }
  val chevronRightIcon: @Composable () -> Unit = @Composable {
    Icon(UnaIcons.x24.Chevron1Right, contentDescription = null)
  }
  val attentionIcon: @Composable () -> Unit = @Composable {
    Icon(UnaIcons.x24.AttentionFilled, contentDescription = null)
  }
}
