/*
 * Preview that stacks UnaToggle in every combination of checked and enabled inside a column with
 * surface background and dp12 padding and spacing.
 */
package ru.x5.una.kmp.ui.components.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Превью UnaToggle
 */
@ComponentsPreview
@Composable
fun UnaTogglePreview() {
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.surface)
            .padding(UnaTheme.dimens.dp12),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
    ) {
        // The callbacks are empty and checked is a constant, so each toggle keeps the state it is
        // given.
        UnaToggle(checked = false, onCheckedChange = {})

        UnaToggle(checked = true, onCheckedChange = {})

        // The disabled pair repeats both checked states so they can be compared with the enabled
        // ones above.
        UnaToggle(checked = false, enabled = false, onCheckedChange = {})

        UnaToggle(checked = true, enabled = false, onCheckedChange = {})
    }
}
