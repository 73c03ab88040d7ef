/*
 * Builds sample screens that show the flat button in many variants: with and without icons, with a
 * border, disabled, and with negative or attention colors. Every button uses the label "Text" and
 * an empty click handler, so nothing in the file holds state or reacts to input. The object keeps
 * three composable lambdas. The first calls a private extension that writes out each UnaFlatButton
 * call by hand. The other two both call UnaFlatButtonShowcase, which renders UnaFlatLargeButton
 * variants, mostly from nested loops. Every size and color is read from UnaThemeV2.colors and
 * UnaThemeV2.dimens.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Check
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment

/*
 * Composable lambdas of the UnaFlatButton file. The first one lays out
 * rows of UnaFlatButton variants.
 */
object ComposableSingletonsUnaFlatButtonKt {
    /**
     * Created once when the object is initialized and then reused. It only forwards to the
     * extension below, which supplies all the layout.
     */
    internal val `lambda-996985267`: @Composable () -> Unit = { lambdaNeg996985267Content() }

    /**
     * Renders the same showcase as the next value, so both give identical output.
     */
    internal val `lambda-1823060750`: @Composable () -> Unit = { UnaFlatButtonShowcase() }

    /**
     * Same content as `lambda-1823060750`. Changing UnaFlatButtonShowcase changes both values.
     */
    internal val `lambda-1733171262`: @Composable () -> Unit = { UnaFlatButtonShowcase() }
}

/**
 * Declared as an extension on the object, so it can only be called with that object as receiver,
 * which the initializer of `lambda-996985267` supplies implicitly. It stacks ten rows and one
 * Spacer in a Column, and each row holds one to four UnaFlatButton calls. Each row is a variant
 * group, and within a group the icons follow a fixed order: none, leading Check, trailing Plus,
 * then both.
 */
@Composable
private fun ComposableSingletonsUnaFlatButtonKt.lambdaNeg996985267Content() {
    // background comes before padding in the modifier chain, so the backgroundLevel0 fill covers
    // the padded area as well. spacedBy(dp8) puts one dp8 gap between neighbouring children, so
    // eleven children give ten gaps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaThemeV2.colors.backgroundLevel0)
            .padding(
                horizontal = UnaThemeV2.dimens.side,
                vertical = UnaThemeV2.dimens.dp16,
            ),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
    ) {
        // Plain row with default colors and no border. In a full-width row, the four buttons are
        // separated by three dp8 gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            // Only text and onClick are passed, so every other parameter keeps its default.
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
            )
        }
        // The row takes half the column's content width, and weight(1f) on its only child hands
        // that child all the remaining space. For example, a 360dp content width gives a 180dp row
        // and a 180dp button, which shows the button stretched beyond its natural width.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                modifier = Modifier.weight(1f),
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
            )
        }
        // Same four icon combinations as the first row, with only borderWidth =
        // UnaFlatButtonBorderWidth added and the colors left at their defaults.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                borderWidth = UnaFlatButtonBorderWidth,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                borderWidth = UnaFlatButtonBorderWidth,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
            )
        }
        // Passes exactly the same arguments as the first row, so it renders the same four buttons
        // again.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
            )
        }
        // enabled = false on every button; the empty onClick is still required by the call.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            // Shows the default disabled look, because no colors are overridden here.
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                trailingIcon = UnaIcons.x24.Plus,
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
            )
        }
        // The Spacer has no size, but spacedBy still adds dp8 on each side of it. The gap between
        // the disabled row and the next row is therefore two dp8 steps, for example 8 + 0 + 8 = 16
        // if dp8 is 8dp, instead of one.
        Spacer(modifier = Modifier)
        // Negative group. copy replaces containerColor and disabledContainerColor with negative,
        // and the other fields keep the values returned by unaFlatButtonColors(). Because both
        // container colors are equal, enabled and disabled buttons would share the same fill.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            // A fresh colors value is built for each button on every composition. Nothing is
            // shared between calls.
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                ),
            )
        }
        // Negative counterpart of the half-width row above: one weighted button with both icons
        // fills the whole half-width row.
        Row(
            modifier = Modifier.fillMaxWidth(0.5f),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                modifier = Modifier.weight(1f),
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                ),
            )
        }
        // Bordered negative group. It passes both borderWidth and borderColor = negativeBorder on
        // top of the two negative container colors.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            // borderColor is only set in this group; the earlier bordered row at 83 uses the
            // default border color.
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                borderWidth = UnaFlatButtonBorderWidth,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.negative,
                    containerColor = UnaThemeV2.colors.negative,
                    borderColor = UnaThemeV2.colors.negativeBorder,
                ),
            )
        }
        // Attention group, built the same way as the negative row at 167 but with attention for
        // both container colors.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
        }
        // Disabled attention group. Since disabledContainerColor equals containerColor, these
        // buttons differ from row 273 only in what enabled = false changes apart from the
        // container.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            // Same colors copy as in the row above, with only enabled = false added.
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
            UnaFlatButton(
                text = AnnotatedString("Text"),
                onClick = {},
                enabled = false,
                leadingIcon = UnaIcons.x24.Check,
                trailingIcon = UnaIcons.x24.Plus,
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    disabledContainerColor = UnaThemeV2.colors.attention,
                    containerColor = UnaThemeV2.colors.attention,
                ),
            )
        }
    }
}

// Showcase content of the flat button variants.
@Composable
fun UnaFlatButtonShowcase() {
  // width(IntrinsicSize.Min) makes the column as wide as the minimum intrinsic width of its
  // children, not as wide as the parent. The fillMaxWidth rows then fill that measured width, and
  // the fillMaxWidth(0.5f) rows get half of it. Alignment.Start keeps any narrower child at the
  // left edge.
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
      // The outer loop picks the trailing icon and the inner loop the leading one, so the leading
      // icon changes fastest. The four calls come out as (none, none), (Check, none), (none,
      // Plus), (Check, Plus). That is the same order as the hand-written rows in the first lambda.
      for (right in listOf(
        null,
        UnaIcons.x24.Plus,
      )) {
        // A null entry passes null for that icon slot, which is how the icon-less variants are
        // produced.
        for (left in listOf(
          null,
          UnaIcons.x24.Check,
        )) {
          // verticalAlignment = Top on the row aligns buttons of different heights along their top
          // edges.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            leadingIcon = left,
            trailingIcon = right,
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
      // The weighted button takes the whole half-width row, because it is the row's only weighted
      // child.
      UnaFlatLargeButton(
        modifier = Modifier.weight(1f),
        text = AnnotatedString("Text"),
        onClick = {},
        leadingIcon = UnaIcons.x24.Check,
        trailingIcon = UnaIcons.x24.Plus,
      )
    }

    // 2. С обводкой
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // Bordered variant: the same nested loops, with UnaFlatButtonBorderWidth passed to every
      // button and the colors left at their defaults.
      for (right in listOf(
        null,
        UnaIcons.x24.Plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.Check,
        )) {
          // The border width is fixed for all four buttons. Only the icons change between
          // iterations.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            leadingIcon = left,
            trailingIcon = right,
            borderWidth = UnaFlatButtonBorderWidth,
          )
        }
      }
    }

    // This row uses the same loops and arguments as the first looped row, with no border and
    // default colors, so it renders the same four buttons again.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      // Same loop order as above, giving the same four icon combinations.
      for (right in listOf(
        null,
        UnaIcons.x24.Plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.Check,
        )) {
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            leadingIcon = left,
            trailingIcon = right,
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
      // Each of the four icon combinations is rendered with enabled = false and default colors.
      for (right in listOf(
        null,
        UnaIcons.x24.Plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.Check,
        )) {
          // enabled is passed before the icons, but named arguments make the order irrelevant.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            enabled = false,
            leadingIcon = left,
            trailingIcon = right,
          )
        }
      }
    }

    // 5. Negative without border
    Spacer(Modifier)
    // The zero-size Spacer just before this row doubles the gap above it to two dp8 steps. Unlike
    // the first lambda, the negative colors here override containerColor, contentColor and
    // disabledContentColor, and leave disabledContainerColor at its default.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
      verticalAlignment = Alignment.Top,
    ) {
      for (right in listOf(
        null,
        UnaIcons.x24.Plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.Check,
        )) {
          // The colors copy is rebuilt inside the loop, so each of the four buttons gets its own
          // equal value.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            leadingIcon = left,
            trailingIcon = right,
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
      // Weighted negative button: the half-width row is filled by its single weighted child, with
      // both icons and the same three negative overrides.
      UnaFlatLargeButton(
        modifier = Modifier.weight(1f),
        text = AnnotatedString("Text"),
        onClick = {},
        leadingIcon = UnaIcons.x24.Check,
        trailingIcon = UnaIcons.x24.Plus,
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
      // Bordered negative group. It adds borderColor = negativeBorder to the three negative
      // overrides, and borderWidth comes from UnaFlatButtonBorderWidth.
      for (right in listOf(
        null,
        UnaIcons.x24.Plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.Check,
        )) {
          // Four color fields are replaced here, and all other fields come from
          // unaFlatButtonColors().
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            leadingIcon = left,
            trailingIcon = right,
            borderWidth = UnaFlatButtonBorderWidth,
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
      // Attention group built with the same loops, overriding the same three color fields as the
      // negative group but with attention.
      for (right in listOf(
        null,
        UnaIcons.x24.Plus,
      )) {
        for (left in listOf(
          null,
          UnaIcons.x24.Check,
        )) {
          // No border and enabled by default, so this shows the attention colors in the enabled
          // state only.
          UnaFlatLargeButton(
            text = AnnotatedString("Text"),
            onClick = {},
            leadingIcon = left,
            trailingIcon = right,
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
      // Written as four explicit calls instead of loops, in the same icon order the loops produce:
      // none, leading Check, trailing Plus, then both. All are disabled with the attention
      // overrides.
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
      // Leading Check only, disabled, with the attention colors.
      UnaFlatLargeButton(
        text = AnnotatedString("Text"),
        onClick = {},
        enabled = false,
        leadingIcon = UnaIcons.x24.Check,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.attention,
          contentColor = UnaThemeV2.colors.attention,
          disabledContentColor = UnaThemeV2.colors.attention,
        ),
      )
      // Trailing Plus only, disabled, with the attention colors.
      UnaFlatLargeButton(
        text = AnnotatedString("Text"),
        onClick = {},
        enabled = false,
        trailingIcon = UnaIcons.x24.Plus,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.attention,
          contentColor = UnaThemeV2.colors.attention,
          disabledContentColor = UnaThemeV2.colors.attention,
        ),
      )
      // Both icons, disabled. This is the last button of the showcase column.
      UnaFlatLargeButton(
        text = AnnotatedString("Text"),
        onClick = {},
        enabled = false,
        leadingIcon = UnaIcons.x24.Check,
        trailingIcon = UnaIcons.x24.Plus,
        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
          containerColor = UnaThemeV2.colors.attention,
          contentColor = UnaThemeV2.colors.attention,
          disabledContentColor = UnaThemeV2.colors.attention,
        ),
      )
    }
  }
}
