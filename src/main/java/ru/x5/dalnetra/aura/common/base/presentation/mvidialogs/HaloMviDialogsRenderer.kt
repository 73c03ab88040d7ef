/*
 * Renders MVI dialog components and snackbar messages as Halo-styled modal bottom sheets and
 * snackbars. Each renderer method creates a sheet state that skips the half-open stage and expands
 * it once on first composition. It wraps every component callback so the sheet is hidden first and
 * the component is told only after the hide finishes. The public bottom sheet composables take
 * plain strings and lambdas, so they also work without a component, as the previews show.
 * Confirmation sheets hand their layout to HaloCallToActionDialogContent through composable slots
 * and a colour set, while alert and action sheets build their own column.
 */
package ru.x5.dalnetra.aura.common.base.presentation.mvidialogs

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviDialogsRenderer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action.ActionDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert.AlertDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.CallToActionDialogColors
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.ConfirmationDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.snackbar.HaloSnackbar
import ru.x5.dalnetra.aura.common.ui.ds.components.snackbar.HaloSnackbarButton
import ru.x5.dalnetra.aura.common.ui.ds.components.snackbar.HaloSnackbarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType

/**
 * Stateless singleton that implements MviDialogsRenderer by mapping each component's texts and
 * callbacks onto the bottom sheet composables below; it holds no fields, so all per-dialog state
 * lives in the composition.
 */
object HaloMviDialogsRenderer : MviDialogsRenderer {

    @Composable
    override fun AlertDialog(component: AlertDialogComponent, modifier: Modifier) {
        // The scope is tied to this composition, because hide() is a suspend call and must run in
        // a coroutine. If the dialog leaves composition while a hide is running, the launched
        // coroutine is cancelled at that suspension point and the component callback after it does
        // not run.
        val coroutineScope = rememberCoroutineScope()
        // Skipping the partially expanded state means the single expand() below takes the sheet
        // straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the sheet state, so the expand runs once per remembered state and not on every
        // recomposition; the sheet starts hidden and animates in.
        LaunchedEffect(sheetState) { sheetState.expand() }
        AlertBottomSheet(
            sheetState = sheetState,
            title = component.title,
            description = component.message,
            buttonText = component.buttonText,
            modifier = modifier,
            onButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    // hide() suspends until the sheet has finished closing, so whatever the
                    // component does in response to the click happens only after the sheet is off
                    // screen.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onButtonClicked()
                    }
                }
            },
            onDismiss = remember(coroutineScope, sheetState, component) {
                {
                    // Same hide-then-notify order for a dismissal reported by the sheet itself,
                    // ending in onDismissed instead of a button callback.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onDismissed()
                    }
                }
            },
        )
    }

    @Composable
    override fun ConfirmationDialog(
        component: ConfirmationDialogComponent,
        modifier: Modifier,
        colors: CallToActionDialogColors?,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Same one-time expand as in AlertDialog, keyed on this dialog's own sheet state.
        LaunchedEffect(sheetState) { sheetState.expand() }
        // ConfirmationBottomSheet puts the positive action on the outlined secondary button and
        // the negative action on the filled primary button. A null colors argument falls back to
        // color5Colors, and a null rootTestTag falls back to "BottomSheet", which is the same
        // string as the sheet's default tag.
        ConfirmationBottomSheet(
            sheetState = sheetState,
            title = component.title,
            description = component.message,
            positiveButtonText = component.positiveButtonText,
            modifier = modifier,
            onPositiveButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    // Each of the three wrappers below is remembered on scope, sheet state and
                    // component, so a new component instance produces new lambdas bound to it.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onPositiveButtonClicked()
                    }
                }
            },
            negativeButtonText = component.negativeButtonText,
            onNegativeButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    // Negative path: hide first, then notify, as with the positive button.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onNegativeButtonClicked()
                    }
                }
            },
            onDismiss = remember(coroutineScope, sheetState, component) {
                {
                    // Dismissal follows the same hide-then-notify order and ends in onDismissed.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onDismissed()
                    }
                }
            },
            colors = (colors ?: CallToActionDialogDefaults.color5Colors()),
            rootTestTag = component.rootTestTag ?: "BottomSheet",
        )
    }

    @Composable
    override fun ActionDialog(component: ActionDialogComponent, modifier: Modifier) {
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Same one-time expand, keyed on this sheet state.
        LaunchedEffect(sheetState) { sheetState.expand() }
        // Three buttons, each with its own remembered hide-then-notify wrapper. The first is
        // filled and the second and third are outlined, all laid out by ActionBottomSheet.
        ActionBottomSheet(
            sheetState = sheetState,
            title = component.title,
            description = component.message,
            firstButtonText = component.firstButtonText,
            modifier = modifier,
            onFirstButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    // First button: hide the sheet, then call onFirstButtonClicked.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onFirstButtonClicked()
                    }
                }
            },
            secondButtonText = component.secondButtonText,
            onSecondButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    // Second button: hide the sheet, then call onSecondButtonClicked.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onSecondButtonClicked()
                    }
                }
            },
            thirdButtonText = component.thirdButtonText,
            onThirdButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    // Third button: hide the sheet, then call onThirdButtonClicked.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onThirdButtonClicked()
                    }
                }
            },
            onDismiss = remember(coroutineScope, sheetState, component) {
                {
                    // Dismissal: hide the sheet, then call onDismissed.
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onDismissed()
                    }
                }
            },
        )
    }

    @Composable
    override fun MessageContent(data: AuraMessageData, modifier: Modifier) {
        // Messages are not shown in a sheet; they are delegated to the snackbar composable below
        // with the caller's modifier.
        HaloSnackbarMessageContent(messageData = data, modifier = modifier)
    }
}

/**
 * Default root test tag for ConfirmationBottomSheet, and the same value ConfirmationDialog uses
 * when its component has no tag.
 */
private const val CONFIRMATION_DIALOG_BOTTOM_SHEET_TAG = "BottomSheet"

/**
 * Builds a snackbar from message data. The message type picks both the icon and the colour set,
 * and optional title, description and action buttons become slots only when present.
 */
@Composable
fun HaloSnackbarMessageContent(
    messageData: AuraMessageData,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is added around the caller's modifier, and vertical padding is explicitly
    // zero.
    HaloSnackbar(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m4, vertical = 0.dp),
        icon = {
            when (messageData.visuals.type) {
                // The when is used as an expression, so it must cover every message type. Success
                // and Error are its only branches, and the colours further down are chosen with
                // the same two cases.
                AuraMessageType.Success -> HaloIcons.X24.checkWithCircle
                AuraMessageType.Error -> HaloIcons.X24.errorX
            }.Icon()
        },
        title = messageData.visuals.title?.let { title ->
            {
                // A null title yields a null slot rather than an empty Text, so the snackbar gets
                // no title content at all.
                Text(
                    text = title,
                )
            }
        },
        description = messageData.visuals.message?.let { message ->
            {
                // A null message likewise yields a null description slot.
                Text(
                    text = message,
                )
            }
        },
        buttons = messageData.visuals.actions.actions
            .takeIf { it.isNotEmpty() }
            ?.let { actions ->
                {
                    // The buttons slot is null when the action list is empty. Otherwise each entry
                    // is destructured into its label and its lambda, and one button is emitted per
                    // action in list order.
                    actions.forEach { (text, action) ->
                        val onClick = remember(action, messageData) {
                            {
                                // The action's own lambda runs first, then performAction on the
                                // message data. The pair is remembered on both, so it is rebuilt
                                // only when either changes.
                                action()
                                messageData.performAction()
                            }
                        }

                        HaloSnackbarButton(
                            onClick = onClick,
                        ) {
                            Text(text)
                        }
                    }
                }
            },
        colors = when (messageData.visuals.type) {
            // Success and Error get the matching default snackbar colours, in step with the icon
            // chosen above.
            AuraMessageType.Success -> HaloSnackbarDefaults.successColors()
            AuraMessageType.Error -> HaloSnackbarDefaults.errorColors()
        },
    )
}

/**
 * Single-button alert sheet. The default sheet state keeps the partially expanded stage; the
 * renderer always passes its own state that skips it, and the previews rely on the default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    title: String?,
    description: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The nav bar padding flag and the dismissal callback go to the Halo sheet wrapper. The
    // caller's modifier goes on the sheet, not on the inner column.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)
        ) {
            // The title and the spacer after it appear only when the title is non-null. With a
            // null title, as in the second preview, the column starts directly with the
            // description.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    style = HaloTheme.typography.titleExtraLarge,
                    textAlign = TextAlign.Center,
                    color = HaloTheme.colors.onSurface
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            }
            // The description is required and centred across the full width, using the ambient
            // text style rather than a typography token.
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            // Filled button with the ext.color5 container and surfaceVariant when disabled. Its
            // vertical padding of m6 sits on both sides, so the gap above it is the m8 spacer plus
            // m6.
            HaloPrimaryLargeButton(
                onClick = onButtonClick,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.ext.color5,
                    disabledContainerColor = HaloTheme.colors.surfaceVariant
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m6)
            ) {
                Text(text = buttonText)
            }
        }
    }
}

/**
 * Two-button confirmation sheet. Texts are wrapped into slots with fixed test tags, and layout is
 * delegated to HaloCallToActionDialogContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmationBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    title: String?,
    description: String?,
    positiveButtonText: String,
    modifier: Modifier = Modifier,
    onPositiveButtonClick: () -> Unit,
    negativeButtonText: String,
    onNegativeButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    colors: CallToActionDialogColors = CallToActionDialogDefaults.color5Colors(),
    rootTestTag: String = CONFIRMATION_DIALOG_BOTTOM_SHEET_TAG
) {
    // The root test tag is applied to the sheet's modifier, so tests can find the whole sheet by
    // rootTestTag and its parts by the ConfirmationDialog_ tags.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier.testTag(rootTestTag)
    ) {
        // The positive text and callback feed the secondary (outlined, lower) button, and the
        // negative ones feed the primary (filled, upper) button.
        HaloCallToActionDialogContent(
            title = title?.let {
                {
                    Text(
                        text = it,
                        modifier = Modifier.testTag("ConfirmationDialog_Title")
                    )
                }
            },
            description = description?.let {
                {
                    Text(
                        text = it,
                        modifier = Modifier.testTag("ConfirmationDialog_Message")
                    )
                }
            },
            secondaryButtonContent = {
                Text(
                    text = positiveButtonText,
                    modifier = Modifier.testTag("ConfirmationDialog_PositiveButton")
                )
            },
            onSecondaryClick = onPositiveButtonClick,
            primaryButtonContent = {
                Text(
                    text = negativeButtonText,
                    modifier = Modifier.testTag("ConfirmationDialog_NegativeButton")
                )
            },
            onPrimaryClick = onNegativeButtonClick,
            colors = colors
        )
    }
}

/**
 * Slot-based layout for a title, a description and two stacked buttons. Slot content picks up
 * centred text styles through ProvideTextStyle, so callers can pass a bare Text.
 */
@Composable
fun HaloCallToActionDialogContent(
    title: (@Composable () -> Unit)?,
    description: (@Composable () -> Unit)?,
    secondaryButtonContent: @Composable () -> Unit,
    onSecondaryClick: () -> Unit,
    primaryButtonContent: @Composable () -> Unit,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: CallToActionDialogColors = CallToActionDialogDefaults.color5Colors(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)
    ) {
        // The title slot is rendered under a titleExtraLarge style on the onSurface colour,
        // followed by an m6 spacer, and only when it is non-null.
        title?.let { title ->
            ProvideTextStyle(
                HaloTheme.typography.titleExtraLarge.copy(color = HaloTheme.colors.onSurface, textAlign = TextAlign.Center),
            ) {
                title()
            }
            Spacer(
                modifier = Modifier
                    .height(HaloTheme.spacings.m6),
            )
        }
        // The description uses bodyLarge with a fixed 20 sp line height and gets its own m6
        // spacer, again only when non-null.
        description?.let { description ->
            ProvideTextStyle(
                HaloTheme.typography.bodyLarge.copy(
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                ),
            ) {
                description()
            }
            Spacer(
                modifier = Modifier
                    .height(HaloTheme.spacings.m6),
            )
        }
        // This m8 spacer is always added. With both title and description the gap before the
        // buttons is m6 + m6 + m8; with neither it is m8 alone.
        Spacer(
            modifier = Modifier
                .height(HaloTheme.spacings.m8),
        )
        // The filled primary button comes first and takes its colours from the supplied set.
        HaloPrimaryLargeButton(
            onClick = onPrimaryClick,
            colors = colors.primaryButtonColors,
            modifier = Modifier.fillMaxWidth(),
        ) {
            primaryButtonContent()
        }
        // An m2 gap separates the two buttons.
        Spacer(
            modifier = Modifier
                .height(HaloTheme.spacings.m2),
        )
        // The shape is read during composition and captured by the draw lambda, so the border
        // follows the button's own shape.
        val shape = HaloLargeButtonDefaults.shape
        // The secondary ghost button gets its border only from the drawWithCache modifier below,
        // using colors.secondaryButtonBorderColor.
        HaloGhostLargeButton(
            onClick = onSecondaryClick,
            colors = colors.secondaryButtonColors,
            modifier = Modifier
                .fillMaxWidth()
                .drawWithCache {
                    onDrawBehind {
                        // Here the outline is built inside onDrawBehind, so it is recreated on
                        // every draw pass from the current size and layout direction.
                        val outline = shape.createOutline(size, layoutDirection, this)
                        // A 1 dp stroke, converted to pixels at draw time, is drawn behind the
                        // button content along the shape's outline.
                        drawOutline(
                            outline = outline,
                            color = colors.secondaryButtonBorderColor,
                            style = Stroke(
                                width = 1.dp.toPx(),
                            ),
                        )
                    }
                },
        ) {
            secondaryButtonContent()
        }
        // An m6 spacer closes the column below the secondary button.
        Spacer(
            modifier = Modifier.height(HaloTheme.spacings.m6),
        )
    }
}

/**
 * Three-button action sheet. It has the same title and description layout as the alert sheet,
 * followed by one filled button and two outlined buttons that share a border colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    title: String?,
    description: String,
    firstButtonText: String,
    modifier: Modifier = Modifier,
    onFirstButtonClick: () -> Unit,
    secondButtonText: String,
    onSecondButtonClick: () -> Unit,
    thirdButtonText: String,
    onThirdButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Optional title, with the same null handling and spacing as in AlertBottomSheet.
            title?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = it,
                    style = HaloTheme.typography.titleExtraLarge,
                    textAlign = TextAlign.Center,
                    color = HaloTheme.colors.onSurface,
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            }
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            // The first button uses the ext.color5Low container with top-only padding m6. The gap
            // after the description is therefore the m8 spacer plus m6.
            HaloPrimaryLargeButton(
                onClick = onFirstButtonClick,
                colors =
                    HaloPrimaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.ext.color5Low,
                        disabledContainerColor = HaloTheme.colors.surfaceVariant
                    ),
                modifier =
                    Modifier.fillMaxWidth().padding(
                        top = HaloTheme.spacings.m6,
                    ),
            ) {
                Text(text = firstButtonText)
            }
            // Spacer between the first and second buttons.
            Spacer(
                modifier =
                    Modifier
                        .height(HaloTheme.spacings.m2),
            )
            // The shape and the primary stroke colour are read once in composition and shared by
            // both outlined buttons' draw blocks.
            val shape = HaloLargeButtonDefaults.shape
            val strokeColor = HaloTheme.colors.primary
            // Padding comes before drawWithCache in the chain, so the drawn size excludes the m6
            // bottom padding and the outline hugs the button rather than its padded area. The
            // visible gap to the next button is m6 plus the m2 spacer.
            HaloGhostLargeButton(
                onClick = onSecondButtonClick,
                colors = HaloGhostLargeButtonDefaults.colors(
                    contentColor = HaloTheme.colors.primary,
                ),
                modifier =
                    Modifier
                        .padding(
                            bottom = HaloTheme.spacings.m6,
                        )
                        .fillMaxWidth()
                        .drawWithCache {
                            // Built in the cache block, so the outline is reused across draws
                            // until the size or the captured values change.
                            val outline = shape.createOutline(size, layoutDirection, this)
                            onDrawBehind {
                                // A 1 dp stroke in the shared primary colour is drawn behind the
                                // button's text.
                                drawOutline(
                                    outline = outline,
                                    color = strokeColor,
                                    style =
                                        Stroke(
                                            width = 1.dp.toPx(),
                                        ),
                                )
                            }
                        },
            ) {
                Text(text = secondButtonText)
            }
            // Spacer between the second and third buttons.
            Spacer(
                modifier =
                    Modifier
                        .height(HaloTheme.spacings.m2),
            )
            // The third button repeats the second button's colours, padding order and border
            // drawing exactly.
            HaloGhostLargeButton(
                onClick = onThirdButtonClick,
                colors = HaloGhostLargeButtonDefaults.colors(
                    contentColor = HaloTheme.colors.primary,
                ),
                modifier =
                    Modifier
                        .padding(bottom = HaloTheme.spacings.m6)
                        .fillMaxWidth()
                        .drawWithCache {
                            // Same cached outline as for the second button, built from this
                            // button's own size.
                            val outline = shape.createOutline(size, layoutDirection, this)
                            onDrawBehind {
                                drawOutline(
                                    outline = outline,
                                    color = strokeColor,
                                    style =
                                        Stroke(
                                            width = 1.dp.toPx(),
                                        ),
                                )
                            }
                        },
            ) {
                Text(text = thirdButtonText)
            }
        }
    }
}

/**
 * Preview of the alert sheet with and without a title, to show the title-and-spacer branch both
 * ways.
 */
@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun HaloAlertDialogPreview() {
    HaloThemeFlowColumnPreview(HaloTheme.spacings.m0) {
        AlertBottomSheet(
            title = "Что-то пошло не так",
            description = "Отправить запрос не вышло из-за ошибки сервера. Повторите попытку позже",
            buttonText = "Ок",
            onButtonClick = {},
            onDismiss = {},
        )
        AlertBottomSheet(
            title = null,
            description = "Отправить запрос не вышло из-за ошибки сервера. Повторите попытку позже",
            buttonText = "Ок",
            onButtonClick = {},
            onDismiss = {},
        )
    }
}

/**
 * Preview of the confirmation sheet in three cases: both texts, no title, and no description,
 * covering each null-slot branch.
 */
@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun HaloCallToActionDialogPreview() {
    HaloThemeFlowColumnPreview(HaloTheme.spacings.m0) {
        ConfirmationBottomSheet(
            title = "Что-то пошло не так",
            description = "Отправить запрос не вышло из-за ошибки сервера. Повторите попытку позже",
            positiveButtonText = "Хорошо",
            onPositiveButtonClick = {},
            negativeButtonText = "Кнопка",
            onNegativeButtonClick = {},
            onDismiss = {},
        )
        ConfirmationBottomSheet(
            title = null,
            description = "Отправить запрос не вышло из-за ошибки сервера. Повторите попытку позже",
            positiveButtonText = "Хорошо",
            onPositiveButtonClick = {},
            negativeButtonText = "Кнопка",
            onNegativeButtonClick = {},
            onDismiss = {},
        )
        ConfirmationBottomSheet(
            title = "Заголовок",
            description = null,
            positiveButtonText = "Хорошо",
            onPositiveButtonClick = {},
            negativeButtonText = "Кнопка",
            onNegativeButtonClick = {},
            onDismiss = {},
        )
    }
}

/**
 * Preview of the action sheet with and without a title and with long and short descriptions, drawn
 * on a background.
 */
@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun HaloActionBottomSheetPreview() {
    HaloThemeFlowColumnPreview(HaloTheme.spacings.m0) {
        ActionBottomSheet(
            title = "Заголовок",
            description = "Отправить запрос не вышло из-за ошибки сервера. Повторите попытку позже. Это очень долгое текстовое описание",
            firstButtonText = "Первая кнопка",
            secondButtonText = "Вторая кнопка",
            thirdButtonText = "Третья кнопка",
            onDismiss = {},
            onFirstButtonClick = {},
            onSecondButtonClick = {},
            onThirdButtonClick = {},
        )
        ActionBottomSheet(
            title = null,
            description = "Отправить запрос не вышло из-за ошибки сервера. Повторите попытку позже. Это очень долгое текстовое описание",
            firstButtonText = "Первая кнопка",
            secondButtonText = "Вторая кнопка",
            thirdButtonText = "третья кнопка",
            onDismiss = {},
            onFirstButtonClick = {},
            onSecondButtonClick = {},
            onThirdButtonClick = {},
        )
        ActionBottomSheet(
            title = null,
            description = "Отправить запрос не вышло из-за ошибки сервера. Повторите попытку позже",
            firstButtonText = "Первая кнопка",
            secondButtonText = "Вторая кнопка",
            thirdButtonText = "третья кнопка",
            onDismiss = {},
            onFirstButtonClick = {},
            onSecondButtonClick = {},
            onThirdButtonClick = {},
        )
        ActionBottomSheet(
            title = "Заголовок",
            description = "Отправить",
            firstButtonText = "Первая кнопка",
            secondButtonText = "Вторая кнопка",
            thirdButtonText = "третья кнопка",
            onDismiss = {},
            onFirstButtonClick = {},
            onSecondButtonClick = {},
            onThirdButtonClick = {},
        )
    }
}
