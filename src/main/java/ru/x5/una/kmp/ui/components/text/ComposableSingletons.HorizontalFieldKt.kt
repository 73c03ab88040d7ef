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

/**
 * Holds each composable lambda as a single shared instance, so every caller gets the same object
 * instead of a new lambda on each recomposition.
 */
internal object ComposableSingletonsHorizontalFieldKt {
  /**
   * Stacks five HorizontalField rows, dp8 apart: one with a custom value slot, then plain text
   * values, including a long value, a long name and a value containing a line break.
   */
  internal val `lambda$-903513964`: @Composable () -> Unit = {
      Column(modifier = Modifier.background(UnaTheme.colors.surface).fillMaxWidth().padding(UnaTheme.dimens.side),
          verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
          horizontalAlignment = Alignment.Companion.Start, content = {
        HorizontalField(title = "Цена", content = `lambda$-935944471`)
        HorizontalField(title = "Остаток", text = "1000 шт")
        HorizontalField(title = "Поставщик", text = "ООО \"АСД ГРУПП Кэпиталз инкорпарейтед\"")
        HorizontalField(title = "Информация по найденному товару", text = "Информация не доступна")
        HorizontalField(title = "Описание", text = "Первая строка\nВторая строка")
      })
  }

  /**
   * The RowScope receiver is what makes alignByBaseline available. The second and third texts
   * differ only in modifier order: background before padding colours the padded area, while
   * padding before background leaves the dp8 gap uncoloured.
   */
  internal val `lambda$-935944471`: @Composable RowScope.() -> Unit = {
      val localText = "999"
      val localModifier = Modifier.alignByBaseline()
      val localColor = UnaTheme.colors.contentSecondary
      val localTextDecoration = TextDecoration.LineThrough
      val localBasic = UnaTheme.typography.textLineMedium
      Text(text = localText, modifier = localModifier, color = localColor,
          textDecoration = localTextDecoration, style = localBasic)
      val localText1 = "999"
      val localModifier1 = Modifier.background(UnaTheme.colors.accent).padding(UnaTheme.dimens.dp8)
      Text(text = localText1, modifier = localModifier1)
      val localText2 = "999"
      val localModifier2 = Modifier.padding(UnaTheme.dimens.dp8).background(UnaTheme.colors.accent)
      Text(text = localText2, modifier = localModifier2)
      val localText3 = "999"
      val localModifier3 = Modifier.background(UnaTheme.colors.accent).padding(UnaTheme.dimens.dp8)
      val localColor1 = UnaTheme.colors.contentSecondary
      val localTextDecoration1 = TextDecoration.LineThrough
      val localBasic1 = UnaTheme.typography.textLineMedium
      Text(text = localText3, modifier = localModifier3, color = localColor1,
          textDecoration = localTextDecoration1, style = localBasic1)
      Spacer(modifier = Modifier.width(UnaTheme.dimens.side))
      val localText4 = "666"
      val localModifier4 = Modifier.alignByBaseline()
      val localColor2 = UnaTheme.colors.contentPrimary
      val localBasic2 = UnaTheme.typography.textLineSmall
      Text(text = localText4, modifier = localModifier4, color = localColor2, style = localBasic2)
  }
}
