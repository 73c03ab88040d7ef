/*
 * Renders the screen for creating a local inventory by reason, turning a State snapshot into UI
 * and sending every user action back as an Intent. The Content extension connects the component to
 * the stateless CreateLocalInventoryByReasonComponentContent by passing the current uiState value
 * and a reference to postIntent. Inside a Scaffold, the top bar sends Back and the bottom button
 * sends CreateClicked. The body holds an optional reason selector and an animated custom-name
 * field. The composables keep no data of their own: shown values come only from State, and changes
 * return through onIntent.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.then
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_list_placeholder
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_list_select_placeholder
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_list_subtitle
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_list_symbol_limit
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_reason_name_label
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_reason_reason_label
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_title
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSelectTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * Wraps the content in BaseScreenComponentContent with this component as the receiver. The content
 * therefore reads uiState and posts intents through the same component instance.
 */
@Composable
internal fun CreateLocalInventoryByReasonComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        CreateLocalInventoryByReasonComponentContent(
            state = uiState.value,
            modifier = modifier,
            onIntent = this@Content::postIntent
        )
    }
}

/**
 * Takes plain state and a callback instead of the component, so it can be composed with any State
 * value and an intent handler.
 */
@Composable
fun CreateLocalInventoryByReasonComponentContent(
    state: CreateLocalInventoryByReasonComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (CreateLocalInventoryByReasonComponent.Intent) -> Unit,
) {
    // The background comes before the horizontal padding, so the surface color fills the whole
    // screen, including the side gutters. That padding and navigationBarsPadding apply to the top
    // bar, body and bottom bar alike, so the create button stays above the system navigation bar.
    Scaffold(
        modifier = modifier
            .background(color = HaloTheme.colors.surface)
            .fillMaxSize()
            .padding(horizontal = HaloTheme.spacings.m8)
            .navigationBarsPadding(),
        topBar = {
            TopBar { onIntent(CreateLocalInventoryByReasonComponent.Intent.Back) }
        },
        bottomBar = {
            CreateButton(
                isEnabled = state.isCreateEnable,
                onCreateClick = { onIntent(CreateLocalInventoryByReasonComponent.Intent.CreateClicked) },
            )
        },
    ) { innerPaddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = HaloTheme.colors.surface)
                .padding(innerPaddings)
                .padding(top = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // This field never opens a dropdown, because expanded is always false, options is
            // empty and onSelect does nothing. Tapping it only sends ReasonClicked, and the chosen
            // reason comes back through state.selectedReason. optionName ignores its argument and
            // shows the selected reason's name, or an empty string when none is chosen.
            if (state.isReasonListVisible) {
                HaloSelectTextField(
                    expanded = false,
                    onExpandedChange = {
                        onIntent(CreateLocalInventoryByReasonComponent.Intent.ReasonClicked)
                    },
                    options = emptyList(),
                    selectedOption = state.selectedReason,
                    onSelect = { },
                    optionName = { state.selectedReason?.name.orEmpty() },
                    label = {
                        Text(text = stringResource(Res.string.features_local_inventory_schedule__create_by_reason_reason_label))
                    },
                    placeholder = {
                        Text(text = stringResource(Res.string.features_local_inventory_schedule__create_by_list_select_placeholder))
                    },
                )
            }
            // The custom name field slides and fades in and out instead of appearing at once. On
            // exit it stays composed until the animation finishes.
            AnimatedVisibility(
                visible = state.isCustomNameFieldVisible,
                enter = slideInVertically() + fadeIn(),
                exit = slideOutVertically() + fadeOut(),
            ) {
                CustomReasonField(
                    name = state.customReasonName,
                    onIntent = onIntent,
                )
            }
        }
    }
}

/**
 * Upper bound on characters in the custom reason name. It is applied before the character filter
 * in CustomReasonField.
 */
private const val MAX_INPUT = 42

/**
 * Matches any character that is not a Unicode letter, a Unicode number or an ordinary space. For
 * example, "Shelf 3" has no match, but "Shelf-3" matches on '-', and tabs or newlines also match.
 */
private val nonLetterDigitSpace = Regex("""[^\p{L}\p{N} ]""")

// Rejects the whole edit if it introduces anything other than letters, digits or spaces
private val lettersAndDigitsOnly = InputTransformation {
    // If the edit left the text unchanged, there is nothing to check.
    val currentText = asCharSequence().toString()
    if (originalText.toString() == currentText) return@InputTransformation

    // The check covers the whole resulting text, not just the inserted part. For example, pasting
    // "ab!" into "x" reverts the entire paste and leaves "x", not "xab".
    if (nonLetterDigitSpace.containsMatchIn(currentText)) {
        revertAllChanges()
    }
}

@Composable
private fun CustomReasonField(
    name: String,
    onIntent: (CreateLocalInventoryByReasonComponent.Intent) -> Unit,
) {
    // The value shown is always state.customReasonName. Each accepted edit becomes a TextChanged
    // intent, and the displayed text changes only when the new state arrives. The callback is
    // remembered per onIntent, so recomposition does not create a new lambda. The hint passes the
    // current length into the limit string, so a 5-character name passes 5. Autocorrect is off so
    // the keyboard does not swap in other words.
    HaloTextField(
        value = name,
        onValueChange = remember(onIntent) {
            { newText: String -> onIntent(CreateLocalInventoryByReasonComponent.Intent.TextChanged(newText)) }
        },
        hint = { Text(text = stringResource(Res.string.features_local_inventory_schedule__create_by_list_symbol_limit, name.length)) },
        label = {
            Text(text = stringResource(Res.string.features_local_inventory_schedule__create_by_reason_name_label))
        },
        placeholder = {
            Text(text = stringResource(Res.string.features_local_inventory_schedule__create_by_list_placeholder))
        },
        inputTransformation = InputTransformation
            .maxLength(MAX_INPUT)
            .then(lettersAndDigitsOnly),
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
        ),
    )
}

@Composable
private fun TopBar(
    onBackButtonClick: () -> Unit,
) {
    // The subtitle shows today's date from LocalDate.now(), formatted with dd_MM_yyyy. It is
    // computed again each time TopBar recomposes. The test tag lets UI tests find the back button.
    HaloTopBar(
        title = stringResource(Res.string.features_local_inventory_schedule__create_title),
        subtitle = stringResource(
            Res.string.features_local_inventory_schedule__create_by_list_subtitle,
            LocalDate.now().format(LocalDateTimeFormat.dd_MM_yyyy)
        ),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackButtonClick,
                modifier = Modifier.testTag("CreateEmptyListInventoryComponentContent_BackButton")
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        }
    )
}

/**
 * Public so other screens can reuse it. isEnabled comes from state.isCreateEnable, and while it is
 * false the button ignores clicks. The vertical padding separates it from the body and the bottom
 * edge.
 */
@Composable
fun CreateButton(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onCreateClick: () -> Unit
) {
    HaloPrimaryLargeButton(
        onClick = onCreateClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m6),
        enabled = isEnabled
    ) {
        Text(text = stringResource(Res.string.features_local_inventory_schedule__create_button))
    }
}

@Composable
private fun CreateLocalInventoryByReasonComponentContentPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {

    }
}
