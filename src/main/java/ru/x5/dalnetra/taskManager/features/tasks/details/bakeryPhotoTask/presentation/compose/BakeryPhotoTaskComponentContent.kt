/*
 * Draws the bakery photo task screen for a BakeryPhotoTaskComponent as Compose UI. The component's
 * state picks which sections appear: task info, task number, the recognition result, the
 * description, photo clues, photo instructions and, while the task is in work, the attached photos
 * or an attach card. The top bar, the footer and the list are built inside a Scaffold whose
 * content sits under a full-screen loader. User actions become Route or Intent calls on the
 * component, held in remembered lambdas keyed on the component. Nothing here changes state
 * directly; every change comes back through uiState and recomposes the screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__add_photo_title
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__number_task
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__photo_size
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__photo_title_hint
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__recognition_was_failed
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__recognition_was_successful
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__approve_complete_title
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__photo_title
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Cross
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UIInstructionForPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiPhoto
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attach
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import org.jetbrains.compose.resources.painterResource
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__title_task
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.ic_arrow_back
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.ic_question_circle
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.Content
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__description_task
import ru.x5.dalnetra.aura.common.ui.unaMigration.components.text.LegacyHtmlText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryResultML
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskExtraInfo
import androidx.compose.ui.tooling.preview.Preview

/**
 * Reads the component's live uiState and hands it to BaseContent. The task info slot draws
 * TaskInfoContent only when taskInfoState is non-null, so a null taskInfoState leaves the first
 * list item empty.
 */
@Composable
fun BakeryPhotoTaskComponent.Content(
    modifier: Modifier = Modifier
) = MviComponentContent(this) {
    // Delegating with by reads uiState.value, so each state change recomposes this block and
    // rebuilds BaseContent with the new state.
    val state by uiState
    BaseContent(
        state,
        taskInfoContent = {
            state.taskInfoState?.let { TaskInfoContent(it) }
        },
        modifier = modifier
    )
}

/**
 * Takes the state as a parameter instead of reading uiState, and by default draws nothing in the
 * task info slot. Content always passes its own modifier, which defaults to a plain Modifier, so
 * the fillMaxSize default here applies only to callers that omit the argument.
 */
@Composable
fun BakeryPhotoTaskComponent.BaseContent(
    state: BakeryPhotoTaskComponent.State,
    taskInfoContent: @Composable () -> Unit = {},
    modifier: Modifier = Modifier.fillMaxSize()
) = BaseScreenComponentContent(this) {
    // Passes the component as this@BaseContent and the BaseScreenComponentContent receiver as the
    // scope, so the body can post intents and also read uiState through the scope.
    baseContentBody(modifier, this@BaseContent, state, taskInfoContent, this)
}

// Scaffold body of the bakery photo task screen: top bar, footer and the loader-wrapped list.
@Composable
private fun baseContentBody(
    modifier: Modifier,
    component: BakeryPhotoTaskComponent,
    state: BakeryPhotoTaskComponent.State,
    taskInfoContent: @Composable () -> Unit,
    scope: BaseComponentContentScope<BakeryPhotoTaskComponent.State, BakeryPhotoTaskComponent.Effect>
) = scope.run {
    // The loader flag for the top bar, the footer and the loader wrapper comes from the scope's
    // uiState, not from the state parameter. The footer type and the list items come from the
    // parameter, so a caller that passes some other state still gets the live loader flag.
    Scaffold(
        modifier = modifier,
        topBar = {
            val onBack = remember(component) { { component.route(BakeryPhotoTaskComponent.Route.OnBack) } }
            val onQuestionClick = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.QuestionClick) } }

            TopBarTask(
                onBack = onBack,
                onQuestionClick = onQuestionClick,
                fullScreenLoader = uiState.value.fullScreenLoader
            )
        },
        bottomBar = {
            val footerState = state.footerState
            val fullScreenLoader = uiState.value.fullScreenLoader
            val startClick = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.StartButtonClick) } }
            val rejectBeforeStart = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.RejectTaskBeforeStartBottomSheet) } }
            val rejectInProcess = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.RejectTaskInProcessBottomSheet) } }
            val approveCheck = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.ApproveToCheckTask) } }
            val approveFinish = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.ApproveToFinishTask) } }
            BakeryTaskFooter(
                typeFooter = footerState,
                fullScreenLoader = fullScreenLoader,
                onStart = startClick,
                onRejectBeforeStart = rejectBeforeStart,
                onRejectInProcess = rejectInProcess,
                onCheckTask = approveCheck,
                onFinish = approveFinish
            )
        },
        containerColor = HaloTheme.colors.outline,
    ) { paddingValues ->
        LegacyFullScreenLoader(
            visible = uiState.value.fullScreenLoader,
        ) {
            // The item builder is remembered on the slot, the state and the component. A new state
            // value that is not equal to the old one makes a new builder, and the LazyColumn then
            // re-runs addBaseContentItems.
            val content: LazyListScope.() -> Unit = remember(taskInfoContent, state, component) {
                { addBaseContentItems(state, component, taskInfoContent) }
            }

            // background comes before padding, so the surface colour also fills the Scaffold
            // insets behind the bars, while the padding keeps the items clear of the top bar and
            // the footer.
            LazyColumn(
                modifier = Modifier
                    .background(HaloTheme.colors.surface)
                    .padding(paddingValues)
                    .fillMaxSize(),
                content = content
            )
        }
    }
}

// Fills the lazy list of the bakery photo task screen with its sections, in order: task info,
// task number, recognition result, description, photo clues, instructions, approval and attached photos.
private fun LazyListScope.addBaseContentItems(
    state: BakeryPhotoTaskComponent.State,
    component: BakeryPhotoTaskComponent,
    taskInfoContent: @Composable () -> Unit
) {
    // This item is always added, even when the slot draws nothing, so the task info block keeps
    // the first stable key.
    item(key = "TASK_INFO_KEY") {
        taskInfoContent()
    }

    // A null taskNumberForShow drops the number line; otherwise the number is formatted into the
    // localized template.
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

    // A null resultML drops the whole card. Even when present, the card draws nothing if its
    // title, date and description are all blank.
    state.resultML?.let { resultML ->

        item(key = "RESULT_ML_KEY") {
            // Example: status RECOGNIZED gives the success title, any other non-null status gives
            // the failure title, and a null status gives no title. The same check sets
            // isConfirmed, so a null status also counts as not confirmed.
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

    // A null description drops both the description title and its text.
    state.description?.let { descriptionText ->

        item(key = "DESCRIPTION_TASK_KEY") {
            DescriptionTask(descriptionText)
        }
    }

    // takeIf also skips an empty list, so the hint title and the photo row appear only when there
    // is at least one clue URL.
    state.photoClue?.takeIf { photoClue ->
        photoClue.isNotEmpty()
    }?.let {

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


            // Clicking a clue thumbnail posts OpenPhoto with that image's URL.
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

        // Each key joins the title, a space and the URL, so every instruction needs a distinct
        // title and URL pair, because LazyColumn rejects duplicate keys.
        items(
            count = it.size,
            key = { index ->
                it[index].run {
                    // A null title or url becomes the text "null" in the key, since nullable
                    // String plus works that way.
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

    // Only RETURN_TO_WORK and IN_PROGRESS show the approval title, the attached photos and the
    // attach card. Every other task state ends the list after the instructions.
    if (
        (state.taskState == UiBakeryPhotoTaskState.RETURN_TO_WORK)
        || (state.taskState == UiBakeryPhotoTaskState.IN_PROGRESS)
    ) {

        item(key = "APPROVE_COMPLETE_KEY") {
            ApproveCompleteTaskCard()
        }

        state.photos.let {

            // Photos are keyed by path, so the same path must not appear twice. The key also lets
            // a deleted photo's row go away without rebuilding the others.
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

        // The attach card appears only while the photo list is empty. Once a photo is added, the
        // card gives way to the photo rows, so from this screen the camera opens only for the
        // first photo.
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

// This part of the file holds the composables that draw the task info block
// and the top bar of the bakery photo task screen.
@Composable
private fun BakeryPhotoTaskComponent.TaskInfoContent(
    infoState: UiBakeryTaskInfo,
    modifier: Modifier = Modifier,
) {
    // The second argument is a slot lambda that adds the extra info row under the shared task info
    // content.
    taskInfoComponent.Content(
        modifier = modifier,
        {
            // No extra info means no row. When extraInfo exists, the row and its spacer are drawn
            // even if both texts are null.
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
                    // The fixed spacer keeps the left and right texts m8 apart, and it is drawn
                    // even when one of them is missing.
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
    // The top bar is not drawn at all while the full-screen loader is visible, so Back and the
    // question button cannot be used during loading.
    if (fullScreenLoader) {
        return
    }

    val topBarDefaultColors = HaloTopBarDefaults.colors()

    // Only the container colour is replaced; every other top bar colour keeps the
    // HaloTopBarDefaults value.
    val topBarColors = topBarDefaultColors.copy(
        container = HaloTheme.colors.surfaceContainerLow
    )

    HaloTopBar(
        title = stringResource(Res.string.features_baker_photo_task__title_task),
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = onBack
            ) {
                // Both icons have no contentDescription, so accessibility services get no label
                // for them.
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

// Description block of the bakery photo task screen: a localized title line followed by
// the HTML description text, both laid out full width with theme spacing.
@Composable
private fun DescriptionTask(description: String) {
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

    // The description goes to LegacyHtmlText as HTML, and sits m4 below the title.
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

@Composable
private fun AttachmentCard(
    onClick: () -> Unit,
    title: String,
    description: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its padding is an outer margin. Example:
    // instructionPhotoItem passes m8 start and end padding, and that margin has no background and
    // takes no clicks. Only the inner card is filled and clickable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surfaceContainer, shape = HaloTheme.shapes.large)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon tile is m20 square with m5 padding around it, and the icon is centred inside
        // it.
        Box(
            modifier = Modifier
                .padding(HaloTheme.spacings.m5)
                .size(HaloTheme.spacings.m20)
                .background(color = HaloTheme.colors.surface, shape = HaloTheme.shapes.small),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                imageVector = icon,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // The text column is centred vertically against the icon tile, although the row itself
        // aligns its children to the top.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
            Text(
                text = description,
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
            )
        }
    }
}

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
    // Null and blank strings are both made null, so the three checks below only have to test for
    // null.
    val dateRecognition = date.takeIf { !it.isNullOrBlank() }
    val titleRecognition = title.takeIf { !it.isNullOrBlank() }
    val descriptionRecognition = description.takeIf { !it.isNullOrBlank() }
    // Example: title "", date "  " and description null all become null, so the card returns
    // before drawing; the list item stays but takes no space.
    if (titleRecognition == null && dateRecognition == null && descriptionRecognition == null) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color =  if (isConfirmed) {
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
                // The title's weight pushes the date to the end of the row. With no title, the
                // date sits at the start.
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
        // The description sits m2 below the title row and spans the card width.
        descriptionRecognition?.let {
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

// Draws the photo attachment row, with its thumbnail, title and subtitle and a delete button.
@Composable
fun PhotoAttachment(
    onDeleteClick: () -> Unit,
    onOpenPhoto: (String) -> Unit,
    modifier: Modifier = Modifier,
    photoPath: String,
    title: String,
    subtitle: String
) {
    Row(
        modifier = modifier
            .background(HaloTheme.colors.surfaceContainer, HaloTheme.shapes.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The thumbnail is clipped to the small shape before AsyncImage draws it, so the cropped
        // image and its click area both stay inside the rounded corners.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(HaloTheme.spacings.m5)
                .size(HaloTheme.spacings.m20)
                .clip(HaloTheme.shapes.small)
        ) {
            // Coil loads photoPath as its model. Crop fills the m20 square, and a click passes the
            // same path to onOpenPhoto.
            AsyncImage(
                model = photoPath,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onOpenPhoto(photoPath) },
                contentScale = ContentScale.Crop
            )
        }
        // The text column takes the remaining width, so the delete button always stays at the end
        // of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge
            )
            Text(
                text = subtitle,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall
            )
        }
        // The delete button only calls onDeleteClick; nothing here asks the user to confirm.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = HaloTheme.spacings.m5),
            onClick = onDeleteClick
        ) {
            Icon(
                imageVector = HaloIcons.X24.Cross,
                contentDescription = null
            )
        }
    }
}

// Round badge with a count.
@Composable
private fun AttachmentCounter(
    count: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(
                color = HaloTheme.colors.ext.color3Highest,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = count,
            color = HaloTheme.colors.onError,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

// Row of overlapping photo thumbnails that open on click.
@Composable
fun OverlappingPhotoRow(
    imageUrls: List<String>,
    modifier: Modifier = Modifier,
    maxVisible: Int = 4,
    imageSize: Int = 48,
    overlapPx: Int = 12,
    onImageClick: (String) -> Unit
) {
    // Images past maxVisible are not drawn, and this row shows no count of them. Example: six URLs
    // with the default 4 show the first four.
    val displayedImages = imageUrls.take(maxVisible)
    val overlap = overlapPx.dp
    // Example with the defaults: step is 48 − 12 = 36 dp, so each image starts 36 dp after the one
    // before it.
    val step = imageSize.dp - overlap // смещение каждого следующего фото
    // Example: four images give 48 + 36 × 3 = 156 dp, and an empty list gives 0 dp. The start
    // padding is applied before width, so the box takes m8 + rowWidth in total.
    val rowWidth = if (displayedImages.isEmpty()) 0.dp
    else imageSize.dp + step * (displayedImages.size - 1)
    val rounded = HaloTheme.spacings.m8
    val borderWidth = HaloTheme.spacings.m1
    val borderColor = HaloTheme.colors.surfaceContainerLow

    val shape = RoundedCornerShape(rounded)
    Box(
        modifier = modifier
            .padding(start = HaloTheme.spacings.m8)
            .width(rowWidth),
        contentAlignment = Alignment.CenterStart
    ) {
        // zIndex grows with the index, so each later image is drawn over the one before it. The
        // overlapping strip, both drawn and clicked, belongs to the later image. The border is
        // drawn after the clip with the same rounded shape.
        displayedImages.forEachIndexed { index, url ->
            AsyncImage(
                model = url,
                contentDescription = "Photo ${index + 1}",
                modifier = Modifier
                    .size(imageSize.dp)
                    .offset(x = step * index)
                    .zIndex(index.toFloat())
                    .clip(shape)
                    .border(borderWidth, borderColor, shape)
                    .clickable { onImageClick(url) }, // ← КЛИК
                contentScale = ContentScale.Crop
            )
        }
    }
}

// One photo instruction as an attachment card: its title and size; a click opens its PDF.
@Composable
private fun List<UIInstructionForPhoto>.instructionPhotoItem(
    component: BakeryPhotoTaskComponent,
    index: Int,
) {
    // The index comes from the items count, so it stays within the list.
    val instruction = this[index]
    AttachmentCard(
        modifier = Modifier
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m8,
            ),
        title = instruction.title.orEmpty(),
        description = instruction.size.orEmpty(),
        icon = HaloIcons.X16.Document,
        onClick = remember(component, instruction) {
            {
                // An instruction without a URL does nothing when clicked. A missing title is sent
                // as an empty string with OpenPDF.
                instruction.url?.let { url ->
                    component.postIntent(BakeryPhotoTaskComponent.Intent.OpenPDF(instruction.title.orEmpty(), url))
                }
            }
        },
    )
}

// Title of the approval part of the screen, above the attached photos.
@Composable
private fun ApproveCompleteTaskCard() {
    Text(
        text = stringResource(Res.string.features_baker_photo_task__approve_complete_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m8),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleMedium
    )
}

// One attached photo: its thumbnail opens it, the cross deletes it (by its path).
@Composable
private fun List<UiPhoto>.photoItem(
    component: BakeryPhotoTaskComponent,
    index: Int,
) {
    // Photos are numbered from 1 in their titles: index 0 formats the photo title template with 1.
    // The delete lambda is remembered on the photo, so it always sends the current path.
    val photo = this[index]
    PhotoAttachment(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m8,
            ),
        onDeleteClick = remember(component, photo) {
            { component.postIntent(BakeryPhotoTaskComponent.Intent.DeletePhotoClick(photo.path)) }
        },
        onOpenPhoto = remember(component) {
            { url: String -> component.postIntent(BakeryPhotoTaskComponent.Intent.OpenPhoto(url)) }
        },
        photoPath = photo.path,
        title = stringResource(Res.string.features_baker_photo_task__photo_title, index + 1),
        subtitle = photo.size,
    )
}
