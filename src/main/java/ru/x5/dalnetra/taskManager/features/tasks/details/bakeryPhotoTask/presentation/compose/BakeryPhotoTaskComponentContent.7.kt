package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Result card with its title, date and description; blank texts are skipped,
// and nothing is drawn when all of them are blank.
@Composable
private fun ResultMLByPhotoCard(
    modifier: Modifier = Modifier,
    title: String?,
    date: String?,
    description: String?,
    isConfirmed: Boolean
) {
    // Blank and null both become null here (e.g. "  " -> null), so every later check only tests
    // for null.
    val dateRecognition = date.takeIf { !it.isNullOrBlank() }
    val titleRecognition = title.takeIf { !it.isNullOrBlank() }
    val descriptionRecognition = description.takeIf { !it.isNullOrBlank() }
    if (titleRecognition == null && dateRecognition == null && descriptionRecognition == null) return
    // A Column is emitted only after the early return, so a card with all-blank texts leaves no
    // empty coloured box.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color =  if (isConfirmed) {
                    // isConfirmed picks the color2 family for both the background and the title,
                    // and color4 otherwise. Keep the two choices paired.
                    HaloTheme.colors.ext.color2Lowest
                } else {
                    HaloTheme.colors.ext.color4Lowest
                },
                shape = HaloTheme.shapes.large
            )
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            titleRecognition?.let {
                // The title's weight takes all width the date leaves, so the date stays at the
                // end. Without a title, the date sits at the start.
                Text(
                    modifier = Modifier.weight(1f),
                    text = it,
                    color = if (isConfirmed) HaloTheme.colors.ext.color2Highest
                            else HaloTheme.colors.ext.color4Highest,
                    style = HaloTheme.typography.bodyMedium
                )
            }
            dateRecognition?.let {
                Text(
                    text = it,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
        }
        descriptionRecognition?.let {
            // The top gap stays even when the row above is empty.
            Text(
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m2)
                    .fillMaxWidth(),
                text = it,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    }
}
