/*
 * Builds a demo of LegacyControls. Four composable lambdas each draw a checked, enabled
 * HaloRadioButton whose change callback ignores input. radioButtonControlsSamples passes them to
 * four LegacyControls rows inside a Column that is padded and spaced by HaloTheme.spacings.m6. The
 * rows differ only in control position, subtitle and vertical alignment of the control.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The change callback is empty, so tapping never unchecks the button and it stays checked.
 */
internal val radioButtonStartControl: @Composable RowScope.() -> Unit = {
  HaloRadioButton(
    checked = true,
    onCheckedChanged = {
      // nothing
    },
    enabled = true,
  )
}

internal val radioButtonEndControl: @Composable RowScope.() -> Unit = {
  HaloRadioButton(
    checked = true,
    onCheckedChanged = {
      // nothing
    },
    enabled = true,
  )
}

internal val radioButtonStartWithDescriptionControl: @Composable RowScope.() -> Unit = {
  HaloRadioButton(
    checked = true,
    onCheckedChanged = {
      // nothing
    },
    enabled = true,
  )
}

internal val radioButtonEndWithDescriptionControl: @Composable RowScope.() -> Unit = {
  HaloRadioButton(
    checked = true,
    onCheckedChanged = {
      // nothing
    },
    enabled = true,
  )
}

// Sample column of LegacyControls with a radio button placed at the start and at the end.
internal val radioButtonControlsSamples: @Composable () -> Unit = {
  Column(
    modifier = Modifier.padding(HaloTheme.spacings.m6),
    verticalArrangement = Arrangement.spacedBy(
        /*space=*/HaloTheme.spacings.m6
      ),
  ) {
    // No controlsPosition is passed here, so this row takes whatever default LegacyControls
    // declares for it.
    LegacyControls(
      title = AnnotatedString("RadioButton"),
      controlContent = radioButtonStartControl,
    )

    // Same title and control as the previous row, but with the radio button placed after the text.
    LegacyControls(
      title = AnnotatedString("RadioButton"),
      controlContent = radioButtonEndControl,
      controlsPosition = ControlsPosition.END,
    )

    // With a subtitle the row has two text lines, and Alignment.Top pins the radio button to the
    // top of them.
    LegacyControls(
      title = AnnotatedString("RadioButton"),
      subtitle = AnnotatedString("Description"),
      controlContent = radioButtonStartWithDescriptionControl,
      controlsContainer = Alignment.Top,
    )

    // Combines the END position with a subtitle and centres the control vertically against both
    // text lines.
    LegacyControls(
      title = AnnotatedString("RadioButton"),
      subtitle = AnnotatedString("Description"),
      controlContent = radioButtonEndWithDescriptionControl,
      controlsPosition = ControlsPosition.END,
      controlsContainer = Alignment.CenterVertically,
    )
  }
}
