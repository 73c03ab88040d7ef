/*
 * Builds a preview column of UnaFlatLargeButton variants in several colour, border and enabled
 * configurations, with no state of its own. Most rows come from two nested loops over an optional
 * right icon and an optional left icon, giving four buttons per row. Custom colours are made by
 * copying the set from UnaFlatButtonDefaults.unaFlatButtonColors() and overriding a few fields.
 * Two half-width rows hold a single weighted button each. Every onClick is an empty lambda, so
 * nothing here reacts to taps.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.check
import ru.x5.una.ui.icons.x24.plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Showcase content of the flat button variants.
@Composable
fun UnaFlatButtonShowcase() {
  // IntrinsicSize.Min sizes the column to the minimum intrinsic width of its widest child. The
  // fillMaxWidth rows then span that width rather than the whole screen, and the
  // fillMaxWidth(0.5f) rows get half of it. Background comes before padding in the chain, so the
  // colour also covers the padded area. spacedBy puts dp8 between every pair of children, Spacer
  // included.
  Column(
    modifier = Modifier
      .width(IntrinsicSize.Min)
      .background(UnaThemeV2.colors.backgroundLevel0)
      .padding(
        horizontal = UnaThemeV2.dimens.side,
        vertical = UnaThemeV2.dimens.dp16,
      ),
    verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
    horizontalAlignment = Alignment.Start
  ) {
    // 1. Без обводки
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // The outer loop picks the right icon and the inner loop the left one, so left changes
      // fastest. Each row reads: no icons, check only, plus only, then both. Extending either list
      // multiplies the row length, so two entries each give 2 × 2 = 4 buttons.
      for (right in listOf(
        null,
        UnaIcons.x24.plus,
      )) {
        // null is passed straight through as the left argument, giving the variant without a left
        // icon.
        for (left in listOf(
          null,
          UnaIcons.x24.check,
        )) {
          // Default colours and no borderStroke, so this row shows the base style.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            left = left,
            right = right,
          )
        }
      }
    }

    // 1.a. weight(1f)
    Row(
      modifier = Modifier.fillMaxWidth(0.5f),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // weight(1f) is legal only inside a RowScope. As the only child, the button takes all of the
      // half-width row. For example, a 300dp column gives a 150dp row and a 150dp button.
      UnaFlatLargeButton(
        modifier = Modifier.weight(1f),
        text = AnnotatedString("Text"),
        onClick = {},
        left = UnaIcons.x24.check,
        right = UnaIcons.x24.plus,
      )
    }

    // 2. С обводкой
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // Same loop order as the first row, so the bordered buttons line up column by column with
      // the plain ones above.
      for (right in listOf(
        null,
        UnaIcons.x24.plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.check,
        )) {
          // Only the border width changes here; borderColor stays at the default.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            left = left,
            right = right,
            borderStroke = unaFlatButtonBorderWidth,
          )
        }
      }
    }

    // Renders the same four icon combinations with default arguments.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      for (right in listOf(
        null,
        UnaIcons.x24.plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.check,
        )) {
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            left = left,
            right = right,
          )
        }
      }
    }

    // 4. Disabled without border
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // Same icon matrix, now used to show the disabled state.
      for (right in listOf(
        null,
        UnaIcons.x24.plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.check,
        )) {
          // enabled = false with default colours, so the look comes from the default set's
          // disabled fields.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            enabled = false,
            left = left,
            right = right,
          )
        }
      }
    }

    // 5. Negative without border
    Spacer(Modifier)
    // The Spacer has zero size but still counts as a child for spacedBy. The gap before this row
    // is therefore two dp8 steps instead of one, which separates the negative variants visually.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      for (right in listOf(
        null,
        UnaIcons.x24.plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.check,
        )) {
          // copy keeps every default field except the three overridden ones. Because this runs
          // inside the loop, the defaults are fetched and copied once per button.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            left = left,
            right = right,
            colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
              containerColor = UnaThemeV2.colors.negative,
              contentColor = UnaThemeV2.colors.negative,
              disabledContentColor = UnaThemeV2.colors.negative,
            ),
          )
        }
      }
    }

    // 5a. Negative weight(1f)
    Row(
      modifier = Modifier.fillMaxWidth(0.5f),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // Same layout as the half-width row above, but with the negative colour override.
      UnaFlatLargeButton(
        modifier = Modifier.weight(1f),
        text = AnnotatedString("Text"),
        onClick = {},
        left = UnaIcons.x24.check,
        right = UnaIcons.x24.plus,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.negative,
          contentColor = UnaThemeV2.colors.negative,
          disabledContentColor = UnaThemeV2.colors.negative,
        ),
      )
    }

    // 6. Negative with border
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // Negative colours combined with a border, in the same left-fastest icon order.
      for (right in listOf(
        null,
        UnaIcons.x24.plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.check,
        )) {
          // Unlike the borderless negative row, this one also overrides borderColor to
          // negativeBorder, so the stroke set by borderStroke uses the negative palette.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            left = left,
            right = right,
            borderStroke = unaFlatButtonBorderWidth,
            colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
              borderColor = UnaThemeV2.colors.negativeBorder,
              containerColor = UnaThemeV2.colors.negative,
              contentColor = UnaThemeV2.colors.negative,
              disabledContentColor = UnaThemeV2.colors.negative,
            ),
          )
        }
      }
    }

    // 7. Warning without border
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // Attention-coloured variants, borderless, in the same four-icon order.
      for (right in listOf(
        null,
        UnaIcons.x24.plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.check,
        )) {
          // The same three colour fields as the negative rows are overridden, here with attention.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            left = left,
            right = right,
            colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
              containerColor = UnaThemeV2.colors.attention,
              contentColor = UnaThemeV2.colors.attention,
              disabledContentColor = UnaThemeV2.colors.attention,
            ),
          )
        }
      }
    }

    // 8. Warning disabled
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // These four disabled attention buttons are written out by hand, without loops. They still
      // follow the loop order: no icons, left only, right only, both. The omitted icon arguments
      // take the button's own defaults.
      UnaFlatLargeButton(
        text = AnnotatedString("Text"),
        onClick = {},
        enabled = false,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.attention,
          contentColor = UnaThemeV2.colors.attention,
          disabledContentColor = UnaThemeV2.colors.attention,
        ),
      )
      // Left icon only.
      UnaFlatLargeButton(
        text = AnnotatedString("Text"),
        onClick = {},
        enabled = false,
        left = UnaIcons.x24.check,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.attention,
          contentColor = UnaThemeV2.colors.attention,
          disabledContentColor = UnaThemeV2.colors.attention,
        ),
      )
      // Right icon only; left is left to the button's default.
      UnaFlatLargeButton(
        text = AnnotatedString("Text"),
        onClick = {},
        enabled = false,
        right = UnaIcons.x24.plus,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.attention,
          contentColor = UnaThemeV2.colors.attention,
          disabledContentColor = UnaThemeV2.colors.attention,
        ),
      )
      // Both icons, completing the four combinations of the other rows.
      UnaFlatLargeButton(
        text = AnnotatedString("Text"),
        onClick = {},
        enabled = false,
        left = UnaIcons.x24.check,
        right = UnaIcons.x24.plus,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.attention,
          contentColor = UnaThemeV2.colors.attention,
          disabledContentColor = UnaThemeV2.colors.attention,
        ),
      )
    }
  }
}
