/*
 * Lays out a list of chat choice chips in a right-aligned flow capped at 300 dp. Until the user
 * taps a "+N" chip, the flow is collapsed to at most two rows plus that counter.
 * ChipLogoButtonContainer measures each chip's width with a text measurer, layoutTwoRows fills two
 * rows greedily in order, and makeRoomForPlus drops trailing second-row chips so the counter fits
 * beside them. The measured budget and the FlowRow width cap use the same maxWidth, so the
 * precomputed rows are meant to match the rendered wrap. Tapping the counter sets local expanded
 * state, after which every choice is shown and nothing is measured.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.aura.support.features.aichat.presentation.model.ChipLogoButtonData
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ChipLogoButtonContainer(
  choices: List<ChipLogoButtonData>,
  modifier: Modifier = Modifier,
) {
  // Held only by remember, so the collapsed view comes back whenever this composable leaves and
  // re-enters composition; nothing here sets it back to false.
  var expanded by remember { mutableStateOf(false) }
  val textMeasurer = rememberTextMeasurer()
  val density = LocalDensity.current

  // One budget serves both the row measurement and the FlowRow width cap; converting it to pixels
  // through the current density puts it in the same units as the text measurer's results.
  val maxWidth = 300.dp
  val maxWidthPx = with(density) { maxWidth.toPx() }
  val horizontalSpacing = 4.dp
  val horizontalSpacingPx = with(density) { horizontalSpacing.toPx() }

  val iconSize = HaloTheme.spacings.m8
  val chipHeight = 36.dp
  val chipLeftRightPaddings = HaloTheme.spacings.m6
  val chipTextStartPadding = HaloTheme.spacings.m8
  val parentContent = "ChipLogoButtonContainer"

  // When expanded, or when there are no choices, measuring is skipped and everything is shown with
  // nothing hidden.
  val (visibleChoices, hiddenCount) =
    if (expanded || choices.isEmpty()) {
      choices to 0
    } else {
      val chipWidths = choices.map { item ->
        chipWidthPx(
          textMeasurer = textMeasurer,
          density = density,
          chipLeftRightPaddings = chipLeftRightPaddings,
          iconSize = iconSize,
          chipTextStartPadding = chipTextStartPadding,
          data = item,
        )
      }
      val (row1Indices, row2Indices) = layoutTwoRows(
        chipWidths = chipWidths,
        maxWidthPx = maxWidthPx,
        horizontalSpacingPx = horizontalSpacingPx,
      )
      val totalChoices = choices.size
      // Example at density 1 with widths 120, 150, 100, 90, 80 and 60 px and 4 px spacing: row 1
      // takes chips 0 and 1 (274 px) and row 2 takes chips 2, 3 and 4 (278 px). Chip 5 would make
      // row 2 342 px, so the scan stops and one chip is hidden.
      var hiddenCount = totalChoices - (row1Indices.size + row2Indices.size)

      if (hiddenCount > 0) {
        val plusChipPx = plusChipWidthPx(
          textMeasurer = textMeasurer,
          density = density,
          chipLeftRightPaddings = chipLeftRightPaddings,
          hiddenCount = hiddenCount,
        )
        // Continuing the example with a 40 px counter: 278 + 4 + 40 = 322 exceeds 300, so chip 4
        // is dropped, leaving 238 px and two hidden chips. Row 1 is never shortened, and the
        // counter width passed in is measured with the count from before trimming.
        makeRoomForPlus(
          row2Indices = row2Indices,
          chipWidths = chipWidths,
          maxWidthPx = maxWidthPx,
          horizontalSpacingPx = horizontalSpacingPx,
          plusChipWidthPx = plusChipPx,
        )
        // Recounted because makeRoomForPlus removed chips from row2Indices in place.
        hiddenCount = totalChoices - (row1Indices.size + row2Indices.size)
      }

      // Once a chip goes to row 2, no later chip returns to row 1. Sorting keeps the original
      // order.
      val allVisibleIndices = (row1Indices + row2Indices).sorted()
      val visibleChoices = allVisibleIndices.map { choices[it] }
      visibleChoices to hiddenCount
    }

  FlowRow(
    modifier = modifier
      .fillMaxWidth()
      .widthIn(max = maxWidth)
      .wrapContentHeight(),
    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.End),
    verticalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    visibleChoices.forEach { item ->
      ChipLogoButton(
        modifier = Modifier.testTag(
          parentContentName = parentContent,
          currentContentType = "ChipLogoButton",
          comment1 = item.text,
        ),
        data = item,
      )
    }
    // The counter is placed last in the flow; tapping it flips expanded, which recomposes with
    // every choice and no counter.
    if (!expanded && hiddenCount > 0) {
      Surface(
        modifier = Modifier.height(chipHeight),
        onClick = { expanded = true },
        shape = RoundedCornerShape(HaloTheme.spacings.m8),
        color = HaloTheme.colors.ext.color5Low,
        contentColor = HaloTheme.colors.ext.color5High,
      ) {
        Row(
          modifier = Modifier.padding(
            start = chipLeftRightPaddings,
            end = chipLeftRightPaddings,
          ),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            modifier = Modifier.testTag(
              parentContentName = parentContent,
              currentContentType = "Text",
              comment1 = "HiddenCount",
            ),
            text = "+$hiddenCount",
            style = HaloTheme.typography.labelLarge,
            color = HaloTheme.colors.ext.color5High,
          )
        }
      }
    }
  }
}

/**
 * Returns the expected pixel width of one chip: its label width in labelLarge plus both side
 * paddings, the icon slot and the gap before the text. It is composable because it reads the theme
 * typography.
 */
@Composable
private fun chipWidthPx(
  textMeasurer: TextMeasurer,
  density: Density,
  chipLeftRightPaddings: Dp,
  iconSize: Dp,
  chipTextStartPadding: Dp,
  data: ChipLogoButtonData,
): Float {
  // НЕ УДАЛЯТЬ ЛОГИКУ!!!
  // Измеряем ТОЛЬКО текстовую часть чипа (текст + слева/справа padding + icon slot + gap)
  val textWidth = textMeasurer.measure(
    text = AnnotatedString(data.text),
    style = HaloTheme.typography.labelLarge,
  ).size.width

  // m6 + slot for icon(fixed size) + m8 + m6
  val paddingsAndGapsPx = with(density) {
    (
      chipLeftRightPaddings +
        // icon slot
        iconSize +
        // space m8
        chipTextStartPadding +
        chipLeftRightPaddings
      ).toPx()
  }
  return textWidth + paddingsAndGapsPx
}

/**
 * Measures the "+N" counter chip the same way but without the icon slot or text gap, matching the
 * counter's Row, which has side padding only.
 */
@Composable
private fun plusChipWidthPx(
  textMeasurer: TextMeasurer,
  density: Density,
  chipLeftRightPaddings: Dp,
  hiddenCount: Int,
): Float {
  val textWidth = textMeasurer.measure(
    text = AnnotatedString("+$hiddenCount"),
    style = HaloTheme.typography.labelLarge,
  ).size.width

  // In chip: left/right padding only (no icon slot)
  val paddingsPx = with(density) { (chipLeftRightPaddings + chipLeftRightPaddings).toPx() }
  return textWidth + paddingsPx
}

/**
 * Width of a row is the sum of its chips plus one spacing between each neighbouring pair, and an
 * empty row is 0. Summing in Double limits rounding drift over many chips.
 */
private fun rowWidthPx(indices: List<Int>, chipWidths: List<Float>, spacingPx: Float): Float {
  if (indices.isEmpty()) return 0f
  val sum = indices.sumOf { chipWidths[it].toDouble() }.toFloat()
  val gaps = (indices.size - 1) * spacingPx
  return sum + gaps
}

/**
 * Assigns chip indices greedily in order: a chip joins row 1 while it fits and row 2 is still
 * empty, and otherwise joins row 2 if it fits there. The first chip that fits in neither ends the
 * scan, so every later chip is hidden even if it is smaller. A chip wider than the budget never
 * fits even an empty row, so a too-wide first chip leaves both rows empty and hides all choices.
 * Mutable lists are returned so makeRoomForPlus can trim row 2.
 */
private fun layoutTwoRows(
  chipWidths: List<Float>,
  maxWidthPx: Float,
  horizontalSpacingPx: Float,
): Pair<MutableList<Int>, MutableList<Int>> {
  val row1 = mutableListOf<Int>()
  val row2 = mutableListOf<Int>()

  for (i in chipWidths.indices) {
    // Try row1
    val row1Width = rowWidthPx(row1, chipWidths, horizontalSpacingPx)
    val canFitInRow1 = if (row1.isEmpty()) {
      chipWidths[i] <= maxWidthPx
    } else {
      row1Width + horizontalSpacingPx + chipWidths[i] <= maxWidthPx
    }

    // The row2.isEmpty() check preserves order: once any chip lands in row 2, a later narrower
    // chip cannot jump back to row 1.
    if (canFitInRow1 && row2.isEmpty()) {
      row1.add(i)
      continue
    }

    // Try row2
    val row2Width = rowWidthPx(row2, chipWidths, horizontalSpacingPx)
    val canFitInRow2 = if (row2.isEmpty()) {
      chipWidths[i] <= maxWidthPx
    } else {
      row2Width + horizontalSpacingPx + chipWidths[i] <= maxWidthPx
    }

    if (canFitInRow2) {
      row2.add(i)
    } else {
      break // No room for more
    }
  }

  return row1 to row2
}

/**
 * Removes the last row 2 chip until row 2, one spacing and the counter fit within the budget. When
 * row 2 is or becomes empty the loop stops regardless, and the counter then occupies row 2 on its
 * own.
 */
private fun makeRoomForPlus(
  row2Indices: MutableList<Int>,
  chipWidths: List<Float>,
  maxWidthPx: Float,
  horizontalSpacingPx: Float,
  plusChipWidthPx: Float,
) {
  while (true) {
    val row2WidthWithPlus = rowWidthPx(row2Indices, chipWidths, horizontalSpacingPx) +
      (if (row2Indices.isEmpty()) 0f else horizontalSpacingPx) +
      plusChipWidthPx
    if (row2WidthWithPlus <= maxWidthPx || row2Indices.isEmpty()) break
    row2Indices.removeAt(row2Indices.lastIndex)
  }
}

/**
 * Draws one 36 dp rounded chip with its label centred and a background chosen from the data's
 * style. A tap forwards the label and payload to the data's callback.
 */
@Composable
internal fun ChipLogoButton(
  data: ChipLogoButtonData,
  modifier: Modifier = Modifier,
) {
  val containerColor = when (data.style) {
    ChipLogoButtonStyle.Violet -> HaloTheme.colors.ext.color5Low
    ChipLogoButtonStyle.White -> HaloTheme.colors.ext.color5Lowest
  }

  Box(
    modifier = modifier
      .height(36.dp)
      .background(containerColor, RoundedCornerShape(HaloTheme.spacings.m8))
      .clickable { data.onClick(data.text, data.payload) },
  ) {
    Text(
      modifier = Modifier
        .align(Alignment.Center)
        .padding(horizontal = HaloTheme.spacings.m6),
      text = data.text,
      style = HaloTheme.typography.labelLarge,
      color = HaloTheme.colors.ext.color5High,
    )
  }
}

/**
 * Previews the container with two white chips, aligned to the bottom end of a full-width box.
 */
@DebugPreview
@Composable
private fun PreviewChipLogoButtonWhite() {
  HaloTheme {
    Column {
      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomEnd) {
        ChipLogoButtonContainer(
          choices = listOf(
            ChipLogoButtonData(
              style = ChipLogoButtonStyle.White,
              text = "Text1",
              payload = "",
              icon = HaloIcons.X24.HaloTemplateIcon,
              onClick = { _, _ -> },
            ),
            ChipLogoButtonData(
              style = ChipLogoButtonStyle.White,
              text = "Text2",
              payload = "",
              icon = HaloIcons.X24.HaloTemplateIcon,
              onClick = { _, _ -> },
            ),
          ),
        )
      }
    }
  }
}

/**
 * Same preview with the violet style, which maps to the color5Low background.
 */
@DebugPreview
@Composable
private fun PreviewChipLogoButtonViolet() {
  HaloTheme {
    Column {
      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomEnd) {
        ChipLogoButtonContainer(
          choices = listOf(
            ChipLogoButtonData(
              style = ChipLogoButtonStyle.Violet,
              text = "Text1",
              payload = "",
              icon = HaloIcons.X24.HaloTemplateIcon,
              onClick = { _, _ -> },
            ),
            ChipLogoButtonData(
              style = ChipLogoButtonStyle.Violet,
              text = "Text2",
              payload = "",
              icon = HaloIcons.X24.HaloTemplateIcon,
              onClick = { _, _ -> },
            ),
          ),
        )
      }
    }
  }
}
