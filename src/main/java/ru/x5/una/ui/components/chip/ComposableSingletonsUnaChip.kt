/*
 * Holds three stored composable lambdas, each drawing a fixed sample grid of Una chips on the
 * level-0 background colour. The first draws a single row of UnaIconChip. The second and third
 * draw stacks of UnaTextChip rows, the third with the multi-choice colour set. Each group of four
 * chips passes no flags, then selected = true, then enabled = false, then both, so one row shows
 * those four combinations side by side. No state is shared between the lambdas, and they can be
 * invoked in any order.
 */
package ru.x5.una.ui.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
 * The property names below contain dollar signs and a minus sign inside backticks, which breaks
 * Kotlin naming conventions; the suppression keeps the inspection quiet for the whole object
 * rather than per property.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletonsUnaChipKt {
  /**
   * The lambda is created once with the object, but its body runs only when something composes it,
   * so the theme colours and icons inside are read at composition time, not at object
   * initialisation.
   */
  internal val `lambda$1263659072` =
    @Composable {
      // Background is applied before padding, so the colour also fills the 8dp inset; swapping the
      // two would leave an 8dp band of whatever lies behind the row.
      Row(
        modifier =
          Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
      ) {
        // The four check-icon chips use the default colours. Their click handlers are empty and
        // selected is a constant, so tapping them changes nothing that this code controls.
        UnaIconChip(icon = UnaTheme.icons.x16.check, onClick = {})
        UnaIconChip(icon = UnaTheme.icons.x16.check, selected = true, onClick = {})
        UnaIconChip(icon = UnaTheme.icons.x16.check, enabled = false, onClick = {})
        UnaIconChip(icon = UnaTheme.icons.x16.check, selected = true, enabled = false, onClick = {})

        // The four cross-icon chips repeat the same flag pattern and differ from the first four
        // only in icon and colour set. Any visual difference between the two halves of the row
        // therefore comes from those two arguments. With eight chips and spacedBy(8.dp), the row
        // has seven gaps, 56dp in total.
        UnaIconChip(icon = UnaTheme.icons.x16.cross, onClick = {}, colors = UnaChipDefaults.unaIconChipMultiChoiceColors())
        UnaIconChip(icon = UnaTheme.icons.x16.cross, selected = true, onClick = {}, colors = UnaChipDefaults.unaIconChipMultiChoiceColors())
        UnaIconChip(icon = UnaTheme.icons.x16.cross, enabled = false, onClick = {}, colors = UnaChipDefaults.unaIconChipMultiChoiceColors())
        UnaIconChip(icon = UnaTheme.icons.x16.cross, selected = true, enabled = false, onClick = {}, colors = UnaChipDefaults.unaIconChipMultiChoiceColors())
      }
    }

  /**
   * Draws text chips with default colours, one row per combination of optional parts: plain,
   * trailing text, selectedActionIcon, and trailing text with selectedActionIcon.
   */
  internal val `lambda$352423369` =
    @Composable {
      // The background sits on the Column and the padding on each Row. Rows therefore share one
      // colour, while each line of chips gets its own 8dp inset, which leaves 16dp between chip
      // lines (8dp below one row plus 8dp above the next).
      Column(
        modifier =
          Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.backgroundLevel0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Top alignment keeps chips of different heights on a common top edge, so rows with and
        // without trailing parts line up the same way.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // Every chip uses the same label, so the rows differ only in flags and optional parts.
          // Four chips with 8dp spacing leave three gaps, 24dp per row.
          UnaTextChip(
            text = AnnotatedString("Текст"),
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selected = true,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            enabled = false,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selected = true,
            enabled = false,
            onClick = {},
          )
        }

        // Adds trailingText "2" to the plain pattern, so any width change against the row above
        // comes from that text alone.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selected = true,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            enabled = false,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selected = true,
            enabled = false,
            onClick = {},
          )
        }

        // Passes selectedActionIcon while selected still varies across the four columns, which
        // puts the icon next to both selected and unselected chips in one row.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // Only selectedActionIcon is added here; trailingText is left out so the icon can be
          // compared alone.
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            selected = true,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            enabled = false,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            selected = true,
            enabled = false,
            onClick = {},
          )
        }

        // Combines trailingText and selectedActionIcon to show both optional parts together under
        // each of the four flag combinations.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // Same arguments as the rows above merged into one call; the four columns still follow
          // the none, selected, disabled, selected-and-disabled order.
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            selected = true,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            enabled = false,
            onClick = {},
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            selected = true,
            enabled = false,
            onClick = {},
          )
        }
      }
    }

  /**
   * Mirrors the previous lambda with unaTextChipMultiChoiceColors on every chip. It drops the
   * selectedActionIcon-plus-trailingText row and adds two rows that pass trailingIcon together
   * with onAction.
   */
  internal val `lambda$-254944714` =
    @Composable {
      // Uses the same column layout as the default-colour grid, so the two grids can be compared
      // row for row.
      Column(
        modifier =
          Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.backgroundLevel0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Each chip calls unaTextChipMultiChoiceColors() separately inside composition instead of
        // sharing one value held outside the lambdas.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // Same four flag combinations as the default grid, differing only in the colours
          // argument.
          UnaTextChip(
            text = AnnotatedString("Текст"),
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selected = true,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selected = true,
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
        }

        // Trailing-text row with multi-choice colours, matching the second row of the default
        // grid.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selected = true,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            selected = true,
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
        }

        // selectedActionIcon row with multi-choice colours, matching the third row of the default
        // grid.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            selected = true,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            selectedActionIcon = UnaTheme.icons.x16.chevronDown,
            selected = true,
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
        }

        // These chips pass both trailingIcon and onAction. Both handlers are empty, so neither
        // onAction nor onClick has any effect.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // crossFilled is the trailing icon throughout this row and the next one, so only the
          // flags and trailing text change between them.
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            selected = true,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            selected = true,
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
        }

        // Combines trailingText with trailingIcon and onAction. This is the grid's last row,
        // holding the most optional arguments per chip.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // Four chips with seven arguments each; only selected and enabled vary across the row.
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            selected = true,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
          UnaTextChip(
            text = AnnotatedString("Текст"),
            trailingText = AnnotatedString("2"),
            trailingIcon = UnaTheme.icons.x16.crossFilled,
            onAction = {},
            selected = true,
            enabled = false,
            onClick = {},
            colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
          )
        }
      }
    }
}
