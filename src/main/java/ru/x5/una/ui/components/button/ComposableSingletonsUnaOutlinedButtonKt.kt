/*
 * Builds two fixed preview layouts that show the outlined button components across the three
 * button sizes and in enabled and disabled states, each drawn on the theme's surface color with
 * 8dp spacing. The first layout shows only icon buttons. The second shows text buttons, some with
 * an icon and a badge. Every click handler is an empty lambda, so tapping a button changes
 * nothing. Both layouts read colors and icons from UnaTheme, so they must be composed inside that
 * theme's scope.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * The two lambdas are vals of a singleton object, so each is created once when the object
 * initializes and the same instance is shared by every caller.
 */
object ComposableSingletonsUnaOutlinedButtonKt {
  /**
   * The number in the field name is the same one passed as this lambda's key, so renaming one
   * without the other breaks that match. The layout is a Row of two columns: enabled buttons on
   * the left, disabled on the right.
   */
  internal val `lambda$_259330926`: @Composable () -> Unit = composableLambdaInstance(-259330926, false) @Composable {

      // background comes before padding in the chain, so the surface color also fills the 8dp
      // padding instead of stopping at the content edge.
      Row(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          modifier = Modifier
              .background(UnaTheme.colors.surface)
              .padding(8.dp),
      ) {

          // Enabled column, top to bottom: LARGE, the function's default size, then SMALL. Each
          // row of the grid therefore pairs one size in its enabled and disabled states.
          Column(
              verticalArrangement = Arrangement.spacedBy(8.dp),
              horizontalAlignment = Alignment.CenterHorizontally,
          ) {

              UnaOutlinedIconButton(
                  icon = UnaTheme.icons.x24.check,
                  buttonSize = UnaButtonSize.LARGE,
                  onClick = {},
              )

              // buttonSize is left out, so this button takes whatever default
              // UnaOutlinedIconButton declares, which need not be one of the two explicit sizes.
              UnaOutlinedIconButton(
                  icon = UnaTheme.icons.x24.check,
                  onClick = {},
              )

              UnaOutlinedIconButton(
                  icon = UnaTheme.icons.x24.check,
                  buttonSize = UnaButtonSize.SMALL,
                  onClick = {},
              )
          }

          // Same three sizes in the same order as the left column, with enabled = false on each,
          // so the rows line up size for size.
          Column(
              verticalArrangement = Arrangement.spacedBy(8.dp),
              horizontalAlignment = Alignment.CenterHorizontally,
          ) {

              UnaOutlinedIconButton(
                  icon = UnaTheme.icons.x24.check,
                  buttonSize = UnaButtonSize.LARGE,
                  onClick = {},
                  enabled = false,
              )

              UnaOutlinedIconButton(
                  icon = UnaTheme.icons.x24.check,
                  onClick = {},
                  enabled = false,
              )

              UnaOutlinedIconButton(
                  icon = UnaTheme.icons.x24.check,
                  buttonSize = UnaButtonSize.SMALL,
                  onClick = {},
                  enabled = false,
              )
          }
      }
  } as @Composable () -> Unit

  /**
   * Text buttons are laid out in a full-width Column holding two Rows. Icons here come from the
   * x16 set, while the icon-only buttons above use x24.
   */
  internal val `lambda$_1365535879`: @Composable () -> Unit = composableLambdaInstance(-1365535879, false) @Composable {

      Column(
          verticalArrangement = Arrangement.spacedBy(8.dp),
          modifier = Modifier
              .fillMaxWidth()
              .background(UnaTheme.colors.surface)
              .padding(8.dp),
      ) {

          // First row: the columns hold text only, then text with an icon, then text with an icon
          // and a badge. Each column has 4dp horizontal padding, so neighbouring columns sit 8dp
          // apart (4 + 4).
          Row {

              Column(
                  verticalArrangement = Arrangement.spacedBy(8.dp),
                  horizontalAlignment = Alignment.CenterHorizontally,
                  modifier = Modifier.padding(horizontal = 4.dp),
              ) {

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      buttonSize = UnaButtonSize.LARGE,
                      onClick = {},
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      onClick = {},
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      buttonSize = UnaButtonSize.SMALL,
                      onClick = {},
                  )
              }

              Column(
                  verticalArrangement = Arrangement.spacedBy(8.dp),
                  horizontalAlignment = Alignment.CenterHorizontally,
                  modifier = Modifier.padding(horizontal = 4.dp),
              ) {

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      buttonSize = UnaButtonSize.LARGE,
                      onClick = {},
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      onClick = {},
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      buttonSize = UnaButtonSize.SMALL,
                      onClick = {},
                  )
              }

              Column(
                  verticalArrangement = Arrangement.spacedBy(8.dp),
                  horizontalAlignment = Alignment.CenterHorizontally,
                  modifier = Modifier.padding(horizontal = 4.dp),
              ) {

                  // badgeText is a fixed AnnotatedString "1", so every badged button shows the
                  // same single character.
                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      buttonSize = UnaButtonSize.LARGE,
                      onClick = {},
                      badgeText = AnnotatedString("1"),
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      onClick = {},
                      badgeText = AnnotatedString("1"),
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      buttonSize = UnaButtonSize.SMALL,
                      onClick = {},
                      badgeText = AnnotatedString("1"),
                  )
              }
          }

          // Second row: the first column repeats the text-only buttons with enabled = false. The
          // second column keeps the icon and badge, stays enabled and passes fillMaxWidth.
          Row {

              Column(
                  verticalArrangement = Arrangement.spacedBy(8.dp),
                  horizontalAlignment = Alignment.CenterHorizontally,
                  modifier = Modifier.padding(horizontal = 4.dp),
              ) {

                  // As in the first row, the order is LARGE, default size, then SMALL, so the
                  // disabled buttons line up with their enabled counterparts above.
                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      buttonSize = UnaButtonSize.LARGE,
                      onClick = {},
                      enabled = false,
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      onClick = {},
                      enabled = false,
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      buttonSize = UnaButtonSize.SMALL,
                      onClick = {},
                      enabled = false,
                  )
              }

              Column(
                  verticalArrangement = Arrangement.spacedBy(8.dp),
                  horizontalAlignment = Alignment.CenterHorizontally,
                  modifier = Modifier.padding(horizontal = 4.dp),
              ) {

                  // This column is the Row's last child and has no fixed width. fillMaxWidth
                  // therefore stretches each of these buttons over the width the Row has left
                  // after the first column, instead of sizing them to their content.
                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      buttonSize = UnaButtonSize.LARGE,
                      onClick = {},
                      modifier = Modifier.fillMaxWidth(),
                      badgeText = AnnotatedString("1"),
                  )

                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      onClick = {},
                      modifier = Modifier.fillMaxWidth(),
                      badgeText = AnnotatedString("1"),
                  )

                  // The SMALL button also fills that width, so here the sizes differ in height and
                  // inner layout rather than in overall width.
                  UnaOutlinedButton(
                      text = AnnotatedString("Текст"),
                      icon = UnaTheme.icons.x16.check,
                      buttonSize = UnaButtonSize.SMALL,
                      onClick = {},
                      modifier = Modifier.fillMaxWidth(),
                      badgeText = AnnotatedString("1"),
                  )
              }
          }
      }
  } as @Composable () -> Unit
}
