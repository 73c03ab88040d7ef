package ru.x5.mrm.sendPhoto.ui.sendPhoto

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.resources.R

/**
 * The caller decides whether the button is enabled; the bar only draws it.
 */
@Composable
private fun BottomAppBar(
  isButtonEnabled: Boolean,
  onButtonClick: () -> Unit,
) {
  Surface(
    color = AppTheme.colors.surface,
    shadowElevation = AppTheme.elevations.small,
  ) {
    // Read during composition, so the label follows configuration changes.
    val photosValid: String = stringResource(id = R.string.send)

    AppPrimaryButton(
      onClick = onButtonClick,
      modifier = Modifier
        .fillMaxWidth()
        .padding(AppTheme.dimens.offset.side),
      enabled = isButtonEnabled,
      text = photosValid,
    )
  }
}
