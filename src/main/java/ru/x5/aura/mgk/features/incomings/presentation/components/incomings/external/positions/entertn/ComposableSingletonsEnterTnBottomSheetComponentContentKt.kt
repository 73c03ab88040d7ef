/*
 * Holds fixed composable lambdas for the TN-entry bottom sheet. Two render the TN-number label,
 * one renders the apply label, and one renders the whole sheet content from an empty sample state.
 * Each lambda is a val in a singleton object, so every access returns the same instance.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_tn_number
import brilerel.features.incomings.presentation.generated.resources.txt_apply
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent.State

internal object ComposableSingletonsEnterTnBottomSheetComponentContentKt {

  val `lambda-1847924654`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.incomings_filter_tn_number))
  }

  val `lambda-623619477`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.incomings_filter_tn_number))
  }

  val `lambda-208654072`: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.txt_apply))
  }

  /**
   * Builds the sheet with an empty tn and two no-op callbacks, so no interaction in it has any
   * effect.
   */
  val `lambda-724649385`: @Composable () -> Unit = {
    val state: State = State(tn = "")
    EnterTnBottomSheetContent(
      state,
      {},
      {})
  }
}
