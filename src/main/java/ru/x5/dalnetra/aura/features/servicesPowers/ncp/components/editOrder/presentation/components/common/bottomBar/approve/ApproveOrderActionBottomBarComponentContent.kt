/*
 * Renders the bottom bar for approving an order. The extension composable binds an
 * ApproveOrderActionComponent to its UI. It shows a refuse-supply confirmation dialog whenever the
 * component's dialog slot holds one, and below it draws a fixed bar with optional attention text
 * and a confirm button. The private composable underneath is stateless, taking a plain State and
 * an intent callback, so the previews can feed it hand-built State values. A click on the button
 * goes back to the component as Intent.ConfirmClick through postIntent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__action_confirm

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.buttons.CartButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.CallToActionDialogColors
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.ConfirmationDialogComponentContent

@Composable
public fun ApproveOrderActionComponent.BottomBarContent(modifier: Modifier = Modifier) {
  MviComponentContent(this) {
    // Reading the slot as Compose state makes this content recompose whenever the component opens
    // or dismisses a dialog.
    val dialogSlot by dialog.subscribeAsState()
    val dialogInstance = dialogSlot.child?.instance
    // Only RefuseSupply has UI here; an empty slot or any other dialog type draws nothing.
    when(dialogInstance) {
      is ApproveOrderActionComponent.Dialog.RefuseSupply -> {
        ConfirmationDialogComponentContent(
            dialogInstance.component,
            colors = refuseSupplyDialogColors()
        )
      }
      else -> Unit
    }
    // The bar is drawn whether or not a dialog is showing, so the dialog sits on top of the bar
    // rather than replacing it.
    ApproveOrderActionBottomBarComponentContent(
        confirmText = stringResource(Res.string.features_services_powers_ncp__action_confirm),
        state = uiState.value,
        onIntent = ::postIntent,
        modifier = modifier
    )
  }
}

@Composable
private fun refuseSupplyDialogColors(): CallToActionDialogColors {
  // The primary button takes the theme's error colors, while the secondary button is transparent
  // with primary-colored text and border. Disabled colors are left unspecified for both.
  return CallToActionDialogColors(
      primaryButtonColors = HaloPrimaryLargeButtonDefaults.colors(
          containerColor = HaloTheme.colors.error,
          contentColor = HaloTheme.colors.onError,
          disabledContainerColor = Color.Unspecified,
          disabledContentColor = Color.Unspecified
      ),
      secondaryButtonColors = HaloGhostLargeButtonDefaults.colors(
          containerColor = Color.Transparent,
          contentColor = HaloTheme.colors.primary,
          disabledContainerColor = Color.Unspecified,
          disabledContentColor = Color.Unspecified
      ),
      secondaryButtonBorderColor = HaloTheme.colors.primary
  )
}

@Composable
private fun ApproveOrderActionBottomBarComponentContent(
  confirmText: String,
  state: State,
  onIntent: (Intent) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The bar's background follows isEnabled, so a disabled confirm button also switches the bar
  // from secondaryContainer to surfaceContainerLow.
  HaloFixedButtonBar(
      modifier = modifier,
      topContent = {
        state.attentionText?.let {
          Text(
              text = it,
              modifier = Modifier
                  .fillMaxWidth()
                  .testTag("ConsumablesApproveOrderBottomBar_AttentionText"),
              color = HaloTheme.colors.onSurface,
              style = HaloTheme.typography.labelLarge,
              textAlign = TextAlign.Center,
          )
        }
      },
      containerColor = if (state.isEnabled) HaloTheme.colors.secondaryContainer else HaloTheme.colors.surfaceContainerLow,
  ) {
    // Keying remember on onIntent keeps the same click lambda across recompositions until the
    // callback itself changes, so CartButton is not handed a new onClick each time.
    val onConfirmClick = remember(onIntent) {
      { onIntent(Intent.ConfirmClick) }
    }
    // While isEnabled is false, the button ignores clicks, so ConfirmClick is never posted.
    CartButton(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ConsumablesApproveOrderBottomBar_ConfirmButton"),
        onClick = onConfirmClick,
        enabled = state.isEnabled,
    ) {
      Text(text = confirmText)
    }
  }
}

@Preview
@Composable
private fun ApproveOrderActionBottomBarComponentContentPreview() {
  HaloTheme {
    Column {
      // The two previews cover both ends: enabled with no attention text, and disabled with
      // attention text shown above the button.
      ApproveOrderActionBottomBarPreviewTemplate(
          isEnabled = true,
          attentionText = null,
      )
      ApproveOrderActionBottomBarPreviewTemplate(
          isEnabled = false,
          attentionText = "This is attention text",
      )
    }
  }
}

@Composable
private fun ApproveOrderActionBottomBarPreviewTemplate(
  isEnabled: Boolean,
  attentionText: String?,
) {
  // The no-op onIntent lets the preview draw without a component behind it; clicks do nothing.
  ApproveOrderActionBottomBarComponentContent(
      confirmText = "Подтвердить",
      state = State(
          isEnabled = isEnabled,
          attentionText = attentionText,
      ),
      onIntent = { },
  )
}
