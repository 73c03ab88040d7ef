package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListButtonColors
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun SelectorItemContent(
    modifier: Modifier,
    colors: HaloListButtonColors,
    enabled: Boolean,
    onClick: () -> Unit,
    title: String?,
    hint: StringResource,
    icon: ImageVector
) {
    FilledTonalButton(
        onClick = {
            if (enabled) onClick()
        },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = HaloTheme.shapes.xLarge,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = colors.containerColor,
            contentColor = colors.textColor
        ),
        contentPadding = PaddingValues(
            start = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m6,
            end = HaloTheme.spacings.m5,
            bottom = HaloTheme.spacings.m6
        )
    ) {
        SelectorItemButtonContent(colors, title, hint, icon)
    }
}

@Composable
private fun RowScope.SelectorItemButtonContent(
    colors: HaloListButtonColors,
    title: String?,
    hint: StringResource,
    icon: ImageVector
) {
    // weight(1f) gives the text all width left after the spacer and icon, so the icon stays at the
    // end and long text wraps instead of pushing it out.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyLargeCompact
        ) {
            // A null title shows the hint string instead.
            Text(text = title ?: stringResource(hint))
        }
    }
    Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
    // Zero elevation keeps the icon tile free of shadow and tonal tint, so it shows exactly
    // colors.iconBackground.
    Surface(
        shape = HaloTheme.shapes.large,
        color = colors.iconBackground,
        contentColor = colors.iconColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        // A null contentDescription marks the icon as decorative; the button text serves as the
        // label.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(HaloTheme.spacings.m6).size(HaloTheme.spacings.m8)
        )
    }
}
