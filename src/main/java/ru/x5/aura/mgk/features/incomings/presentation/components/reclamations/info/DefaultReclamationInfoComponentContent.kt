package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ReclamationInfoComponent.Content(
  modifier: Modifier = Modifier
) {
  BaseScreenComponentContent(
    component = this
  ) {
    // Composition locals can only be read in composable scope, so the focus manager is captured
    // here for the non-composable onApply lambda.
    val focusManager = LocalFocusManager.current
    // imePadding shrinks the scaffold by the keyboard height, keeping the bottom bar above the
    // keyboard.
    Scaffold(
      modifier = modifier.imePadding(),
      topBar = {
        ReclamationInfoTopBar(
          onBackClick = remember(this@Content) {
            { this@Content.postIntent(ReclamationInfoComponent.Intent.Back()) }
          }
        )
      },
      bottomBar = {
        if (isInfoEditable) {
          // The save bar exists only while the info is editable. Its callback is remembered
          // against the focus manager and the component, so recomposition does not recreate it.
          ReclamationInfoBottomBar(
            onApply = remember(this, focusManager, this@Content) {
              {
                // Reads uiState when the button is tapped rather than at composition, so the
                // latest edited info is sent.
                val reclamationInfo = uiState.value.reclamationInfo
                // When no reclamation info is loaded, the tap does nothing: focus stays and no
                // intent is posted.
                if (reclamationInfo != null) {
                  focusManager.clearFocus()
                  this@Content.postIntent(ReclamationInfoComponent.Intent.UpdateReclamationInfo(reclamationInfo))
                }
              }
            }
          )
        }
      },
      containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
      ReclamationInfoForm(
        value = uiState.value,
        onChange = remember(this@Content) { this@Content::postIntent },
        infoEditable = isInfoEditable,
        modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues)
          .verticalScroll(rememberScrollState()),
        reclamationInfo = remember(this@Content) { { this@Content.state.value.reclamationInfo } }
      )
    }
    // Drawn after the Scaffold so the loading dialog sits over the form while isLoading holds.
    if (uiState.value.isLoading) {
      HaloDialog(
        state = HaloDialogState.loading()
      )
    }
  }
}

@Composable
private fun ReclamationInfoTopBar(onBackClick: () -> Unit) {
  HaloTopBar(
    title = stringResource(Res.string.reclamation_info_title),
    content = {
      HaloIconButton(
        onClick = onBackClick,
        icon = { HaloIcon(icon = HaloIcons.Back) }
      )
    }
  )
}

@Composable
private fun ReclamationInfoBottomBar(onApply: () -> Unit) {
  HaloFixedButtonBar(
    modifier = Modifier.fillMaxWidth(),
    backgroundColor = HaloTheme.colors.surface
  ) {
    HaloPrimaryLargeButton(
      modifier = Modifier.fillMaxWidth(),
      onClick = onApply,
      text = { Text("Сохранить") }
    )
  }
}
