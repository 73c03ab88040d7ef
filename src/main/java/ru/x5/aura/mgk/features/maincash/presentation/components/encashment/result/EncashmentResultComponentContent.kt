/*
 * Shows the result of a finished encashment as a modal bottom sheet. The screen content reads the
 * component's state and builds one dismiss callback that posts the Dismiss intent. It hands both
 * to the sheet, whose dismiss request and close button share that callback, so closing either way
 * posts the same intent. Inside, one grid shows date, bag number and total sum, and a second grid
 * shows one tile per entry of rkoBalances. Every tile uses the same label-over-value layout, with
 * sums formatted as rubles.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_dialog_change_encashment_close_button
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_result_dialog_bug_number
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_result_dialog_bug_sum
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_result_dialog_date
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_result_dialog_encashment_info_title
import brilerel.features.maincash.presentation.generated.resources.encashment_finish_result_dialog_rko_balance_title

import com.ionspin.kotlin.bignum.decimal.toBigDecimal

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.maincash.presentation.components.extensions.priceInRubText
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Composable
public fun EncashmentResultComponent.Content(modifier: Modifier = Modifier) {
  BaseScreenComponentContent(component = this) {
    // The cast expects uiState to hold this State; a value of any other type would throw here.
    val state: EncashmentResultComponent.State =
      uiState.value as EncashmentResultComponent.State
    // Keying remember on the component keeps the lambda's identity across recompositions, so the
    // sheet and button get a new callback only when the component itself changes.
    val onDismiss: () -> Unit = remember(this@Content) { { this@Content.postIntent(EncashmentResultComponent.Intent.Dismiss) }
    }
    Column(
      modifier = modifier.wrapContentHeight(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      EncashmentResultBottomSheet(state, onDismiss = onDismiss)
    }
  }

}

@Composable
private fun EncashmentResultBottomSheet(
  state: EncashmentResultComponent.State,
  modifier: Modifier = Modifier,
  onDismiss: () -> Unit = {},
) {
  // Skipping the partially expanded state makes the sheet open straight to full height, with no
  // half-open stop.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  HaloModalBottomSheet(
    sheetState = sheetState,
    onDismissRequest = onDismiss,
    modifier = modifier.padding(top = HaloTheme.spacings.m16),
  ) {
    // The sheet's own dismiss request and the close button both receive onDismiss.
    EncashmentResultContent(state, onCloseClick = onDismiss)
  }
}

@Composable
private fun EncashmentResultContent(
  state: EncashmentResultComponent.State,
  onCloseClick: () -> Unit = {},
) {
  // The date, bag number and total all come from state.closed, while the balances come from a
  // separate list in the state.
  val finishDateTime = state.closed.finishDateTime
  val bagNumber = state.closed.bagNumber
  val totalSumInRub = state.closed.totalSumInRub
  val balances = state.rkoBalances
  Column(
    modifier = Modifier.wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The title and the details column both get m8 horizontal padding, and the sheet adds m16 on
    // top.
    Text(
      text = stringResource(Res.string.encashment_finish_result_dialog_encashment_info_title),
      modifier = Modifier
        .wrapContentHeight()
        .padding(horizontal = HaloTheme.spacings.m8),
      style = HaloTheme.typography.titleLarge,
    )
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    Column(
      modifier = Modifier
        .wrapContentHeight()
        .padding(horizontal = HaloTheme.spacings.m8),
      verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
      horizontalAlignment = Alignment.Start,
    ) {
      // With two fixed columns, the three summary tiles fill one row of two and put the sum alone
      // on a second row.
      LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
      ) {
        // The date tile keeps only the date part in dd_MM_yyyy form, or shows an empty string when
        // finishDateTime is null. The sum goes in as a string, which Tile parses back into a
        // number because isRub is set.
        items(
          items = listOf<TileItem>(
            TileItem(
              titleRes = Res.string.encashment_finish_result_dialog_date, value = finishDateTime
                ?.date
                ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
                ?: ""
            ), TileItem(
              titleRes = Res.string.encashment_finish_result_dialog_bug_number, value = bagNumber
            ), TileItem(
              titleRes = Res.string.encashment_finish_result_dialog_bug_sum,
              value = totalSumInRub.toString(),
              isRub = true,
            )
          )
        ) { item ->
          Tile(item)
        }
      }
      Text(
        text = stringResource(Res.string.encashment_finish_result_dialog_rko_balance_title),
        style = HaloTheme.typography.titleMedium,
      )
      LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
      ) {
        // One tile per balance, its name over its sum. An empty list leaves only the section
        // title above an empty grid.
        items(balances) { item -> Tile(TileItem(title = item.name, value = item.value.toString(), isRub = true)) }
      }
    }
    Spacer(Modifier.height(HaloTheme.spacings.m8))
    BottomBar(onCloseClick = onCloseClick)
  }

}

@Composable
private fun Tile(item: TileItem) {
  Column(modifier = Modifier, verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
    // A literal title takes precedence over titleRes, and the label is empty when both are null.
    // Balance tiles supply title, while the summary tiles supply titleRes.
    Text(
      text = item.title ?: item.titleRes?.let { stringResource(it) } ?: "",
      color = HaloTheme.colors.outlineVariant,
      style = HaloTheme.typography.bodyMedium,
    )
    // For rub tiles the string value is parsed with toBigDecimal before formatting. For example, a
    // total of 1500 becomes "1500" and then BigDecimal 1500 for priceInRubText. A value that is
    // not numeric cannot be parsed here.
    Text(
      text = if (item.isRub) priceInRubText(item.value.toBigDecimal()) else item.value,
      color = HaloTheme.colors.onSurface,
      style = HaloTheme.typography.bodyMedium,
    )
  }

}

@Composable
private fun BottomBar(onCloseClick: () -> Unit) {
  // The bar and its single button both span the full width on the surface colour, and a click
  // reaches the shared dismiss callback.
  HaloFixedButtonBar(
    modifier = Modifier.fillMaxWidth(),
    containerColor = HaloTheme.colors.surface,
  ) {
    HaloPrimaryLargeButton(
      modifier = Modifier.fillMaxWidth(),
      onClick = onCloseClick,
    ) { Text(stringResource(Res.string.encashment_finish_dialog_change_encashment_close_button)) }
  }
}
