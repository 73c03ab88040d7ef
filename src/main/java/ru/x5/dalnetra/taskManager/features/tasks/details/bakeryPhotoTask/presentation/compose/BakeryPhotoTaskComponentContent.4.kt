package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__title_task
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.ic_arrow_back
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.ic_question_circle
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.Content

// This part of the file holds the composables that draw the task info block
// and the top bar of the bakery photo task screen.
@Composable
private fun BakeryPhotoTaskComponent.TaskInfoContent(
    infoState: UiBakeryTaskInfo,
    modifier: Modifier = Modifier,
) {
    // The extra info row is passed as composable content to the shared task info block, and the
    // caller's modifier goes to that block.
    taskInfoComponent.Content(
        modifier = modifier,
        {
            // The row appears only when extraInfo is non-null. If both of its texts are null, it
            // still adds the top padding and the spacer as empty space.
            infoState.extraInfo?.let {
                Row(
                    modifier = Modifier
                        .padding(top = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    it.textLeft?.let { text ->
                        Text(
                            text = text,
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                    // The spacer is placed even when one text is null, so a lone right text still
                    // starts m8 in from the left edge.
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    it.textRight?.let { text ->
                        Text(
                            text = text,
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun TopBarTask(
    onBack: () -> Unit,
    onQuestionClick: () -> Unit,
    fullScreenLoader: Boolean,
) {
    // While the full-screen loader is shown, no top bar is drawn at all, so the back and help
    // buttons are unavailable until loading ends.
    if (fullScreenLoader) {
        return
    }

    val topBarDefaultColors = HaloTopBarDefaults.colors()

    // Only the container color is overridden. Title, icon and action colors keep the defaults from
    // HaloTopBarDefaults.
    val topBarColors = topBarDefaultColors.copy(
        containerColor = HaloTheme.colors.surfaceContainerLow
    )

    HaloTopBar(
        title = stringResource(Res.string.features_baker_photo_task__title_task),
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = onBack
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_arrow_back),
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(
                onClick = onQuestionClick,
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_question_circle),
                    contentDescription = null,
                )
            }
        },
        colors = topBarColors,
    )
}
