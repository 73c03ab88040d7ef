/*
 * Renders the profile screen: a read-only email field, an editable name field, conditional reset
 * and save buttons, and a delete-account button. The component-bound Content collects the
 * component's bottom-sheet slot and UI state and turns each user action into an Intent posted to
 * the component. The stateless DemoProfileScreenComponentContent holds no profile state of its
 * own: every name edit is sent back up as a full UiProfileData copy, and the component is expected
 * to return the new value through State. The save and reset row is shown only while
 * State.saveButtonAvailable is true.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.delete_account
import aura.features.demo.presentation.generated.resources.email
import aura.features.demo.presentation.generated.resources.name
import aura.features.demo.presentation.generated.resources.profile
import aura.features.demo.presentation.generated.resources.reset_changes
import aura.features.demo.presentation.generated.resources.save

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.DemoProfileScreenComponent.CustomBottomSheetChild
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.DemoProfileScreenComponent.Intent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.DemoProfileScreenComponent.State
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion.Content
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.model.UiProfileData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Binds a DemoProfileScreenComponent to the stateless layout inside ScreenMviComponentContent,
 * whose scope supplies uiState and postIntent. It also shows any child that is open in the
 * component's custom bottom-sheet slot.
 */
@Composable
fun DemoProfileScreenComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // Subscribing through the delegate recomposes this block whenever the slot gains, loses or
        // swaps its child, so the sheet appears and disappears with the component's navigation
        // state.
        val customBottomSheetSlot by customBottomSheet.subscribeAsState()
        // An empty slot gives a null child, and then no sheet is drawn. Only the ProfileDeletion
        // child has content here, and any other child type renders nothing.
        customBottomSheetSlot.child?.instance?.let { child ->
            when (child) {
                is CustomBottomSheetChild.ProfileDeletion ->
                    child.component.Content()
                else -> Unit
            }
        }

        // Each callback is remembered with the component instance as its key. The lambda objects
        // stay the same across recompositions and are rebuilt only if a different component is
        // bound, which avoids recomposing the layout just because new lambdas were created.
        DemoProfileScreenComponentContent(
            state = uiState.value,
            onBackButtonClick = remember(this@Content) {
                { postIntent(Intent.BackButtonClicked) }
            },
            onResetButtonClick = remember(this@Content) {
                { postIntent(Intent.ResetButtonClicked) }
            },
            onSaveButtonClick = remember(this@Content) {
                { postIntent(Intent.SaveButtonClicked) }
            },
            onDeleteButtonClick = remember(this@Content) {
                { postIntent(Intent.DeleteButtonClicked) }
            },
            onProfileDataChange = remember(this@Content) { { postIntent(Intent.ProfileDataChanged(it)) } },
            modifier = modifier
        )
    }
}

/**
 * Stateless profile layout driven entirely by State and the callbacks passed in. It can be used
 * without a component, for example with fake callbacks.
 */
@Composable
fun DemoProfileScreenComponentContent(
    state: State,
    onBackButtonClick: () -> Unit,
    onResetButtonClick: () -> Unit,
    onSaveButtonClick: () -> Unit,
    onDeleteButtonClick: () -> Unit,
    onProfileDataChange: (UiProfileData) -> Unit,
    modifier: Modifier = Modifier
) {
    // These callbacks are wrapped in rememberUpdatedState because they are called from click and
    // text-change lambdas captured during composition. Reading them through the delegate always
    // calls the latest callback passed in. The back callback is handed to the icon button directly
    // instead.
    val dataChanged by rememberUpdatedState(onProfileDataChange)
    val resetButtonClicked by rememberUpdatedState(onResetButtonClick)
    val saveButtonClicked by rememberUpdatedState(onSaveButtonClick)
    val deleteButtonClicked by rememberUpdatedState(onDeleteButtonClick)
    // The focus manager is used by every action button to clear focus before it runs its callback,
    // which dismisses the keyboard opened by the name field.
    val focusManager = LocalFocusManager.current
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.profile),
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackButtonClick
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        containerColor = HaloTheme.colors.background
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .imePadding()
                .verticalScroll(rememberScrollState())
        ) {
            // Modifier order sets the card's shape. The first padding is the margin outside the
            // card. The clip comes before the background so the surface colour takes the large
            // rounded shape. The final vertical padding is spacing inside the card.
            // animateContentSize animates the card's height when the save and reset row appears or
            // disappears.
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8)
                    .clip(HaloTheme.shapes.large)
                    .background(HaloTheme.colors.surface)
                    .animateContentSize()
                    .padding(
                        vertical = HaloTheme.spacings.m8
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
            ) {
                // The email field is read-only: it is disabled and its change handler ignores
                // input, so only the component's state can change the value shown.
                HaloTextField(
                    text = state.data.email,
                    onTextChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m8
                        ),
                    state = HaloTextFieldState.DISABLED,
                    label = {
                        Text(text = stringResource(Res.string.email))
                    }
                )

                // Each keystroke sends a copy of the current data with only the name replaced, so
                // the email and any other fields stay as they were. The field shows whatever name
                // comes back in the next State, not the typed text directly.
                HaloTextField(
                    text = state.data.name,
                    onTextChange = { value ->
                        dataChanged(state.data.copy(name = value))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m8
                        ),
                    label = {
                        Text(text = stringResource(Res.string.name))
                    }
                )

                // The reset and save row exists only while the component reports that saving is
                // available. Otherwise neither button is composed and the card shrinks.
                if (state.saveButtonAvailable) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = HaloTheme.spacings.m8
                            )
                    ) {
                        // The full-width Box with BottomEnd alignment pushes the two buttons to
                        // the end edge of the card, with reset placed before save.
                        Row(
                            modifier = Modifier.align(Alignment.BottomEnd),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Reset clears focus first and then posts the reset action, so the
                            // keyboard closes before the component replaces the edited name.
                            HaloSecondarySmallButton(
                                onClick = {
                                    focusManager.clearFocus()
                                    resetButtonClicked()
                                },
                                modifier = Modifier
                            ) {
                                Text(text = stringResource(Res.string.reset_changes))
                            }
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m1))
                            // Save clears focus the same way before running the save callback.
                            HaloPrimarySmallButton(
                                onClick = {
                                    focusManager.clearFocus()
                                    saveButtonClicked()
                                },
                                modifier = Modifier
                            ) {
                                Text(text = stringResource(Res.string.save))
                            }
                        }
                    }
                }
            }
            // The delete button is a child of the scrolling Box, not of the card Column. It is
            // aligned to the Box's bottom centre with transparent container colours and
            // error-coloured content. Clicking it clears focus and then calls the delete callback;
            // in the component binding, that posts the intent that may open the deletion sheet.
            HaloSecondaryLargeButton(
                onClick = {
                    focusManager.clearFocus()
                    deleteButtonClicked()
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m8
                    ),
                colors = HaloSecondaryLargeButtonDefaults.colors(
                    contentColor = HaloTheme.colors.error,
                    containerColor = HaloTheme.colors.transparent
                )
            ) {
                Text(text = stringResource(Res.string.delete_account))
            }
        }
    }
}

@Preview
@Composable
private fun DemoRegistrationScreenComponentContentPreview() {
    HaloTheme {

    }
}
