package ru.x5.mrm.rollcages.palletSort.rollcages.bound.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.UiBoundRollCage

internal object `ComposableSingletons$RollCageCardKt` {

    internal val `lambda$959819204`: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.chevronRight, tint = AppTheme.colors.iconAdditional)
    }

    // Sample cards: one with a category and one without
    internal val `lambda$704083077`: @Composable () -> Unit = {
        Column {
            // Empty click handlers keep these sample cards inert.
            RollCageCard(
                rollCage = UiBoundRollCage(
                    id = "id1",
                    number = "136",
                    category = "Бакалея",
                    subCategories = "Макароны, специи, растительное масло",
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
            // Both cards share the same id and number. Column uses no keys, so the repeat has no
            // effect; only the null category differs.
            RollCageCard(
                rollCage = UiBoundRollCage(
                    id = "id1",
                    number = "136",
                    category = null,
                    subCategories = "Макароны, специи, растительное масло",
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
        }
    }
}
