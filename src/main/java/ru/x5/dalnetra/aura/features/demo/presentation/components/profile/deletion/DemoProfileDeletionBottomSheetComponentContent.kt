/*
 * Shows a full-height modal bottom sheet that asks for a password before a profile is deleted, and
 * connects it to an MVI component. The Content extension reads the component's state and effects,
 * creates the sheet state and turns user actions into intents.
 * DemoProfileDeletionBottomSheetComponentContent is stateless and draws the title, warning,
 * password field and delete button from the given state. The sheet closes in two ways: a Dismiss
 * effect only hides it, while a user dismissal hides it and then posts Dismissed.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.password
import aura.features.demo.presentation.generated.resources.profile_deletion
import aura.features.demo.presentation.generated.resources.profile_will_be_deleted_without_the_possibility_of_recovery

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSecureTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
internal fun DemoProfileDeletionBottomSheetComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent(this) {
        // skipPartiallyExpanded = true makes the sheet go straight to full height. The sheet state
        // is created here so that the effect handler and the content share one instance.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // A Dismiss effect only animates the sheet closed and sends no intent back. Because hide()
        // suspends, this block runs inside a coroutine.
        UiEffect { effect ->
            when (effect) {
                DemoProfileDeletionBottomSheetComponent.Effect.Dismiss -> sheetState.hide()
            }
        }
        // The callbacks use this@Content so that intents go to the component itself and not to the
        // receiver of the MviComponentContent block.
        DemoProfileDeletionBottomSheetComponentContent(
            state = uiState.value,
            sheetState = sheetState,
            onDismiss = { this@Content.postIntent(DemoProfileDeletionBottomSheetComponent.Intent.Dismissed) },
            onPasswordChange = { this@Content.postIntent(DemoProfileDeletionBottomSheetComponent.Intent.PasswordChanged(it)) },
            onDeleteButtonClick = { this@Content.postIntent(DemoProfileDeletionBottomSheetComponent.Intent.DeleteButtonClicked) },
            modifier = modifier,
        )
    }
}

@Composable
internal fun DemoProfileDeletionBottomSheetComponentContent(
    state: DemoProfileDeletionBottomSheetComponent.State,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onDeleteButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // This effect is keyed on sheetState, so expand() runs once for each sheet state instance.
    // That opens the sheet when it first enters composition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }
    // rememberUpdatedState lets the field and button lambdas always call the newest callbacks,
    // even when the caller passes new lambdas on recomposition.
    val currentOnPasswordChange by rememberUpdatedState(onPasswordChange)
    val currentOnDeleteButtonClick by rememberUpdatedState(onDeleteButtonClick)

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismissRequest = {
            coroutineScope.launch {
                // hide() is awaited before onDismiss, so the closing animation finishes before the
                // component is told the sheet was dismissed.
                sheetState.hide()
                onDismiss()
            }
        },
    ) {
        // The focus manager is read here so the delete click can clear focus, which also drops the
        // keyboard.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.profile_deletion),
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleExtraLarge,
            )
            Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m12))
            Text(
                text = stringResource(Res.string.profile_will_be_deleted_without_the_possibility_of_recovery),
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                style = HaloTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m6))
            // The field shows state.data.password. Typed text only appears after the component
            // handles PasswordChanged and publishes new state.
            HaloSecureTextField(
                text = state.data.password,
                onTextChange = { value -> currentOnPasswordChange(value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // Marking the field with the Password content type lets autofill services
                        // offer saved passwords.
                        contentType = ContentType.Password
                    },
                state = if (state.data.passwordError == null) {
                    HaloTextFieldState.DEFAULT
                } else {
                    HaloTextFieldState.ERROR
                },
                hint = state.data.passwordError?.let { error ->
                    {
                        Text(text = error)
                    }
                },
                label = {
                    Text(text = stringResource(Res.string.password))
                },
            )
            Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m8))
            // state.data.deleteButtonEnabled alone decides whether the button is enabled. The
            // error container and content colours mark it as the destructive action.
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = state.data.deleteButtonEnabled,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.error,
                    contentColor = HaloTheme.colors.onError,
                ),
                onClick = {
                    focusManager.clearFocus()
                    currentOnDeleteButtonClick()
                },
            ) {
                // The button label uses the same profile_deletion string as the sheet title.
                Text(text = stringResource(Res.string.profile_deletion))
            }
        }
    }
}
