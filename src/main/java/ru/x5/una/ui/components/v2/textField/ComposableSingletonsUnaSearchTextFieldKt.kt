/*
 * Holds composable lambdas for the search text field: a search icon, an empty block and a sample
 * column with two UnaSearchTextField instances. As object fields, each lambda is created once and
 * the same instance goes to every caller.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Search
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal object ComposableSingletonsUnaSearchTextFieldKt {
  /**
   * The null content description marks the search glyph as decorative for accessibility services,
   * and it is tinted with the theme's secondary content color.
   */
  internal val `lambda-595832693`: @Composable () -> Unit = {
      Icon(
        imageVector = UnaIcons.x24.Search,
        contentDescription = null,
        tint = UnaThemeV2.colors.contentSecondary
      )
    }

  /**
   * Invoking this lambda emits no UI.
   */
  internal val `lambda-1969263392`: @Composable () -> Unit = {
    }

  /**
   * The sample is a full-width column on the surface color, padded by the theme side inset, with
   * its children centered and separated by dp12 gaps.
   */
  internal val `lambda-2099205795`: @Composable () -> Unit = {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(UnaThemeV2.colors.surface)
          .padding(UnaThemeV2.dimens.side),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // This shows the empty value with a placeholder; the change callback drops input, so the
        // value stays fixed.
        UnaSearchTextField(
          value = AnnotatedString(text = ""),
          placeholder = AnnotatedString(text = "Найти"),
          onValueChange = {
            
          }
        )
        // This shows a filled value with no placeholder and again a no-op change handler.
        UnaSearchTextField(
          value = AnnotatedString(text = "Text"),
          onValueChange = {
            
          }
        )
      }
    }
}
