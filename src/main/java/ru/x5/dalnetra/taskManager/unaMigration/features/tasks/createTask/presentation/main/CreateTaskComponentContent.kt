/*
 * Builds the Compose screen for creating a task. A component-bound entry point reads the
 * component's state and child slot, keeps local flags for the date picker, time picker and
 * attachments sheet, and passes the state and callbacks down to a stateless form. Data moves one
 * way: the form and its dialogs turn clicks and edits into CreateTaskComponent intents or routes,
 * and the component answers with a new state, which is drawn again. Small private helpers build
 * the assignee text, draw a priority tile and clear keyboard focus on taps. A preview renders the
 * form with an empty task and no-op callbacks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__additional_requirements
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__attachments
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__count_unit
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__create
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__deadline
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__department_employee
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__new_task
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__photo_uppercase
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__plu
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__priority
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__products
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__review_uppercase
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__what_to_do

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.filePicker.presentation.SharedDocument
import ru.x5.dalnetra.aura.common.features.filePicker.presentation.rememberDocumentManager
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip.LegacyTextChip
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyDateTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.generateLastNameWithInitials
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.RequirementType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.addAttachments.AddAttachmentsBottomSheet
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments.Content as AttachmentsContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.Content as EmployeesDepartmentsContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.composables.CreateTaskTextField
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.composables.TextWithValue
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.dialogs.CreateTaskTimePickerDialog
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.mapper.PickerFileInfoToFileInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.mapper.PriorityToUiPriorityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.mapper.UiPriorityToPriorityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.model.UiPriority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.products.Content as ProductsContent

/**
 * Entry point for the component's screen. It draws the dialogs, the bottom sheet and any active
 * child slot on top of the form, and it bridges the form's callbacks to postIntent and route.
 */
@Composable
fun CreateTaskComponent.Content() {
    // uiState, postIntent, route, messageHostState and childSlot are all read inside this block.
    // The three flags below only decide which overlay is composed and are never sent to the
    // component.
    ScreenMviComponentContent(this) {
        // These flags use plain remember, not rememberSaveable, so an open dialog or sheet closes
        // if the host activity is recreated.
        val isShowTimerPicker = remember { mutableStateOf(false) }
        val isShowDatePicker = remember { mutableStateOf(false) }
        val isShowAddAttachments = remember { mutableStateOf(false) }
        // Remembered per component so the document manager gets the same callback across
        // recompositions. A null document, null file info or a null mapper result posts nothing.
        // Only a mapped file becomes an AddFileListItem intent.
        val onDocumentPicked: (SharedDocument?) -> Unit =
            remember(this@Content) {
                { document ->
                    document?.getFileInfo()?.let { fileInfo ->
                        PickerFileInfoToFileInfoMapper.invoke(fileInfo)?.let { file ->
                            postIntent(CreateTaskComponent.Intent.AddFileListItem(file))
                        }
                    }
                }
            }
        // Launching this manager from the attachments sheet later delivers the chosen document to
        // onDocumentPicked above.
        val documentManager = rememberDocumentManager(onDocumentPicked)
        // Dismissing clears the flag. Submitting only posts TimeSelected, so the deadline's time
        // changes only when the component updates the state.
        if (isShowTimerPicker.value) {
            CreateTaskTimePickerDialog(
                onDismiss = { isShowTimerPicker.value = false },
                onSubmit = remember(this@Content) { { postIntent(CreateTaskComponent.Intent.TimeSelected(it)) } }
            )
        }
        // The picker opens on the current deadline. Only the date part of the selection is
        // forwarded, as DateSelected. The time stays as it was and changes only through the time
        // picker. A null selection is ignored.
        if (isShowDatePicker.value) {
            LegacyDateTimePickerDialog(
                dateTime = uiState.value.taskDeadline,
                onDismiss = {
                    isShowDatePicker.value = false
                },
                onDateSelect = remember(this@Content) { { it?.date?.let { date ->
                    postIntent(CreateTaskComponent.Intent.DateSelected(date))
                } }
                }
            )
        }
        // The remember is keyed on documentManager, so the attach callback follows the current
        // manager instance. Taking a photo is a route, not an intent: the component decides where
        // TakePhoto leads.
        if (isShowAddAttachments.value) {
            AddAttachmentsBottomSheet(
                onDismiss = { isShowAddAttachments.value = false },
                onAttachFileClick = remember(documentManager) { { documentManager.launch() } },
                onTakePhotoClick = remember(this@Content) { { route(CreateTaskComponent.Route.TakePhoto) } }
            )
        }

        // An empty slot adds nothing. Otherwise the matching child's own Content is composed
        // before the main form, which is composed in every case.
        val childSlot by childSlot.subscribeAsState()
        when (val slotChild = childSlot.child?.instance) {
            null -> Unit
            is CreateTaskComponent.Child.Attachments ->
                slotChild.component.AttachmentsContent()

            is CreateTaskComponent.Child.Products ->
                slotChild.component.ProductsContent()

            is CreateTaskComponent.Child.EmployeesDepartments ->
                slotChild.component.EmployeesDepartmentsContent()
        }

        // Method references are wrapped in remember keyed on the component. The form then gets the
        // same onIntent and onRoute objects across recompositions, and its own remember(onIntent)
        // lambdas are not rebuilt each time.
        CreateTaskContent(
            uiState.value,
            messageHostState,
            onDatePickerClick = { isShowDatePicker.value = true },
            onTimePickerClick = { isShowTimerPicker.value = true },
            onAddAttachmentClick = { isShowAddAttachments.value = true },
            onIntent = remember(this@Content) { this@Content::postIntent },
            onRoute = remember(this@Content) { this@Content::route },
        )
    }
}

/**
 * Stateless form. It draws only what uiState holds and reports every user action through the
 * callbacks. Because of this, the preview can render it without a component.
 */
@Composable
private fun CreateTaskContent(
    uiState: CreateTaskComponent.State,
    snackbarHostState: AuraMessageHostState,
    onDatePickerClick: () -> Unit,
    onTimePickerClick: () -> Unit,
    onAddAttachmentClick: () -> Unit,
    onIntent: (CreateTaskComponent.Intent) -> Unit,
    onRoute: (CreateTaskComponent.Route) -> Unit
) {
    // Recomputed only when the domain priority changes. A null priority gives a null UiPriority,
    // and the priority caption then falls back through getOrDummy.
    val selectedPriority: UiPriority? = remember(uiState.task.priority) {
        uiState.task.priority?.let { PriorityToUiPriorityMapper.invoke(it) }
    }
    // Captured here so the employee/department field can clear focus before it posts its intent.
    val focusManager = LocalFocusManager.current

    // While isLoading is true, the loader is shown with visible set. The Scaffold is still passed
    // in as its content.
    LegacyFullScreenLoader(
        visible = uiState.isLoading
    ) {
        // removeKeyboardFocusOnTouch sits on the Scaffold itself, so taps anywhere in the screen
        // area go to its tap detector.
        Scaffold(
            modifier = Modifier.removeKeyboardFocusOnTouch(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_create_task__new_task),
                    navigationIcon = {
                        IconButton(
                            onClick = remember(onRoute) { { onRoute(CreateTaskComponent.Route.Back) } },
                            modifier = Modifier
                                .testTag("NewTaskScreen_BackButton"),
                        ) {
                            // The button only hands Route.Back to onRoute. What Back does is up to
                            // the component.
                            Icon(
                                imageVector = HaloIcons.X24.ArrowLeft,
                                tint = HaloTheme.colors.onSurface
                            )
                        }
                    },
                    actions = {
                        HaloIconButton(
                            onClick = onAddAttachmentClick,
                            modifier = Modifier.testTag("CreateTaskComponentContent_AttachmentButton")
                        ) {
                            // This action posts no intent. onAddAttachmentClick only sets the
                            // local flag in Content, which shows AddAttachmentsBottomSheet.
                            Icon(
                                imageVector = HaloIcons.X24.Attach,
                                tint = LocalContentColor.current,
                            )
                        }
                        HaloIconButton(
                            modifier = Modifier.testTag("CreateTaskComponentContent_ScannerButton"),
                            onClick = remember(onIntent) { { onIntent(CreateTaskComponent.Intent.AddPluClick) } }
                        ) {
                            // The scanner action posts AddPluClick. Anything that follows, such as
                            // opening a scanner, happens outside this file.
                            Icon(
                                imageVector = HaloIcons.X24.ScannerBarcodeRay,
                                tint = LocalContentColor.current,
                            )
                        }
                    }
                )
            },
            bottomBar = {
                HaloFixedButtonBar(
                    content = {
                        HaloPrimaryLargeButton(
                            onClick = remember(onIntent) { { onIntent(CreateTaskComponent.Intent.Create) } },
                            modifier = Modifier.fillMaxWidth(),
                            content = {
                                Text(text = stringResource(Res.string.features_create_task__create))
                            }
                        )
                    }
                )
            },
            snackbarHost = {
                AuraMessageHost(snackbarHostState)
            },
            containerColor = HaloTheme.colors.surface,
        ) {
            // padding(it) applies the Scaffold's inner padding first, so the fields stay clear of
            // the top and bottom bars. The m8 inset is added inside that.
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
            ) {
                // The field shows only what the state holds: a null description shows as empty
                // text. Each edit posts ChangeDescription, so typed text appears only after the
                // component returns an updated state.
                CreateTaskTextField(
                    modifier = Modifier
                        .testTag("CreateTaskComponentContent_DescriptionInputTextField")
                        .fillMaxWidth(),
                    text = uiState.task.fullDescription.orEmpty(),
                    onTextChange = remember(onIntent) { { onIntent(CreateTaskComponent.Intent.ChangeDescription(it)) } },
                    label = stringResource(Res.string.features_create_task__what_to_do),
                    isError = uiState.isDescriptionError,
                    supportText = if (uiState.isDescriptionError) {
                        {
                            // The fixed required-field message is supplied only while
                            // isDescriptionError is true. Otherwise supportText is null and the
                            // slot stays empty.
                            Text("Обязательное поле",
                                color = HaloTheme.colors.error)
                        }
                    } else {
                        null
                    },
                )

                // Shows the first employee if there is one, otherwise the first department name,
                // otherwise an empty string.
                val emplDepText = rememberEmployeeDepartmentText(uiState.task);
                // Read-only, with a no-op onTextChange, so the field can't be edited; it acts as a
                // button. Picking employees or departments is requested through
                // EmployeeDepartmentClicked.
                CreateTaskTextField(
                    modifier = Modifier
                        .testTag("CreateTaskComponentContent_EmployeeDepartmentInputTextField")
                        .fillMaxWidth()
                        .clickable {
                            // Focus is cleared first, so the keyboard left open by the description
                            // field closes before the component reacts to the click.
                            focusManager.clearFocus()
                            onIntent(CreateTaskComponent.Intent.EmployeeDepartmentClicked)
                       },
                    text = emplDepText,
                    onTextChange = {},
                    label = stringResource(Res.string.features_create_task__department_employee),
                    readOnly = true,
                )

                // The row appears when any of attachments, photos or products is non-empty.
                // Example: 0 attachments, 0 photos and 2 products give a row with only the
                // products entry. With weight(1f), that entry alone fills the width.
                if (!(uiState.task.attachments.isEmpty() && uiState.task.photos.isEmpty() && uiState.task.productList.isEmpty())) {
                    // Если показываем кнопки добавления вложений или PLU, обрамляем их в общий контейнер
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                    ) {
                        // The count adds files and photos together. Example: 2 attachments and 1
                        // photo pass 3 to the count_unit string.
                        if (!(uiState.task.attachments.isEmpty() && uiState.task.photos.isEmpty())) {
                            TextWithValue(
                                text = stringResource(Res.string.features_create_task__attachments),
                                value = stringResource(Res.string.features_create_task__count_unit, uiState.task.attachments.size + uiState.task.photos.size),
                                onClick = remember(onIntent) { { onIntent(CreateTaskComponent.Intent.ShowAttachmentsClicked) } },
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // The number passed to the plu string is the length of productList, not a
                        // sum of quantities.
                        if (uiState.task.productList.isNotEmpty()) {
                            TextWithValue(
                                text = stringResource(Res.string.features_create_task__products),
                                value = stringResource(Res.string.features_create_task__plu, uiState.task.productList.size),
                                onClick = remember(onIntent) { { onIntent(CreateTaskComponent.Intent.ShowProductListClicked) } },
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }

                // SpaceBetween puts the priority label and the current value on the left and the
                // selector tiles on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = stringResource(Res.string.features_create_task__priority),
                            style = HaloTheme.typography.bodyMedium
                        )
                        // Resolves the string only when a UiPriority is selected and has a
                        // stringId. Any null along that chain goes to getOrDummy.
                        Text(
                            text = selectedPriority?.stringId?.let {
                                stringResource(
                                    it
                                )
                            }.getOrDummy(),
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.outlineVariant
                        )
                    }
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The key-less remember is enough here because the entries never change.
                        // The tiles are drawn in reverse declaration order: with entries A, B, C,
                        // they appear as C, B, A.
                        val priorities = remember {
                            UiPriority.entries.reversed()
                        }

                        // A tap maps the UiPriority back to the domain type and posts
                        // PrioritySelected. Highlighting compares the domain priority's name with
                        // the UiPriority name, so a tile lights up only when both types use the
                        // same name for that level.
                        priorities.forEach { priority ->
                            PrioritySelector(
                                modifier = Modifier
                                    .clickable {
                                        onIntent(
                                            CreateTaskComponent.Intent.PrioritySelected(
                                                UiPriorityToPriorityMapper.invoke(
                                                    priority
                                                )
                                            )
                                        )
                                    },
                                imageVector = priority.image,
                                iconTint = priority.color,
                                isSelected = uiState.task.priority?.name == priority.name,
                            )
                        }
                    }
                }

                // Section title for the two deadline fields below.
                Text(
                    stringResource(Res.string.features_create_task__deadline),
                    style = HaloTheme.typography.titleLarge
                )
                // Блок с датой и временем
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    // Re-formatted only when the deadline changes, using the
                    // LocalDateTimeFormat.dd_MM_yyyy formatter on the date part.
                    val date = remember(uiState.taskDeadline) {
                        LocalDateTimeFormat.dd_MM_yyyy.format(
                            uiState.taskDeadline.date
                        )
                    }

                    // Поле для отображения и выбора даты дедлайна
                    CreateTaskTextField(
                        onTextChange = remember { { } },
                        text = date,
                        readOnly = true,
                        modifier = Modifier
                            .testTag("CreateTaskComponentContent_DeadlineDateInputTextField")
                            .weight(1f)
                            .clickable(onClick = onDatePickerClick),
                        trailingIcon = {
                            Icon(
                                imageVector = HaloIcons.X24.Calendar,
                                tint = HaloTheme.colors.outlineVariant,
                            )
                        }
                    )

                    // Поле для отображения и выбора времени дедлайна
                    val time = remember(uiState.taskDeadline) {
                        // Same key as the date, so the date and time texts always come from the
                        // same deadline value. Only the time part is formatted here, with hh_mm.
                        LocalDateTimeFormat.hh_mm.format(
                            uiState.taskDeadline.time
                        )
                    }
                    // Read-only like the date field. The click opens the time picker via the local
                    // flag in Content, not through an intent.
                    CreateTaskTextField(
                        onTextChange = remember { { } },
                        text = time,
                        readOnly = true,
                        modifier = Modifier
                            .testTag("CreateTaskComponentContent_DeadlineTimeInputTextField")
                            .weight(1f)
                            .clickable(onClick = onTimePickerClick),
                        trailingIcon = {
                            Icon(
                                imageVector = HaloIcons.X24.Clock,
                                tint = HaloTheme.colors.outlineVariant,
                            )
                        }
                    )
                }

                // Title for the requirement chips row.
                val inWorkLabel = stringResource(Res.string.features_create_task__additional_requirements);
                Text(
                    text = inWorkLabel,
                    style = HaloTheme.typography.titleLarge
                )

                // Only a top padding of m4 is added, which sets the chips slightly apart from the
                // title above.
                Row(
                    modifier = Modifier
                        .padding(0.dp, HaloTheme.spacings.m4, 0.dp, 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    // requirements holds ids, so membership is checked against
                    // RequirementType.PHOTOS.id. The value is recomputed only when the
                    // requirements list changes.
                    val isPhotoRequired = remember(uiState.task.requirements) {
                        uiState.task.requirements.contains(
                            RequirementType.PHOTOS.id
                        )
                    }

                    val isAgreementRequired = remember(uiState.task.requirements) {
                        uiState.task.requirements.contains(RequirementType.AGREEMENT.id)
                    }

                    // The chip sends the opposite of its current state. When photos are required,
                    // a click posts PhotoRequirementClicked(false). isPhotoRequired is a remember
                    // key so the lambda is rebuilt with the new value. Without that key, it would
                    // keep sending the same stale value.
                    LegacyTextChip(
                        text = AnnotatedString(stringResource(Res.string.features_create_task__photo_uppercase)),
                        onClick = remember(onIntent, isPhotoRequired) {
                            {
                                onIntent(
                                    CreateTaskComponent.Intent.PhotoRequirementClicked(!isPhotoRequired)
                                )
                            }
                        },
                        selected = isPhotoRequired
                    )
                    // Works like the photo chip, but for AGREEMENT: the click posts the negation
                    // of isAgreementRequired, and the lambda is rebuilt whenever that flag
                    // changes.
                    LegacyTextChip(
                        text = AnnotatedString(stringResource(Res.string.features_create_task__review_uppercase)),
                        onClick = remember(onIntent, isAgreementRequired) {
                            {
                                onIntent(
                                    CreateTaskComponent.Intent.AgreementRequirementClicked(
                                        !isAgreementRequired
                                    )
                                )
                            }
                        },
                        selected = isAgreementRequired,
                    )
                }
            }
        }
    }
}

/**
 * Derives the text for the employee/department field. It is keyed on the whole task, so any change
 * to the task recomputes it.
 */
@Composable
private
fun rememberEmployeeDepartmentText(task: Task) =
    remember(task) {
        // Employees take precedence over departments. Only the first entry of either list is
        // shown, and any further entries never reach the text.
        if (task.employees.isNotEmpty()) {
            task.employees[0].let {
                // The name is built from the first employee's first, last and middle names by
                // generateLastNameWithInitials.
                generateLastNameWithInitials(it.firstName, it.lastName, it.middleName)
            }
        } else if (task.departments.isNotEmpty()) {
            task.departments[0].name
        } else {
            ""
        }
    }

/**
 * One square priority tile. Selection only swaps the background colour; the border and the icon
 * tint stay the same.
 */
@Composable
private fun PrioritySelector(
    imageVector: ImageVector,
    iconTint: Color,
    isSelected: Boolean,
    modifier: Modifier = Modifier
){
    // Selected tiles use the theme background colour. Unselected tiles use surfaceContainerLowest.
    val backgroundColor: Color = if (isSelected){
        HaloTheme.colors.background;
    }else{
        HaloTheme.colors.surfaceContainerLowest;
    }

    // The caller's modifier comes before background, border and padding. A clickable passed in
    // therefore covers the whole tile, padding included.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .border(1.dp, HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m4),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = imageVector,
            tint = iconTint
        )
    }
}

// Clears focus (and hides the keyboard) when the user taps outside a focused field
@Composable
private fun Modifier.removeKeyboardFocusOnTouch(
    focusManager: FocusManager = LocalFocusManager.current
): Modifier = composed {
    // Keyed on Unit, so the tap detector is set up once and is not restarted on recomposition. It
    // keeps the focusManager captured from the default argument.
    pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
}


/**
 * Renders the form with a task that has no requirements, no loading and no description error. All
 * callbacks are empty, so taps in the preview change nothing.
 */
@Preview
@Composable
private fun PreviewCreateTask() {
    HaloTheme {
        CreateTaskContent(
            CreateTaskComponent.State(
                task = Task(
                    requirements = emptyList()
                ),
                isLoading = false,
                isDescriptionError = false,
            ),
            snackbarHostState = AuraMessageHostState(),
            onDatePickerClick = {},
            onTimePickerClick = {},
            onAddAttachmentClick = {},
            onIntent = {},
            onRoute = {},
        )
    }
}
