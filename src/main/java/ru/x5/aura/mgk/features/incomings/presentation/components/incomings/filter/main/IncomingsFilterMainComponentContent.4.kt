package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListButtonColors
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun RowScope.SelectorItemContent(
    colors: HaloListButtonColors,
    title: String?,
    hint: StringResource,
    icon: ImageVector,
    onClearClick: () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // weight(1f) gives the title all width the icon does not use, so the icon stays at the row's
    // end. This is why the function needs a RowScope receiver.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyLargeCompact
        ) {
            // A null title shows the hint text instead.
            Text(title ?: stringResource(hint))
        }
    }
    Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
    Surface(
        shape = HaloTheme.shapes.large,
        color = colors.iconBackground,
        contentColor = colors.iconColor
    ) {
        // The padding is inside the Surface, so the tappable icon area is the m8 icon plus m6 on
        // each side.
        val modifier = Modifier
            .padding(HaloTheme.spacings.m6)
            .size(HaloTheme.spacings.m8)

        // A selected item is cleared by the icon, otherwise the icon acts like a click
        val action = remember(selected, onClearClick, onClick) {
            {
                if (selected) {
                    onClearClick()
                } else {
                    onClick()
                }
            }
        }

        Icon(
            modifier = modifier.clickable(onClick = action),
            imageVector = icon,
            contentDescription = null
        )
    }
}
@Composable
private fun ClickableItem(
    hint: StringResource,
    text: String,
    trailingIcon: ImageVector,
    inputTransformation: InputTransformation? = null,
    onTrailingIconClick: () -> Unit = remember { {} },
    onTextChange: (String) -> Unit = remember { {} }
) {
    // The scope and the requester are created once and kept across recompositions. The content
    // gets these same instances each time.
    val scope = rememberCoroutineScope()
    val relocation = remember { BringIntoViewRequester() }
    // With empty text, showHint is false.
    HintWrapper(
        hint = hint,
        showHint = text.isNotEmpty(),
        content = {
            ClickableItemContent(
                relocation = relocation,
                scope = scope,
                text = text,
                onTextChange = onTextChange,
                inputTransformation = inputTransformation,
                hint = hint,
                trailingIcon = trailingIcon,
                onTrailingIconClick = onTrailingIconClick,
            )
        }
    )
}
