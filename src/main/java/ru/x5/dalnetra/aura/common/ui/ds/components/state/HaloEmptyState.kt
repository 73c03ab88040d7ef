/*
 * Renders an empty-state block through a chain of overloads that all end in one call to
 * BasicState. Text overloads wrap the string in a centred Text and forward to the matching
 * content-slot overload. Button overloads add a primary small button after the caller's content,
 * then forward to the plain content overload. The title-and-description overload picks the button
 * or plain path depending on whether an action callback is given. Icon, colours and paddings
 * default from HaloStateDefaults and pass down unchanged, so a value given at any entry point
 * reaches BasicState.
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
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Document

/**
 * Here the icon is non-null, so a vector is always shown; only the content-slot overload below
 * accepts a null icon.
 */
@Composable
fun HaloEmptyState(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X24.Document,
    colors: HaloStateColors = HaloStateDefaults.emptyColors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
) {
    // With no onButtonClick and a trailing lambda filling content, Kotlin resolves this call to
    // the plain content-slot overload.
    HaloEmptyState(
        modifier = modifier,
        icon = icon,
        colors = colors,
        paddingValues = paddingValues,
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * This is the only entry point that can pass a null icon on to BasicState.
 */
@Composable
fun HaloEmptyState(
    modifier: Modifier = Modifier,
    icon: ImageVector? = HaloIcons.X24.Document,
    colors: HaloStateColors = HaloStateDefaults.emptyColors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This is the single call to BasicState in this file, and every other overload reaches it
    // through this one.
    BasicState(
        modifier = modifier,
        icon = icon,
        colors = colors,
        paddingValues = paddingValues,
        content = content,
    )
}

@Composable
fun HaloEmptyState(
    text: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X24.Document,
    buttonContent: @Composable () -> Unit = { Text("Обновить") },
    buttonEnabled: Boolean = true,
    colors: HaloStateColors = HaloStateDefaults.emptyColors(),
    buttonColors: ButtonColors = HaloPrimarySmallButtonDefaults.colors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
) {
    // A trailing lambda plus onButtonClick, with no text argument, selects the button content-slot
    // overload below.
    HaloEmptyState(
        onButtonClick = onButtonClick,
        modifier = modifier,
        icon = icon,
        buttonContent = buttonContent,
        buttonEnabled = buttonEnabled,
        colors = colors,
        buttonColors = buttonColors,
        paddingValues = paddingValues,
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * buttonContent defaults to a Text with a fixed label, and buttonEnabled is passed straight to the
 * button's enabled flag.
 */
@Composable
fun HaloEmptyState(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X24.Document,
    buttonContent: @Composable () -> Unit = { Text("Обновить") },
    buttonEnabled: Boolean = true,
    colors: HaloStateColors = HaloStateDefaults.emptyColors(),
    buttonColors: ButtonColors = HaloPrimarySmallButtonDefaults.colors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The wrapper lambda runs in the same ColumnScope, so the caller's content is emitted first
    // and the button last. Forwarding it to the plain overload keeps the icon, colours and
    // paddings handling in one place.
    HaloEmptyState(
        modifier = modifier,
        icon = icon,
        colors = colors,
        paddingValues = paddingValues,
        content = {
            content()
            HaloPrimarySmallButton(
                onClick = onButtonClick,
                enabled = buttonEnabled,
                colors = buttonColors,
                content = buttonContent,
            )
        }
    )
}

@Composable
private fun HaloEmptyStatePreview1() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        HaloEmptyState(text = "Default")
    }
}

@Composable
private fun HaloEmptyStatePreview2() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        HaloEmptyState {
            Text("Multiline\ntext", textAlign = TextAlign.Center)
        }
    }
}

@Composable
private fun HaloEmptyStatePreview3() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        HaloEmptyState(text = "Button", onButtonClick = {})
    }
}

@Composable
private fun HaloEmptyStatePreview4() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        HaloEmptyState(
            text = "Button custom content",
            onButtonClick = {},
            buttonContent = { Text("Назад в чат") },
        )
    }
}

/**
 * Title-and-description variant. With onActionClick a primary button labelled "update" follows
 * the text; without it the state shows text only.
 */
@Composable
fun HaloEmptyState(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    onActionClick: (() -> Unit)? = null,
    icon: ImageVector = HaloIcons.X24.Document,
) {
    // A null onActionClick drops the button entirely. For example, onActionClick = {} takes the
    // first branch with emptyStateUpdateText as the label.
    if (onActionClick != null) {
        HaloEmptyState(
            onButtonClick = onActionClick,
            modifier = modifier,
            icon = icon,
            buttonContent = emptyStateUpdateText,
        ) {
            // Both branches build the same title and description block, so the trailing button is
            // the only difference between them; a null description is passed through unchanged.
            StateTitleAndDescription(title = title, description = description)
        }
    } else {
        // Colours and paddings aren't parameters of this overload, so both branches use the
        // HaloStateDefaults values.
        HaloEmptyState(modifier = modifier, icon = icon) {
            StateTitleAndDescription(title = title, description = description)
        }
    }
}
