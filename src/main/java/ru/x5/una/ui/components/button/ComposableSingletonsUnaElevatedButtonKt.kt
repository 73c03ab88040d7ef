/*
 * Holds two composable preview blocks as stored lambdas, each built once and handed out by a
 * getter, so every caller receives the same instance. The first block lays out UnaElevatedButton
 * with text in two rows of three-button columns: size variants, then icon, badge, disabled and
 * full-width variants. The second block shows UnaElevatedIconButton in each size, enabled and
 * disabled. Both paint UnaTheme.colors.surface behind 8.dp padding and space children 8.dp apart.
 * Theme values are read only when a block is invoked inside composition.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * Nothing is computed at call time; the object only keeps the two lambdas and returns them
 * unchanged.
 */
object ComposableSingletonsUnaElevatedButtonKt {
  // Text buttons in every size, with and without icon and badge, enabled and disabled
  private val `_lambda$_266374023`: @Composable () -> Unit = {
    Column(Modifier
        .fillMaxWidth()
        .background(UnaTheme.colors.surface)
        .padding(8.dp), verticalArrangement =
        spacedBy(8.dp))
    {
      // The first row compares size against content: plain text, text with a 16-pixel check icon,
      // and text with icon plus badge, one column each.
      Row(verticalAlignment = Alignment.Top) {
        Column(
          Modifier.padding(horizontal = 4.dp),
          verticalArrangement = spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Each column runs LARGE, then the default size, then SMALL, so reading down a column
          // shows size alone changing.
          UnaElevatedButton(text = AnnotatedString("Текст"), onClick = {}, buttonSize = UnaButtonSize.LARGE)
          // buttonSize is omitted, so whatever default UnaElevatedButton declares appears between
          // the LARGE and SMALL buttons.
          UnaElevatedButton(text = AnnotatedString("Текст"), onClick = {})
          UnaElevatedButton(text = AnnotatedString("Текст"), onClick = {}, buttonSize = UnaButtonSize.SMALL)
        }
        // Same three sizes as the previous column, with only the icon added.
        Column(
          Modifier.padding(horizontal = 4.dp),
          verticalArrangement = spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // The x16 icon set is used for text buttons, while the icon-only buttons further down
          // use x24.
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            buttonSize = UnaButtonSize.LARGE,
            icon = UnaTheme.icons.x16.check,
          )
          UnaElevatedButton(
            text = AnnotatedString("Текст"), onClick = {}, icon = UnaTheme.icons.x16.check,
          )
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            buttonSize = UnaButtonSize.SMALL,
            icon = UnaTheme.icons.x16.check,
          )
        }
        // badgeText "1" is added on top of the icon, so this column shows the fullest content a
        // text button takes here.
        Column(
          Modifier.padding(horizontal = 4.dp),
          verticalArrangement = spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Icon and badge are both passed, letting their placement beside the text be checked at
          // LARGE size.
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            buttonSize = UnaButtonSize.LARGE,
            icon = UnaTheme.icons.x16.check,
            badgeText = AnnotatedString("1")
          )
          UnaElevatedButton(
            text = AnnotatedString("Текст"), onClick = {},
            icon = UnaTheme.icons.x16.check,
            badgeText = AnnotatedString("1")
          )
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            buttonSize = UnaButtonSize.SMALL,
            icon = UnaTheme.icons.x16.check,
            badgeText = AnnotatedString("1")
          )
        }
      }
      // The second row repeats the size order but varies state and width instead of content.
      Row(verticalAlignment = Alignment.Top) {
        Column(
          Modifier.padding(horizontal = 4.dp),
          verticalArrangement = spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // enabled = false with the same three sizes lets the disabled look be compared with the
          // enabled column directly above.
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            enabled = false,
            buttonSize = UnaButtonSize.LARGE
          )
          UnaElevatedButton(text = AnnotatedString("Текст"), onClick = {}, enabled = false)
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            enabled = false,
            buttonSize = UnaButtonSize.SMALL
          )
        }
        // This column repeats the icon-and-badge buttons from the first row, now stretched to full
        // width.
        Column(
          Modifier.padding(horizontal = 4.dp),
          verticalArrangement = spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // The modifier is passed positionally as the third argument; fillMaxWidth makes the
          // button take the widest width its column allows rather than wrapping its content.
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            Modifier.fillMaxWidth(),
            buttonSize = UnaButtonSize.LARGE,
            icon = UnaTheme.icons.x16.check,
            badgeText = AnnotatedString("1")
          )
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            Modifier.fillMaxWidth(),
            icon = UnaTheme.icons.x16.check,
            badgeText =
                AnnotatedString("1")
          )
          UnaElevatedButton(
            text = AnnotatedString("Текст"),
            onClick = {},
            Modifier.fillMaxWidth(),
            buttonSize = UnaButtonSize.SMALL,
            icon = UnaTheme.icons.x16.check,
            badgeText = AnnotatedString("1")
          )
        }
      }
    }
  }

  // Icon buttons in every size, enabled and disabled
  private val `_lambda$_1926633070`: @Composable () -> Unit = {
    Row(
      Modifier
          .background(UnaTheme.colors.surface)
          .padding(8.dp),
      horizontalArrangement = spacedBy(8.dp),
      verticalAlignment = Alignment.Top
    ) {
      // Left column holds enabled icon buttons; the right column repeats them disabled in the same
      // size order.
      Column(
        verticalArrangement = spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Icon buttons take no text, so the x24 check icon is the only content.
        UnaElevatedIconButton(
          icon = UnaTheme.icons.x24.check,
          onClick = {},
          buttonSize = UnaButtonSize.LARGE
        )
        // Default size, placed between LARGE and SMALL as in the text-button block.
        UnaElevatedIconButton(icon = UnaTheme.icons.x24.check, onClick = {})
        UnaElevatedIconButton(
          icon = UnaTheme.icons.x24.check,
          onClick = {},
          buttonSize = UnaButtonSize.SMALL
        )
      }
      // Disabled counterparts, matching the left column row for row.
      Column(
        verticalArrangement = spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        UnaElevatedIconButton(
          icon = UnaTheme.icons.x24.check,
          onClick = {},
          enabled = false,
          buttonSize = UnaButtonSize.LARGE
        )
        UnaElevatedIconButton(icon = UnaTheme.icons.x24.check, onClick = {}, enabled = false)
        UnaElevatedIconButton(
          icon = UnaTheme.icons.x24.check,
          onClick = {},
          enabled = false,
          buttonSize = UnaButtonSize.SMALL
        )
      }
    }
  }

  /**
   * Returns the stored icon-button block; repeated calls return the same lambda.
   */
  fun `getLambda$_1926633070$taltavel_una_ui_components_personalDeviceTsxDebug`(): @Composable () -> Unit = `_lambda$_1926633070`

  /**
   * Returns the stored text-button block; repeated calls return the same lambda.
   */
  fun `getLambda$_266374023$taltavel_una_ui_components_personalDeviceTsxDebug`(): @Composable () -> Unit = `_lambda$_266374023`
}
