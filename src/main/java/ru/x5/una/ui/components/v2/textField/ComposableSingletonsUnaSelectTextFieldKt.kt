/*
 * Builds a sample layout of UnaSelectTextField variants along with the icon lambdas placed in
 * their slots. The outer lambda puts a row of two weighted fields above three full-width ones, and
 * each field's slot parameters point at RowScope icon lambdas held as fields of this same object.
 * Every onClick is empty, so nothing changes on tap. The variants differ in text, errorText, width
 * and which slots are filled. The slot lambdas draw 24-size icons: a downward chevron for trailing
 * slots, a plus for leading, and a check for before- and after-text.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Check
import ru.x5.una.ui.icons.x24.Chevron1Down
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal object ComposableSingletonsUnaSelectTextFieldKt {
  /**
   * The column sits on the surface color with dp16 vertical and side horizontal padding, and
   * stacks its children with dp8 gaps.
   */
  internal val `lambda-344235688`: @Composable () -> Unit = {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(UnaThemeV2.colors.surface)
          .padding(
            vertical = UnaThemeV2.dimens.dp16,
            horizontal = UnaThemeV2.dimens.side
          ),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
      ) {
        // Both children use weight(1f), so they split equally whatever width is left after the dp8
        // gap.
        Row(
          modifier = Modifier
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8)
        ) {
          // Null text puts this variant in the unset state, next to its label and placeholder.
          UnaSelectTextField(
            label = AnnotatedString(text = "Select label"),
            placeholder = AnnotatedString(text = "Placeholder"),
            onClick = {
              
            },
            text = null,
            modifier = Modifier
              .weight(1f),
            trailingContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-1634943063`
          )
          // This matches the previous field except that text is set to a value.
          UnaSelectTextField(
            label = AnnotatedString(text = "Select label"),
            placeholder = AnnotatedString(text = "Placeholder"),
            onClick = {
              
            },
            text = "Text",
            modifier = Modifier
              .weight(1f),
            trailingContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-968450894`
          )
        }
        // This is the only variant that fills the leading, before-text and after-text slots together
        // with the trailing one.
        UnaSelectTextField(
          label = AnnotatedString(text = "Select label"),
          placeholder = AnnotatedString(text = "Placeholder"),
          onClick = {
            
          },
          text = "Text",
          modifier = Modifier
            .fillMaxWidth(),
          leadingContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-1054316981`,
          trailingContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-1609347149`,
          beforeTextContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-206140340`,
          afterTextContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-2021627829`
        )
        // This is the one variant here that passes errorText, and it pairs the error with null
        // text.
        UnaSelectTextField(
          label = AnnotatedString(text = "Select label"),
          placeholder = AnnotatedString(text = "Placeholder"),
          onClick = {
            
          },
          text = null,
          errorText = AnnotatedString(text = "Error"),
          modifier = Modifier
            .fillMaxWidth(),
          trailingContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-1108444438`
        )
        // This is the full-width counterpart of the filled half-width field, with only a trailing
        // chevron.
        UnaSelectTextField(
          label = AnnotatedString(text = "Select label"),
          placeholder = AnnotatedString(text = "Placeholder"),
          onClick = {
            
          },
          text = "Text",
          modifier = Modifier
            .fillMaxWidth(),
          trailingContent = ComposableSingletonsUnaSelectTextFieldKt.`lambda-55136747`
        )
      }
    }

  /**
   * This is the trailing chevron for the null-text half-width field; lambda-968450894,
   * lambda-1609347149, lambda-1108444438 and lambda-55136747 draw the same icon as separate
   * fields.
   */
  internal val `lambda-1634943063`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Chevron1Down.Icon()
    }

  internal val `lambda-968450894`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Chevron1Down.Icon()
    }

  /**
   * This plus icon fills the leading slot of the fully slotted field.
   */
  internal val `lambda-1054316981`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Plus.Icon()
    }

  internal val `lambda-1609347149`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Chevron1Down.Icon()
    }

  /**
   * This check icon goes before the text; the next field draws the same glyph for the after-text
   * slot.
   */
  internal val `lambda-206140340`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Check.Icon()
    }

  internal val `lambda-2021627829`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Check.Icon()
    }

  /**
   * This chevron is the trailing icon for the error variant.
   */
  internal val `lambda-1108444438`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Chevron1Down.Icon()
    }

  /**
   * This chevron is the trailing icon for the last full-width field.
   */
  internal val `lambda-55136747`: @Composable RowScope.() -> Unit = {
      UnaIcons.x24.Chevron1Down.Icon()
    }
}
