/*
 * Renders an error state through a chain of HaloErrorState overloads, where each one fills in part
 * of the layout and hands off to the next. The text-and-button overload wraps its text as content
 * for the content-and-button overload. That overload appends a HaloPrimarySmallButton after the
 * caller's content and delegates to the content-only overload, which alone passes everything to
 * BasicState. The text-only overload and the title variant also end in the content-only overload,
 * so icon, colors and paddings are applied in one place. Previews render the text,
 * text-with-button and custom-content forms on a light themed background.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ErrorCrossFilled

/**
 * Error state with custom content followed by a small primary button.
 */
@Composable
fun HaloErrorState(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X16.ErrorCrossFilled,
    buttonContent: @Composable () -> Unit = { Text(text = "Retry") },
    buttonEnabled: Boolean = true,
    colors: HaloStateColors = HaloStateDefaults.errorColors(),
    buttonColors: ButtonColors = HaloPrimarySmallButtonDefaults.colors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Passes icon, colors and paddings through to the content-only overload, while the button
    // arguments are used up here and not forwarded.
    HaloErrorState(
        modifier = modifier,
        icon = icon,
        colors = colors,
        paddingValues = paddingValues,
    ) {
        // Caller content is emitted first, so the button always sits below it inside the same
        // ColumnScope.
        content()
        HaloPrimarySmallButton(
            onClick = onButtonClick,
            enabled = buttonEnabled,
            colors = buttonColors,
            content = buttonContent,
        )
    }
}

/**
 * Error state with a centered text followed by a small primary button.
 */
@Composable
fun HaloErrorState(
    text: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X16.ErrorCrossFilled,
    buttonContent: @Composable () -> Unit = { Text(text = "Retry") },
    buttonEnabled: Boolean = true,
    colors: HaloStateColors = HaloStateDefaults.errorColors(),
    buttonColors: ButtonColors = HaloPrimarySmallButtonDefaults.colors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
) {
    HaloErrorState(
        onButtonClick = onButtonClick,
        modifier = modifier,
        icon = icon,
        buttonContent = buttonContent,
        buttonEnabled = buttonEnabled,
        colors = colors,
        buttonColors = buttonColors,
        paddingValues = paddingValues,
    ) {
        // Wrapping the string as content lets this overload reuse the content-and-button path
        // unchanged.
        Text(text = text, textAlign = TextAlign.Center)
    }
}

/**
 * This is the only overload whose icon parameter is nullable, so it is the one to call for an
 * icon-less state; the value reaches BasicState as given.
 */
@Composable
fun HaloErrorState(
    modifier: Modifier = Modifier,
    icon: ImageVector? = HaloIcons.X16.ErrorCrossFilled,
    colors: HaloStateColors = HaloStateDefaults.errorColors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
    content: @Composable ColumnScope.() -> Unit,
) {
    BasicState(
        modifier = modifier,
        icon = icon,
        colors = colors,
        paddingValues = paddingValues,
        content = content,
    )
}

@Composable
fun HaloErrorState(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X16.ErrorCrossFilled,
    colors: HaloStateColors = HaloStateDefaults.errorColors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
) {
    // Uses the same wrapping as the text-and-button overload but adds no button, so the column
    // holds only the text.
    HaloErrorState(
        modifier = modifier,
        icon = icon,
        colors = colors,
        paddingValues = paddingValues,
    ) {
        Text(text = text, textAlign = TextAlign.Center)
    }
}

@Preview
@Composable
private fun HaloErrorStatePreview1() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        // Calls the text-only overload, so this preview shows no button.
        HaloErrorState(text = "FullScreen Error State")
    }
}

@Preview
@Composable
private fun HaloErrorStatePreview2() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        HaloErrorState(
            text = "Description Error State",
            onButtonClick = {},
        )
    }
}

@Preview
@Composable
private fun HaloErrorStatePreview3() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        HaloErrorState(
            onButtonClick = {},
        ) {
            Text(text = "Custom content Error State")
        }
    }
}

@Preview
@Composable
private fun HaloErrorStatePreview4() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        HaloErrorState(
            onButtonClick = {},
        ) {
            Text(text = "Button Error State")
        }
    }
}

/**
 * Title-and-description variant. With onActionClick a primary button labelled "retry" follows the
 * text; without it the state shows text only.
 */
@Composable
fun HaloErrorState(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    onActionClick: (() -> Unit)? = null,
    icon: ImageVector = HaloIcons.X16.ErrorCrossFilled,
) {
    // A null onActionClick leaves no handler for a button, so the else branch shows text only. Any
    // non-null lambda, even an empty one, makes the button appear.
    if (onActionClick != null) {
        // Supplies errorStateRetryText as buttonContent in place of the default Text label used by
        // the button overloads.
        HaloErrorState(
            onButtonClick = onActionClick,
            modifier = modifier,
            icon = icon,
            buttonContent = errorStateRetryText,
        ) {
            // Both branches render the same title and description, so the button is the only
            // difference between them. A null description is passed through unchanged.
            StateTitleAndDescription(title = title, description = description)
        }
    } else {
        HaloErrorState(modifier = modifier, icon = icon) {
            StateTitleAndDescription(title = title, description = description)
        }
    }
}
