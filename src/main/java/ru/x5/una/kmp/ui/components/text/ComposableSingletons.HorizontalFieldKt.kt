/*
 * Sample composable content that stacks several HorizontalField rows on the theme surface. One row
 * takes its value from the priceValueContent slot; the others pass plain text, among them a long
 * supplier name and a description with an embedded line break. Both lambdas take their colors,
 * dimensions and typography from UnaTheme.
 */
package ru.x5.una.kmp.ui.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

import ru.x5.una.kmp.ui.theme.UnaTheme

internal object ComposableSingletonsHorizontalFieldKt {
  /**
   * The column fills the width, is inset on every side by the side dimension, places dp8 between
   * rows and aligns the rows to the start.
   */
  internal val horizontalFieldsPreview: @Composable () -> Unit = {
      Column(modifier = Modifier.background(UnaTheme.colors.surface).fillMaxWidth().padding(UnaTheme.dimens.side),
          verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
          horizontalAlignment = Alignment.Companion.Start, content = {
        HorizontalField(title = "Цена", content = priceValueContent)
        HorizontalField(title = "Остаток", text = "1000 шт")
        HorizontalField(title = "Поставщик", text = "ООО \"АСД ГРУПП Кэпиталз инкорпарейтед\"")
        HorizontalField(title = "Информация по найденному товару", text = "Информация не доступна")
        HorizontalField(title = "Описание", text = "Первая строка\nВторая строка")
      })
  }

  /**
   * Runs in RowScope, which lets the first and last Texts use alignByBaseline so their differently
   * sized styles share one baseline. The second and third Texts differ only in modifier order:
   * applying background before padding paints the padded area too, while padding before background
   * paints only the text bounds. The spacer keeps the side dimension between the struck-through
   * prices and the last value.
   */
  internal val priceValueContent: @Composable RowScope.() -> Unit = {
      Text(text = "999", modifier = Modifier.alignByBaseline(), color = UnaTheme.colors.contentSecondary,
          textDecoration = TextDecoration.LineThrough, style = UnaTheme.typography.textLineMedium)
      Text(text = "999", modifier = Modifier.background(UnaTheme.colors.accent).padding(UnaTheme.dimens.dp8))
      Text(text = "999", modifier = Modifier.padding(UnaTheme.dimens.dp8).background(UnaTheme.colors.accent))
      Text(text = "999", modifier = Modifier.background(UnaTheme.colors.accent).padding(UnaTheme.dimens.dp8),
          color = UnaTheme.colors.contentSecondary, textDecoration = TextDecoration.LineThrough,
          style = UnaTheme.typography.textLineMedium)
      Spacer(modifier = Modifier.width(UnaTheme.dimens.side))
      Text(text = "666", modifier = Modifier.alignByBaseline(), color = UnaTheme.colors.contentPrimary,
          style = UnaTheme.typography.textLineSmall)
  }
}
