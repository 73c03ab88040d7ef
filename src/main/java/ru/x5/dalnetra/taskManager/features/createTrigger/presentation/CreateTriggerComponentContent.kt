/*
 * Builds the create-trigger screen in Compose: a top bar with a back button, a scrolling form, and
 * a bottom bar with the create button. The form has three picker fields (task type, priority,
 * worker role) and two text fields (completion time, description). Each user action is sent to the
 * component as a CreateTriggerComponent.Intent, and the screen redraws from the component's state.
 * The screen keeps no form data of its own; the only local state is a focus flag in each picker.
 * The previews show the bars and the form stacked in a Column with a default State, because no
 * component is available there.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.createtrigger.presentation.generated.resources.Res
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__action_task_placeholder
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__button_start_create_trigger
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__task_placeholder
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__time_for_task_placeholder
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger

/**
 * Content is named like a composable but declared as an extension on the component, so the
 * function-name lint is silenced; the loader, snackbar host and uiState come from the
 * BaseScreenComponentContent scope around the Scaffold.
 */
@Suppress("FunctionName")
@Composable
internal fun CreateTriggerComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Names the receiver so the nested lambdas below can still reach the component after inner
    // scopes rebind this.
    val component = this
    BaseScreenComponentContent(
        component = component,
    ) {
        // The bars and the loader read their flags from uiState. The form below reads
        // component.state.value instead.
        val state = uiState

        Scaffold(
            modifier = modifier
                .background(HaloTheme.colors.surface)
                .imePadding(),
            topBar = {
                TopBar(
                    fullScreenLoader = state.value.fullScreenLoader,
                    onBackClick = remember(component) { { component.postIntent(CreateTriggerComponent.Intent.BackClick) } },
                )
            },
            bottomBar = {
                BottomBar(
                    modifier = Modifier,
                    onCreateTrigger = remember(component) { { component.postIntent(CreateTriggerComponent.Intent.CreateTaskClick) } },
                    isEnabled = state.value.enableButton,
                )
            },
            snackbarHost = snackbar,
        ) { paddingValues ->
            LegacyFullScreenLoader(
                visible = state.value.fullScreenLoader,
            ) {
                // The form sits inside the loader, so the full-screen loader takes over this area
                // while state.value.fullScreenLoader is true.
                BaseContent(
                    modifier = Modifier,
                    paddingValues = paddingValues,
                    onSelectTaskType = remember(component) { { component.postIntent(CreateTriggerComponent.Intent.SetSelectTaskType) } },
                    onSelectRole = remember(component) { { component.postIntent(CreateTriggerComponent.Intent.SetSelectRole) } },
                    onSelectPriority = remember(component) { { component.postIntent(CreateTriggerComponent.Intent.SetSelectPriority) } },
                    onWriteTime = remember(component) { { time: String -> component.postIntent(CreateTriggerComponent.Intent.SetWriteTime(time)) } },
                    onWriteDescription = remember(component) { { description: String -> component.postIntent(CreateTriggerComponent.Intent.SetWriteDescription(description)) } },
                    state = component.state.value
                )
            }
        }
    }
}

@Composable
internal fun BaseContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    onSelectTaskType: () -> Unit,
    onSelectRole: () -> Unit,
    onSelectPriority: () -> Unit,
    onWriteTime: (String) -> Unit,
    onWriteDescription: (String) -> Unit,
    state: CreateTriggerComponent.State,
) {
    // Modifier order matters here: the Scaffold insets are applied first, then the list fills the
    // remaining space, then the inner m8 padding is added inside that space.
    LazyColumn(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(paddingValues)
            .fillMaxSize()
            .padding(HaloTheme.spacings.m8)
    ) {
        // LazyColumn keys must be unique within the list, so the five field titles must all
        // differ; two equal titles would make the list fail when it lays out.
        item(
            key = state.typeTask.title,
        ) {
            ItemSelect(
                titleForm = state.typeTask.title,
                textOption = state.typeTask.appliedValues,
                placeholderForm = stringResource(resource = Res.string.features_triggers__task_placeholder),
                onClick = onSelectTaskType
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        }

        item(
            key = state.priority.title,
        ) {
            ItemSelect(
                titleForm = state.priority.title,
                textOption = state.priority.appliedValues,
                placeholderForm = stringResource(resource = Res.string.features_triggers__task_placeholder),
                onClick = onSelectPriority
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        }

        item(
            key = state.roleWorker.title,
        ) {
            ItemSelect(
                titleForm = state.roleWorker.title,
                textOption = state.roleWorker.appliedValues,
                placeholderForm = stringResource(resource = Res.string.features_triggers__task_placeholder),
                onClick = onSelectRole
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        }

        item(
            key = state.timeCompleteTask.title,
        ) {
            // A null enteredValues is shown as an empty field rather than the text "null".
            ItemWriteTime(
                titleForm = state.timeCompleteTask.title,
                text = state.timeCompleteTask.enteredValues ?: "",
                placeholderForm = stringResource(resource = Res.string.features_triggers__time_for_task_placeholder),
                onTextEnter = onWriteTime
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        }

        item(
            key = state.descriptionTask.title,
        ) {
            ItemWrite(
                titleForm = state.descriptionTask.title,
                text = state.descriptionTask.enteredValues ?: "",
                placeholderForm = stringResource(resource = Res.string.features_triggers__action_task_placeholder),
                onTextEnter = onWriteDescription
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        }
    }
}

@Composable
private fun ItemSelect(
    titleForm: String,
    textOption: NameOptionTrigger?,
    placeholderForm: String,
    onClick: () -> Unit = {},
) {
    // The option's value is shown first, and its title only when value is null; a null option
    // leaves text null, which the field renders as "".
    val text = textOption.let {
        it?.value ?: it?.title
    }
    val focusManager = LocalFocusManager.current
    // Holds the last focus state reported by the field; because LaunchedEffect is keyed on it, the
    // effect reruns only when the flag flips.
    var focusState by remember { mutableStateOf(false) }
    // Focusing the read-only field drops the focus again and opens the selection instead
    LaunchedEffect(focusState) {
        if (focusState) {
            focusManager.clearFocus()
            // Clearing the focus makes onFocusEvent report false, which resets the flag, so the
            // next tap flips it to true again and opens the selection once more.
            onClick()
        }
    }
    Text(
        modifier = Modifier
            .padding(bottom = HaloTheme.spacings.m4),
        text = titleForm,
        style = HaloTheme.typography.titleMedium,
    )
    HaloTextField(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusEvent {
                focusState = it.isFocused
            },
        text = text ?: "",
        onTextChange = {

        },
        placeholder = {
            Text(
                text = placeholderForm,
            )
        },
        trailingIcon = {
            Icon(
                painter = rememberVectorPainter(image = HaloIcons.X24.Chevron1Down),
                contentDescription = null,
            )
        },
    )
}

@Composable
private fun ItemWriteTime(
    titleForm: String,
    text: String,
    placeholderForm: String,
    onTextEnter: (String) -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    Text(
        modifier = Modifier
            .padding(bottom = HaloTheme.spacings.m4),
        text = titleForm,
        style = HaloTheme.typography.titleMedium,
    )
    HaloTextField(
        modifier = Modifier
            .fillMaxWidth(),
        text = text,
        onTextChange = onTextEnter,
        state = HaloTextFieldState.DEFAULT,
        lineLimits = TextFieldLineLimits.SingleLine,
        inputTransformation = InputTransformation.maxLength(maxLength = 3),
        placeholder = {
            Text(
                text = placeholderForm,
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        onKeyboardActionButtonClick = KeyboardActionHandler {
            // The Done key only drops focus, which hides the keyboard; the value was already sent
            // through onTextEnter on each edit.
            focusManager.clearFocus()
        },
    )
}

@Composable
private fun ItemWrite(
    titleForm: String,
    text: String,
    placeholderForm: String,
    onTextEnter: (String) -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    Text(
        modifier = Modifier
            .padding(bottom = HaloTheme.spacings.m4),
        text = titleForm,
        style = HaloTheme.typography.titleMedium,
    )
    // Unlike the time field, this field sets no length limit or line limit of its own and uses a
    // text keyboard.
    HaloTextField(
        modifier = Modifier
            .fillMaxWidth(),
        text = text,
        onTextChange = onTextEnter,
        state = HaloTextFieldState.DEFAULT,
        placeholder = {
            Text(
                text = placeholderForm,
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        onKeyboardActionButtonClick = KeyboardActionHandler {
            // Done clears focus to close the keyboard; nothing is submitted from here, because
            // creation happens only through the bottom button.
            focusManager.clearFocus()
        },
    )
}

@Composable
private fun BottomBar(
    modifier: Modifier = Modifier,
    onCreateTrigger: () -> Unit,
    isEnabled: Boolean,
) {
    HaloFixedButtonBar(
        modifier = modifier
            .height(IntrinsicSize.Min),
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // weight(1f) makes the button take all the free width of the bar's row. The button is
        // clickable only while the state's enableButton flag is true.
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            enabled = isEnabled,
            content = {
                Text(text = stringResource(Res.string.features_triggers__button_start_create_trigger))
            },
            onClick = onCreateTrigger,
        )
    }
}

@Composable
private fun TopBar(
    fullScreenLoader: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    // The bar shows only the title and the back button; the loader flag passed in does not change
    // what is drawn.
    HaloTopBar(
        title = stringResource(Res.string.features_triggers__title),
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                // A null contentDescription means accessibility services do not announce this
                // icon.
                Icon(
                    painter = rememberVectorPainter(image = HaloIcons.X24.ArrowBack),
                    contentDescription = null,
                )
            }
        },
    )
}

@Preview(
    showBackground = true,
)
@Composable
private fun Preview() {
    HaloTheme {
        Column {
            TopBarForPreview()
            // Empty callbacks and a default State render the form with every field showing its
            // placeholder.
            BaseContent(
                paddingValues = PaddingValues(),
                onSelectTaskType = {},
                onSelectRole = {},
                onSelectPriority = {},
                onWriteTime = {},
                onWriteDescription = {},
                state = CreateTriggerComponent.State()
            )
            BottomBarPreview()
        }
    }
}

@Preview
@Composable
fun TopBarForPreview() {
    TopBar(fullScreenLoader = false)
}

@Preview
@Composable
fun BottomBarPreview() {
    // Shown disabled, so the preview shows the button's inactive look.
    BottomBar(modifier = Modifier, onCreateTrigger = {}, isEnabled = false)
}
