package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__description_task
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.unaMigration.components.text.LegacyHtmlText

// Description block of the bakery photo task screen: a localized title line followed by
// the HTML description text, both laid out full width with theme spacing.
@Composable
private fun DescriptionTask(description: String) {
    // No container wraps these two texts, so the caller's layout decides how they stack.
    Text(
        text = stringResource(Res.string.features_baker_photo_task__description_task),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
            ),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleMedium,
    )

    // The smaller m4 top gap ties the description to the title above it. Only start and top are
    // padded, so the end and bottom spacing come from the caller.
    LegacyHtmlText(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
            ),
    )
}
