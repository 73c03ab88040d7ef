/*
 * Composable login screen with debug extras. It renders a view model's AuthUIState and reports
 * each user action back as an AuthUIEvent, so login, password, environment and credential values
 * live in the view model and come back through state. Purely visual toggles, such as password
 * visibility and the sign-in options menu, are kept locally. The view model's message state is
 * shown through a shared message host, which also displays device info when the version label is
 * long-pressed. A hardware barcode scanner runs beside the form and sends results as events while
 * nothing is loading.
 */
package ru.x5.mrm.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import ru.x5.mrm.auth.ui.model.AuthUIEvent
import ru.x5.mrm.auth.ui.model.AuthUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.dropdown.Dropdown
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.una.providers.device.provider.DeviceInfoProvider

/**
 * Takes the view model only through BaseScreenViewModelInterface, so any implementation can drive
 * it, including the preview stub below. The screen reads uiState, uiLoadingState and
 * uiMessageState, and writes back only through postEvent, postError and by clearing the message
 * state.
 */
@Composable
fun AuthScreenDebug(
    viewModel: BaseScreenViewModelInterface<AuthUIEvent, AuthUIState>,
) {
    // Delegated reads subscribe this composable to the state, so each new AuthUIState or loading
    // flag recomposes the parts that read it.
    val state by viewModel.uiState
    val isLoading by viewModel.uiLoadingState
    // Held as the state object rather than delegated, because the dismiss callback below must
    // write null back into it.
    val errorState = viewModel.uiMessageState
    
    // Clearing the view model's message on dismiss resets the key of the effect below. A later
    // message with an equal value then counts as a change and is shown again instead of being
    // skipped.
    val uiMessageState = rememberUiMessageHostState(onDismiss = { errorState.value = null })
    
    // Re-runs each time the message value changes and shows it only when it is non-null. The null
    // written on dismiss restarts the effect but shows nothing.
    LaunchedEffect(errorState.value) {
        errorState.value?.run(uiMessageState::show)
    }
    
    // The Unit key makes Init post once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.postEvent(AuthUIEvent.Init)
    }
    
    // Resolved from Koin and captured by the long-press handler on the version label.
    val deviceInfoProvider = koinInject<DeviceInfoProvider>()
    
    // Scope tied to this composition, so a device-info job started from a long press is cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    
    val focusManager = LocalFocusManager.current
    
    // Kept with remember rather than in AuthUIState, so visibility resets whenever this composable
    // is recreated.
    var showPassword by remember { mutableStateOf(false) }
    // Drives both the chevron/cross icon and the expanded flag of the options menu, so the two
    // always match.
    var showSignOptions by remember { mutableStateOf(false) }
    
    // Scanner is turned off while loading, so a scan cannot post a second ScanResult during a
    // running request. Scanner failures go to postError, and the view model turns them into a
    // message.
    HardwareBarcodeScanner(
        onDetectedBarcode = { viewModel.postEvent(AuthUIEvent.ScanResult(it)) },
        onError = viewModel::postError,
        enabled = !isLoading,
    )
    
    // LoaderV2 wraps the whole form and shows its indicator while isLoading is true.
    LoaderV2(
        isShowLoading = isLoading,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface)
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side * 2),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The weight(1f) makes this column take all height left over after the version
                // label, which stays pinned at the bottom of the outer column.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            space = AppTheme.dimens.offset.dp24,
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Reports only the selected index. The view model resolves it against its
                        // own options list and sends the new selection back in state.
                        Dropdown(
                            modifier = Modifier.fillMaxWidth(),
                            selectedOptionIndex = state.environmentDropdown.selectedIndex,
                            options = state.environmentDropdown.options,
                            labelText = stringResource(R.string.environment),
                            onOptionSelect = { id, _ -> viewModel.postEvent(AuthUIEvent.EnvironmentSelect(id)) },
                        )
                        
                        // The error flag comes from the same state.error as the password field, so
                        // one error marks both fields. Only the password field shows the message
                        // text.
                        AppTextField(
                            text = state.login,
                            onTextChanged = { viewModel.postEvent(AuthUIEvent.LoginChange(it)) },
                            decorationType = AppTextFieldDefaults.DecorationType.SIMPLE,
                            labelText = stringResource(R.string.login),
                            suffixText = stringResource(R.string.auth_login_suffix),
                            error = state.error != null,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                            ),
                            keyboardActions = KeyboardActions(
                                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                            ),
                        )
                        
                        // The IME Done action clears focus and posts SignInClick, doing the same
                        // as the sign-in button. It does not check isSignInBtnEnabled, so the view
                        // model must handle a sign-in request with incomplete input.
                        AppTextField(
                            text = state.password,
                            onTextChanged = { viewModel.postEvent(AuthUIEvent.PasswordChange(it)) },
                            decorationType = AppTextFieldDefaults.DecorationType.SIMPLE,
                            labelText = stringResource(R.string.password),
                            error = state.error != null,
                            errorText = state.error,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                    viewModel.postEvent(AuthUIEvent.SignInClick)
                                },
                            ),
                            visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                            trailingBox = {
                                Box(
                                    modifier = Modifier
                                        .size(AppTheme.dimens.size.touchTargetDefault)
                                        .clip(CircleShape)
                                        .clickable { showPassword = !showPassword },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // Shows the eye icon while the password is visible and eye-off
                                    // while it is masked.
                                    Icon(
                                        icon = if (showPassword) AppTheme.icons.x24.eye
                                        else AppTheme.icons.x24.eyeOff,
                                        tint = AppTheme.colors.iconSecondary,
                                    )
                                }
                            },
                        )
                        
                        // Two buttons with a 1.dp gap form a split button. The left half has
                        // square right corners, the right half has square left corners, so
                        // together they read as one rounded control.
                        Row(
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp40),
                            horizontalArrangement = Arrangement.spacedBy(1.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Only the sign-in half depends on isSignInBtnEnabled. The options
                            // half beside it stays clickable even when sign-in is disabled.
                            AppPrimaryButton(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.sign_in),
                                enabled = state.isSignInBtnEnabled,
                                shape = AppTheme.shapes.small.copy(
                                    topEnd = ZeroCornerSize,
                                    bottomEnd = ZeroCornerSize,
                                ),
                                onClick = {
                                    focusManager.clearFocus()
                                    viewModel.postEvent(AuthUIEvent.SignInClick)
                                }
                            )
                            
                            // The Box anchors the DropdownMenu to the options button, so the menu
                            // opens under that button.
                            Box {
                                // Clearing focus before toggling hides the keyboard, so it does
                                // not cover the menu.
                                AppPrimaryButton(
                                    shape = AppTheme.shapes.small.copy(
                                        topStart = ZeroCornerSize,
                                        bottomStart = ZeroCornerSize,
                                    ),
                                    onClick = {
                                        focusManager.clearFocus()
                                        showSignOptions = !showSignOptions
                                    },
                                    icon = {
                                        Icon(
                                            icon = if (showSignOptions) AppTheme.icons.x24.cross
                                            else AppTheme.icons.x24.chevronDown,
                                            tint = AppTheme.colors.iconWhite,
                                        )
                                    },
                                )
                                
                                // Tapping outside the menu closes it by setting showSignOptions to
                                // false, which also switches the icon back to the chevron.
                                DropdownMenu(
                                    expanded = showSignOptions,
                                    modifier = Modifier.background(AppTheme.colors.modal),
                                    onDismissRequest = { showSignOptions = false },
                                ) {
                                    // The selection check posts DebugCredentialSelect only when
                                    // the tapped index differs from the current one. With
                                    // selectedIndex 2, tapping item 2 gives equals true, so
                                    // nothing is posted, while tapping item 0 posts index 0. A
                                    // null selectedIndex makes the expression null, which is not
                                    // true, so any tap posts. The menu closes in every case.
                                    state.debugCredentialsDropdown.options.forEachIndexed { index, item ->
                                        DropdownMenuItem(
                                            onClick = {
                                                focusManager.clearFocus()
                                                if (state.debugCredentialsDropdown.selectedIndex?.equals(index) != true) {
                                                    viewModel.postEvent(AuthUIEvent.DebugCredentialSelect(index))
                                                }
                                                showSignOptions = false
                                            }
                                        ) {
                                            Text(item, color = AppTheme.colors.textPrimary)
                                        }
                                    }
                                    
                                    // A fixed entry after the credential list, shown even when
                                    // that list is empty. It asks the view model to start QR
                                    // sign-in and closes the menu.
                                    DropdownMenuItem(
                                        onClick = {
                                            focusManager.clearFocus()
                                            viewModel.postEvent(AuthUIEvent.ScanClick)
                                            showSignOptions = false
                                        }
                                    ) { Text(text = stringResource(R.string.enter_by_qr_code), color = AppTheme.colors.textPrimary) }
                                }
                            }
                        }
                        
                        // Full-width Box that centres the help button horizontally, since the
                        // surrounding column aligns its children to the start.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            AppTextButton(
                                text = stringResource(id = R.string.can_not_log_in),
                                onClick = { viewModel.postEvent(AuthUIEvent.CanNotLogInClick) }
                            )
                        }
                    }
                }
                
                // Remembered so the same interaction source survives recompositions of the version
                // label.
                val source = remember { MutableInteractionSource() }
                
                // The click handler is empty and indication is null, so a short tap does nothing
                // and shows no ripple. Only a long press has an effect.
                Text(
                    state.appVersion,
                    modifier = Modifier
                        .padding(vertical = AppTheme.dimens.offset.dp24)
                        .combinedClickable(
                            onClick = { },
                            // Long press on the version runs the debug action
                            onLongClick = {
                                scope.launch {
                                    // Runs in the composition scope and writes into the same
                                    // message host used for view-model messages.
                                    showDeviceInfo(deviceInfoProvider, uiMessageState)
                                }
                            },
                            interactionSource = source,
                            indication = null,
                        ),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary,
                )
            }
            
            // Placed last in the outer Box, so messages draw above the form, aligned to the bottom
            // centre.
            UiMessageHost(
                modifier = Modifier.align(Alignment.BottomCenter),
                uiMessageHostState = uiMessageState,
            )
        }
    }
}

/**
 * Renders the screen in the IDE with AuthViewModelPreview in place of a real view model, wrapped
 * in AppTheme so the theme colours and dimensions resolve.
 */
@Preview
@Composable
private fun AuthScreenDebugPreview() {
    AppTheme {
        AuthScreenDebug(AuthViewModelPreview())
    }
}
