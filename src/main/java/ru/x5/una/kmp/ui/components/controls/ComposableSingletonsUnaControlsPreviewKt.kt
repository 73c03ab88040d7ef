/*
 * Builds preview layouts for UnaControls from composable lambdas. Eight RowScope lambdas each draw
 * one radio button or toggle, fixed as selected or checked and enabled, with empty callbacks. Two
 * column lambdas pass them as controlsContent to stacked UnaControls rows, one row per layout
 * variant. Because the lambdas are vals, each is created once and reused on every recomposition.
 * The columns use dp12 padding and dp12 spacing from UnaTheme.dimens.
 */
package ru.x5.una.kmp.ui.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.kmp.ui.components.radioButton.UnaRadioButton
import ru.x5.una.kmp.ui.components.toggle.UnaToggle
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The properties are created once, when the object is first accessed, and are internal, so only
 * this module sees them.
 */
object ComposableSingletonsUnaControlsPreviewKt {
    /**
     * The onClick handler is empty, so tapping never changes selection. The preview always shows
     * the selected, enabled look.
     */
    internal val radioButtonDefault: @Composable RowScope.() -> Unit = {
        UnaRadioButton(
            selected = true,
            onClick = {},
            enabled = true
        )
    }

    /**
     * Its body matches radioButtonDefault. Placement at the end comes from controlsPosition =
     * ControlsPosition.END at the call site, not from this lambda.
     */
    internal val radioButtonAtEnd: @Composable RowScope.() -> Unit = {
        UnaRadioButton(
            selected = true,
            onClick = {},
            enabled = true
        )
    }

    /**
     * Same control as radioButtonDefault. Top alignment against the subtitle is set by the caller
     * through verticalAlignment.
     */
    internal val radioButtonWithDescriptionTop: @Composable RowScope.() -> Unit = {
        UnaRadioButton(
            selected = true,
            onClick = {},
            enabled = true
        )
    }

    /**
     * Same control again. Centering and end placement are chosen by the fourth row in
     * radioButtonColumnPreview.
     */
    internal val radioButtonWithDescriptionCentered: @Composable RowScope.() -> Unit = {
        UnaRadioButton(
            selected = true,
            onClick = {},
            enabled = true
        )
    }

    /**
     * The column lays out four rows in order: default, control at END, subtitle with Top
     * alignment, and subtitle with CenterVertically plus END. Any arguments left out fall back to
     * the defaults of UnaControls.
     */
    internal val radioButtonColumnPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(UnaTheme.dimens.dp12),

            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
            horizontalAlignment = Alignment.Start
        ) {
            // 1. По умолчанию
            UnaControls(
                title = AnnotatedString("RadioButton"),
                controlsContent = radioButtonDefault
            )

            // 2. Контрол в конце (END)
            UnaControls(
                title = AnnotatedString("RadioButton"),
                controlsContent = radioButtonAtEnd,
                controlsPosition = ControlsPosition.END
            )

            // 3. С описанием, контрол сверху (Top)
            UnaControls(
                title = AnnotatedString("RadioButton"),
                subtitle = AnnotatedString("Description"),
                verticalAlignment = Alignment.Top,
                controlsContent = radioButtonWithDescriptionTop,
            )

            // 4. С описанием, контрол по центру и в конце
            UnaControls(
                title = AnnotatedString("RadioButton"),
                subtitle = AnnotatedString("Description"),
                verticalAlignment = Alignment.CenterVertically,
                controlsPosition = ControlsPosition.END,
                controlsContent = radioButtonWithDescriptionCentered,
            )
        }
    }

    /**
     * The onCheckedChange handler is empty, so the toggle never flips and always shows checked and
     * enabled.
     */
    internal val switchDefault: @Composable RowScope.() -> Unit = {
        UnaToggle(
            checked = true,
            enabled = true,
            onCheckedChange = {}
        )
    }

    /**
     * Its body matches switchDefault. The end position is set by the second row of
     * switchColumnPreview.
     */
    internal val switchAtEnd: @Composable RowScope.() -> Unit = {
        UnaToggle(
            checked = true,
            enabled = true,
            onCheckedChange = {}
        )
    }

    /**
     * Same toggle as switchDefault. The third row of the column gives it Top alignment beside the
     * subtitle.
     */
    internal val switchWithDescriptionTop: @Composable RowScope.() -> Unit = {
        UnaToggle(
            checked = true,
            enabled = true,
            onCheckedChange = {}
        )
    }

    /**
     * Same toggle again. The fourth row of the column centers it vertically and places it at END.
     */
    internal val switchWithDescriptionCentered: @Composable RowScope.() -> Unit = {
        UnaToggle(
            checked = true,
            enabled = true,
            onCheckedChange = {}
        )
    }

    /**
     * The first four rows mirror the radio button column. The fifth row passes no controlsContent,
     * so it relies on the default of UnaControls for that parameter. It is also the only row here
     * that sets enabled = true explicitly.
     */
    internal val switchColumnPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(UnaTheme.dimens.dp12),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
            horizontalAlignment = Alignment.Start
        ) {
            // 1. По умолчанию
            UnaControls(
                title = AnnotatedString("Switch"),
                controlsContent = switchDefault
            )

            // 2. Контрол в конце (END)
            UnaControls(
                title = AnnotatedString("Switch"),
                controlsContent = switchAtEnd,
                controlsPosition = ControlsPosition.END
            )

            // 3. С описанием, контрол сверху (Top)
            UnaControls(
                title = AnnotatedString("Switch"),
                subtitle = AnnotatedString("Description"),
                verticalAlignment = Alignment.Top,
                controlsContent = switchWithDescriptionTop
            )

            // 4. С описанием, контрол по центру и в конце
            UnaControls(
                title = AnnotatedString("Switch"),
                subtitle = AnnotatedString("Description"),
                verticalAlignment = Alignment.CenterVertically,
                controlsPosition = ControlsPosition.END,
                controlsContent = switchWithDescriptionCentered
            )

            // 5. С описанием, без контрола, позиция START
            UnaControls(
                title = AnnotatedString("Switch"),
                subtitle = AnnotatedString("Description"),
                enabled = true,
                verticalAlignment = Alignment.CenterVertically,
                controlsPosition = ControlsPosition.START,
            )
        }
    }
}
