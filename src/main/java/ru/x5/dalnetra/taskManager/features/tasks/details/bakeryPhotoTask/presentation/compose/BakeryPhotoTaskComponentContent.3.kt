package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__add_photo_title
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__number_task
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__photo_size
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__photo_title_hint
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__recognition_was_failed
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__recognition_was_successful
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attach
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskState

// Fills the lazy list of the bakery photo task screen with its sections, in order: task info,
// task number, recognition result, description, photo clues, instructions, approval and attached photos.
private fun LazyListScope.addBaseContentItems(
    state: BakeryPhotoTaskComponent.State,
    component: BakeryPhotoTaskComponent,
    taskInfoContent: @Composable () -> Unit
) {
    item(key = "TASK_INFO_KEY") {
        taskInfoContent()
    }

    state.taskNumberForShow?.let { numberForShow ->

        item(key = "NUMBER_TASK_KEY") {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m8,
                    ),
                text = stringResource(Res.string.features_baker_photo_task__number_task, numberForShow),
                style = HaloTheme.typography.bodyMediumCompact,
                color = HaloTheme.colors.outlineVariant,
            )
        }
    }

    state.resultML?.let { resultML ->

        item(key = "RESULT_ML_KEY") {
            // The title is null when the status is null. Every status other than RECOGNIZED gets
            // the failure text.
            val titleForResultML = resultML.status?.let { status ->
                if (status == RecognitionStatus.RECOGNIZED) {
                    stringResource(Res.string.features_baker_photo_task__recognition_was_successful)
                } else {
                    stringResource(Res.string.features_baker_photo_task__recognition_was_failed)
                }
            }

            ResultMLByPhotoCard(
                modifier = Modifier
                    .padding(HaloTheme.spacings.m8),
                title = titleForResultML,
                date = resultML.dataCreated,
                description = resultML.description,
                isConfirmed = resultML.status == RecognitionStatus.RECOGNIZED
            )
        }
    }

    state.description?.let { descriptionText ->

        item(key = "DESCRIPTION_TASK_KEY") {
            DescriptionTask(descriptionText)
        }
    }

    // An empty clue list is treated like null, so neither the header nor the photo row is added.
    state.photoClue?.takeIf { photoClue ->
        photoClue.isNotEmpty()
    }?.let {

        // The header and the photo row share one item, so they scroll and are recycled together.
        item(key = "PHOTO_CLUE_KEY") {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m6,
                    ),
                text = stringResource(Res.string.features_baker_photo_task__photo_title_hint),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
            )


            // Remembering the lambda per component keeps the same callback instance across
            // recompositions.
            val onPhotoClick = remember(component) {
                { url: String -> component.postIntent(BakeryPhotoTaskComponent.Intent.OpenPhoto(url)) }
            }

            OverlappingPhotoRow(
                imageUrls = it,
                onImageClick = onPhotoClick,
            )
        }
    }

    state.instructionForPhoto?.let {

        items(
            count = it.size,
            key = { index ->
                it[index].run {
                    // Lazy list keys must be unique, so two instructions with the same title and
                    // url in one list are not allowed. The space only separates the parts: title
                    // "a b" with url "c" gives the same key as title "a" with url "b c".
                    title + " " + url
                }
            },
        ) { index ->
            it.instructionPhotoItem(
                component = component,
                index = index,
            )
        }
    }

    // The approval card, the attached photos and the attach card appear only while the task is in
    // progress or returned to work. In any other state the screen shows only the read-only
    // sections above.
    if (
        (state.taskState == UiBakeryPhotoTaskState.RETURN_TO_WORK)
        || (state.taskState == UiBakeryPhotoTaskState.IN_PROGRESS)
    ) {

        item(key = "APPROVE_COMPLETE_KEY") {
            ApproveCompleteTaskCard()
        }

        state.photos.let {

            items(
                count = it.size,
                key = { index ->
                    it[index].path
                }
            ) { index ->
                it.photoItem(
                    component = component,
                    index = index,
                )
            }
        }

        // The attach card appears only when there are no photos, so once the first photo is added
        // it is replaced by the photo items.
        if (state.photos.isNullOrEmpty()) {

            item(key = "PHOTO_ATTACH_KEY") {
                AttachmentCard(
                    modifier = Modifier
                        .padding(
                            start = HaloTheme.spacings.m8,
                            top = HaloTheme.spacings.m4,
                            end = HaloTheme.spacings.m8,
                        ),
                    title = stringResource(Res.string.features_baker_photo_task__add_photo_title),
                    description = stringResource(Res.string.features_baker_photo_task__photo_size),
                    icon = HaloIcons.X16.attach,
                    onClick = remember(component) {
                        { component.postIntent(BakeryPhotoTaskComponent.Intent.OpenCamera) }
                    }
                )
            }
        }
    }
}
