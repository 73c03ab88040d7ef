package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * True only when a close button is shown without a title. statePaddings then adds m8 to the top
 * padding.
 */
fun useCloseButtonSafeTopPadding(
  hasTitle: Boolean,
  hasCloseButton: Boolean,
): Boolean = !hasTitle && hasCloseButton

/**
 * Внутренние отступы диалога состояния.
 *
 * Без заголовка, но с кнопкой закрытия верхний отступ увеличивается на `m8`,
 * чтобы кнопка не накрывала контент.
 */
@Composable
internal fun statePaddings(
  hasTitle: Boolean,
  hasCloseButton: Boolean,
): PaddingValues {
  val topPadding =
    if (useCloseButtonSafeTopPadding(hasTitle, hasCloseButton)) {
      HaloTheme.spacings.m16 + HaloTheme.spacings.m8
    } else {
      HaloTheme.spacings.m16
    }
  return PaddingValues(
    start = HaloTheme.spacings.m12,
    top = topPadding,
    end = HaloTheme.spacings.m12,
    bottom = HaloTheme.spacings.m12,
  )
}

/**
 * Текстовый блок диалога состояния: заголовок и описание по центру.
 */
@Composable
internal fun StateTitleAndDescription(
  title: String?,
  description: String?,
  titleTestTag: String? = null,
) {
  // spacedBy puts the m3 gap only between children that are emitted, so a single text gets no
  // extra space.
  Column(
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // A null title emits nothing, but an empty string still emits a Text.
    if (title != null) {
      // Without titleTestTag, the tag falls back to "HaloDialog_Title".
      Text(
        text = title,
        modifier =
          Modifier.testTag(titleTestTag ?: "HaloDialog_Title"),
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.titleLarge,
      )
    }
    if (description != null) {
      Text(
        text = description,
        textAlign = TextAlign.Center,
      )
    }
  }
}
