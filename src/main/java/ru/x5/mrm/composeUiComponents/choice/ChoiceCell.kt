/*
 * Renders a tappable full-width row with a header, the current selection beneath it (or a
 * localized placeholder when there is none) and a trailing chevron. A preview shows it inside
 * AppTheme with sample values.
 */
package ru.x5.mrm.composeUiComponents.choice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Composable
fun ChoiceCell(
    header: String,
    currentChoice: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The placeholder is resolved during composition, so a null currentChoice shows the
    // unknown_choice_title string rather than an empty line.
    val unknownChoice = stringResource(id = R.string.unknown_choice_title)
    // Because padding comes before clickable, the 8dp vertical padding lies outside the touch
    // area. The caller's modifier is chained last with then, so it applies inside the built-in
    // modifiers and cannot remove them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.offset.dp8)
            .clickable { onClick() }
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = header,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
            Text(
                text = currentChoice ?: unknownChoice,
                modifier = Modifier.padding(
                    top = AppTheme.dimens.offset.dp2,
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )
        }
        // A null contentDescription marks the chevron as decorative; the two texts carry the row's
        // meaning.
        Icon(
            icon = AppTheme.icons.x24.chevronRight,
            contentDescription = null,
            modifier = Modifier.size(AppTheme.dimens.offset.side),
            tint = AppTheme.colors.iconAdditional,
        )
    }
}

@Preview
@Composable
fun ChoiceCellPreview() {
    // AppTheme is required because ChoiceCell reads its dimens, colors, typography and icons from
    // the theme.
    AppTheme {
        ChoiceCell(
            header = "Роль приглашаемого",
            currentChoice = "Руководитель",
            onClick = {},
        )
    }
}
