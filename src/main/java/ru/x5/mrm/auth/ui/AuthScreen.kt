/*
 * Draws the login screen: a clover icon slides from the screen centre to its place above the form,
 * then the login form fades in. The screen reads state, loading and message holders from the view
 * model, and turns every user action into an AuthUIEvent posted back to it. The icon animation
 * depends on two window positions that are measured after layout. Once measured, an offset
 * animation runs, and its end starts a fade that shows the form and hides the sliding clover.
 * Barcode scans, the sign-in, scan and help buttons, and a long press on the version text all lead
 * back to the view model or to the message host.
 */
package ru.x5.mrm.auth.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import kotlin.math.roundToInt
import ru.x5.mrm.auth.ui.model.AuthUIEvent
import ru.x5.mrm.auth.ui.model.AuthUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.R as ComposeResourcesR
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.una.providers.device.provider.DeviceInfoProvider

/**
 * Length in milliseconds of the clover's slide from the centre to its place in the form.
 */
private const val ANIMATION_DURATION = 1000

/**
 * Length in milliseconds of the form fade-in, which starts only after the slide has finished.
 */
private const val APPEARANCE_ANIMATION_DURATION = 600

@Composable
fun AuthScreen(viewModel: BaseScreenViewModelInterface<AuthUIEvent, AuthUIState>) {
    // Reading the view model's State objects through delegation makes the screen recompose
    // whenever they change.
    val state by viewModel.uiState
    val isLoading by viewModel.uiLoadingState
    val uiMessageState = viewModel.uiMessageState
    // When the host dismisses a message it clears the shared holder, so a later message, even an
    // equal one, changes the key below and is shown again.
    val uiMessageHostState =
        rememberUiMessageHostState(onDismiss = { uiMessageState.value = null })
    // The effect restarts whenever the message value changes, and it only shows something when
    // that value is non-null.
    LaunchedEffect(uiMessageState.value) {
        if (uiMessageState.value != null) uiMessageHostState.show(uiMessageState.value!!)
    }

    val deviceInfoProvider = koinInject<DeviceInfoProvider>()
    // Two separate scopes are tied to this composition: this one runs the device-info display, and
    // the next one runs the form fade-in. Both are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Whether the password is shown lives only in this composition and is never sent to the view
    // model. Because it uses remember, it resets to hidden if the screen is recreated.
    var showPassword by remember { mutableStateOf(false) }
    // Window position of the centred clover. It stays Offset.Zero until the first layout pass
    // reports a position.
    var cloverInitialOffset by remember { mutableStateOf(Offset.Zero) }
    // Window position of the clover inside the form, used as the point the sliding icon travels
    // to.
    var cloverTargetOffset by remember { mutableStateOf(Offset.Zero) }
    // Shared 0..1 value: the form uses it as its alpha, and the centred clover uses 1 minus it. At
    // 0.25 the form is a quarter visible and the clover three quarters.
    val formVisibilityAnimator = remember { Animatable(0f) }
    // The clover moves from the screen center to its place in the form, then the form fades in
    val animateOffset by animateOffsetAsState(
        targetValue = -(cloverInitialOffset - cloverTargetOffset),
        animationSpec = tween(ANIMATION_DURATION),
        finishedListener = {
            coroutineScope.launch {
                // Starts after the slide finishes. The listener can run again if the target
                // changes and the slide animates once more, but animating toward 1f again leaves
                // the form fully visible.
                formVisibilityAnimator.animateTo(1f, tween(APPEARANCE_ANIMATION_DURATION))
            }
        }
    )

    // Hardware scans are ignored while loading. Each detected value is cast to UiBarcode and
    // posted as ScanResult, and scanner errors go to the view model's error path.
    HardwareBarcodeScanner(
        onDetectedBarcode = { viewModel.postEvent(AuthUIEvent.ScanResult(it as UiBarcode)) },
        onError = { viewModel.postError(it) },
        enabled = !isLoading,
    )

    // Everything on the screen, including the message host, is drawn inside the loader, which
    // receives the current loading flag.
    LoaderV2(
        isShowLoading = isLoading,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.surface)
                    .systemBarsPadding(),
            ) {
                // The centred clover is placed before the offset modifier, so its reported
                // position is the unshifted centre. Only the y part of the offset is used. For
                // example, a centre at y=800 and a form clover at y=300 give a target of -500, so
                // the icon slides up 500 px.
                Icon(
                    painter = painterResource(ComposeResourcesR.drawable.cic_clover),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .onGloballyPositioned { cloverInitialOffset = it.positionInWindow() }
                        .offset { IntOffset(0, animateOffset.y.roundToInt(), ) }
                        .alpha(1f - formVisibilityAnimator.value),
                    tint = AppTheme.colors.background10,
                )
                // The form is laid out from the first frame so that the target clover can be
                // measured, but it stays at alpha 0 until the slide ends.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppTheme.dimens.offset.side * 2)
                        .alpha(formVisibilityAnimator.value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Weight 1 gives this column all the height left after the version text, and
                    // SpaceEvenly spreads the form clover and the fields evenly within that
                    // height.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This is the target clover. Its measured window position is where the
                        // sliding icon ends up, and the cross-fade hides the difference between
                        // the two icons.
                        Icon(
                            painter = painterResource(ComposeResourcesR.drawable.cic_clover),
                            contentDescription = null,
                            modifier = Modifier.onGloballyPositioned { cloverTargetOffset = it.positionInWindow() },
                            tint = AppTheme.colors.background10,
                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each keystroke goes to the view model, which feeds the new text back
                            // through state.login. Any non-null state.error marks this field as in
                            // error, while the message text itself is shown only under the
                            // password field.
                            AppTextField(
                                text = state.login,
                                onTextChanged = { viewModel.postEvent(AuthUIEvent.LoginChange(it)) },
                                decorationType = AppTextFieldDefaults.DecorationType.SIMPLE,
                                placeholderText = stringResource(R.string.login),
                                suffixText = stringResource(R.string.auth_login_suffix),
                                error = state.error != null,
                                keyboardActions = KeyboardActions(onNext = {
                                    focusManager.moveFocus(FocusDirection.Next)
                                }),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next,
                                )
                            )
                            // The trailing toggle switches between plain text and password
                            // masking. The icon shows an open eye while the password is visible
                            // and a crossed-out eye while it is masked.
                            AppTextField(
                                text = state.password,
                                onTextChanged = { viewModel.postEvent(AuthUIEvent.PasswordChange(it)) },
                                decorationType = AppTextFieldDefaults.DecorationType.SIMPLE,
                                placeholderText = stringResource(R.string.password),
                                error = state.error != null,
                                trailingBox = {
                                    Box(
                                        modifier = Modifier
                                            .size(AppTheme.dimens.size.touchTargetDefault)
                                            .clip(CircleShape)
                                            .clickable { showPassword = !showPassword },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // The touch area is a circle the size of a standard touch
                                        // target, so the ripple matches the round clickable zone.
                                        Icon(
                                            if (showPassword) AppTheme.icons.x24.eye else AppTheme.icons.x24.eyeOff,
                                            tint = AppTheme.colors.iconSecondary,
                                        )
                                    }
                                },
                                errorText = state.error,
                                keyboardActions = KeyboardActions(onDone = {
                                    focusManager.clearFocus()
                                    viewModel.postEvent(AuthUIEvent.SignInClick)
                                }),
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Done,
                                ),
                                visualTransformation = if (showPassword) {
                                    VisualTransformation.None
                                } else {
                                    PasswordVisualTransformation()
                                },
                            )
                            // The two buttons sit 1 dp apart. The sign-in button has square right
                            // corners and the scan button has square left corners, so together
                            // they look like one split button.
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = AppTheme.dimens.offset.dp40),
                                horizontalArrangement = Arrangement.spacedBy(1.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Clearing focus first closes the keyboard before the event is
                                // posted. The button is disabled whenever state.isSignInBtnEnabled
                                // is false.
                                AppPrimaryButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        focusManager.clearFocus()
                                        viewModel.postEvent(AuthUIEvent.SignInClick)
                                    },
                                    text = stringResource(R.string.sign_in),
                                    enabled = state.isSignInBtnEnabled,
                                    shape = AppTheme.shapes.small.copy(
                                        topEnd = ZeroCornerSize, bottomEnd = ZeroCornerSize
                                    )
                                )
                                // Posts ScanClick rather than starting a scanner here. Hardware
                                // scans arrive separately through the scanner callback above.
                                AppPrimaryButton(
                                    onClick = {
                                        focusManager.clearFocus()
                                        viewModel.postEvent(AuthUIEvent.ScanClick)
                                    },
                                    icon = {
                                        Icon(
                                            AppTheme.icons.x24.scanBarcodeRay,
                                            tint = AppTheme.colors.textWhite
                                        )
                                    },
                                    shape = AppTheme.shapes.small.copy(
                                        topStart = ZeroCornerSize, bottomStart = ZeroCornerSize
                                    )
                                )
                            }
                            // Posts CanNotLogInClick without touching focus, unlike the two
                            // buttons above.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center, // Center the button
                            ) {
                                AppTextButton(
                                    onClick = {
                                        viewModel.postEvent(AuthUIEvent.CanNotLogInClick)
                                    },
                                    text = stringResource(R.string.can_not_log_in),
                                )
                            }
                        }
                    }
                    // A dedicated interaction source with no indication, so pressing the version
                    // text never shows a ripple.
                    val source = remember { MutableInteractionSource() }
                    // The version text only reacts to a long press. The empty onClick is there
                    // because combinedClickable requires one.
                    Text(
                        text = state.appVersion,
                        modifier = Modifier
                            .padding(vertical = AppTheme.dimens.offset.dp24)
                            .combinedClickable(
                                interactionSource = source,
                                indication = null,
                                onLongClick = {
                                    scope.launch {
                                        // Runs in the scope remembered earlier and sends the
                                        // provider's data to the same message host that view-model
                                        // messages use.
                                        showDeviceInfo(deviceInfoProvider, uiMessageHostState)
                                    }
                                },
                                onClick = {}
                            ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body1
                    )
                }
                // As the last child of the Box, the host is drawn above the clover and the form,
                // pinned to the bottom centre.
                UiMessageHost(uiMessageHostState, modifier = Modifier.align(Alignment.BottomCenter))
            }
        }
    )
}

/**
 * Renders the screen with a stub view model whose state includes an error, so the preview shows
 * the error styling on both fields.
 */
@Preview
@Composable
private fun AuthScreenLightPreview() {
    AppTheme {
        // The stub's holders are plain mutable states that nothing changes, so the preview shows
        // one fixed state with no loading and no message.
        AuthScreen(object :
            BaseScreenViewModelInterface<AuthUIEvent, AuthUIState> {
            override var uiState: State<AuthUIState> =
                mutableStateOf(
                    AuthUIState(
                        appVersion = "1.0.0 2372423423",
                        isSignInBtnEnabled = true,
                        login = "Login",
                        password = "Password",
                        error = "Something went wrong"
                    )
                )
            // With no message set, the LaunchedEffect in the screen never shows anything in the
            // preview.
            override var uiMessageState: MutableState<UiMessage?> = mutableStateOf(null)
            // Loading is false, so the loader draws the content and the hardware scanner is
            // enabled.
            override var uiLoadingState: State<Boolean> = mutableStateOf(false)

            override fun postEvent(event: AuthUIEvent) {
                // не требуется
            }

            override fun postError(error: Throwable) {
                // не требуется
            }

            override fun postMessage(message: UiMessage) {
                // не требуется
            }
        })
    }
}
