/*
 * Success-state composables: both overloads end in BasicState. The second fills the first one's
 * content slot with a title, an optional description and an optional continue button. The first
 * passes all its settings through unchanged, and the second keeps the default colours and paddings
 * but never takes a null icon.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CheckCircled

/**
 * Success state with custom content; a null icon shows no icon.
 */
@Composable
fun HaloSuccessState(
    modifier: Modifier = Modifier,
    icon: ImageVector? = HaloIcons.X16.CheckCircled,
    colors: HaloStateColors = HaloStateDefaults.successColors(),
    paddingValues: PaddingValues = HaloStateDefaults.paddings,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier, icon, colours and paddings go through exactly as given, so all defaults are
    // decided in this overload's signature.
    BasicState(
        modifier = modifier,
        icon = icon,
        colors = colors,
        paddingValues = paddingValues,
        content = content,
    )
}

/**
 * Title-and-description variant. With onActionClick a primary button labelled "continue" follows
 * the text.
 */
@Composable
fun HaloSuccessState(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    onActionClick: (() -> Unit)? = null,
    icon: ImageVector = HaloIcons.X16.CheckCircled,
) {
    // Only modifier and icon are forwarded, so this variant always uses successColors and
    // HaloStateDefaults.paddings.
    HaloSuccessState(modifier = modifier, icon = icon) {
        StateTitleAndDescription(title = title, description = description)
        // A null callback means no button at all, not a button that does nothing.
        if (onActionClick != null) {
            HaloPrimarySmallButton(
                onClick = onActionClick,
                content = successStateContinueText,
            )
        }
    }
}
