package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

/**
 * [UnaElevatedButton] with Button Elevation and default colors
 *
 * @param text Text that will be displayed inside button
 * @param onClick Will be called when user clicks inside button's bounds.
 * @param modifier [Modifier] for current button, recommended for configuring size only
 * @param enabled Controls enabled state of the button.
 * When `false`, button is disabled.
 * @param leadingIcon Icon that will be displayed before label.
 * @param badgeContent Optional badge content of the button.
 * @param trailingIcon Icon that will be displayed after label.
 * @param colors [UnaFlatButtonColors] will be applied to current buttons's container, label and icon
 * @param borderWidth Width of border that will be applied
 */
@Composable
fun UnaElevatedButton(
  text: AnnotatedString,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  leadingIcon: ImageVector? = null,
  badgeContent: @Composable (RowScope.() -> Unit)? = null,
  trailingIcon: ImageVector? = null,
  colors: UnaFlatButtonColors = UnaFlatButtonDefaults.unaFlatButtonColors(),
  borderWidth: Dp = 0.dp,
) = UnaDefaultFlatButton(
  buttonSize = UnaFlatButtonSize.LARGE,
  text = text,
  onClick = onClick,
  modifier = modifier,
  enabled = enabled,
  leadingIcon = leadingIcon,
  badgeContent = badgeContent,
  trailingIcon = trailingIcon,
  colors = colors,
  borderWidth = borderWidth,
  elevation = UnaTheme.elevations.raised,
)

/**
 * UnaElevatedButton's own borderWidth default is 0.dp, so this width applies only when a caller
 * passes it explicitly.
 */
internal val UnaElevatedButtonBorderWidth: Dp = 2.dp

/**
 * Wrapped in UnaTheme because the background, the default colors and the raised elevation all read
 * theme values.
 */
@Preview
@Composable
private fun UnaElevatedButtonPreview() = UnaTheme {
  // Fills the Surface token behind the buttons and spaces them 16.dp apart inside 16.dp padding.
  Column(
    modifier = Modifier
      .background(color = UnaTheme.colors.fromToken(UnaColorSchemeKeyToken.Surface))
      .padding(all = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    // Leading icon only; the trailing slot stays null.
    UnaElevatedButton(
      text = buildAnnotatedString { append("Add Name") },
      onClick = {},
      leadingIcon = Icons.Filled.Add,
      modifier = Modifier.fillMaxWidth(),
    )
    // Trailing icon only, to show the label with an icon after it.
    UnaElevatedButton(
      text = buildAnnotatedString { append("Go To Camera") },
      onClick = {},
      trailingIcon = Icons.Filled.ChevronRight,
      modifier = Modifier.fillMaxWidth(),
    )
    // ChevronRight in the leading slot, showing that any ImageVector can go in either slot.
    UnaElevatedButton(
      text = buildAnnotatedString { append("Align payment methods") },
      onClick = {},
      leadingIcon = Icons.Filled.ChevronRight,
      modifier = Modifier.fillMaxWidth(),
    )
    UnaElevatedButton(
      text = buildAnnotatedString { append("Scan again") },
      onClick = {},
      leadingIcon = Icons.Filled.Add,
      modifier = Modifier.fillMaxWidth(),
    )
  }
}
