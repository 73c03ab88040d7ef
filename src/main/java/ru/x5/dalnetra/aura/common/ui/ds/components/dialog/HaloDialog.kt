/*
 * Shows a modal dialog built from a HaloDialogState. HaloDialog composes nothing when the state is
 * null; otherwise it opens CenteredDialog and uses AnimatedContent to cross-fade from one state
 * object to the next. HaloDialogSurface places the state's scrollable content above an optional
 * button bar, laid out horizontally or vertically. It overlays a close button only when the state
 * has an onDismissRequest. DialogButton turns each button entry into a primary or secondary large
 * button, and CenteredDialog hosts everything in a full-window dialog where taps outside the panel
 * dismiss it. The previews show four typical configurations.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.withTestTagsAsResourceId

/**
 * Default DS dialog that provides a common layout for all dialogs, animated content changes, and
 * unified dialog styling and paddings across the project.
 *
 * While all of its appearance attributes are configurable through its params, a declarative usage
 * through creating a [HaloDialogState] remember object and passing it to the dialog is the default
 * recommended way to use the [HaloDialog], as it ties together all the content which should appear
 * inside it in one place.
 *
 * @param state configuration state for the dialog contents, use [rememberHaloDialogState] to create
 * and pass a null state to show that the dialog is dismissed or currently not shown.
 * @param modifier the [Modifier] applied to the animated dialog content container.
 * @param colors the [HaloDialogColors] for the dialog
 */
@Composable
internal fun HaloDialog(
    state: HaloDialogState?,
    modifier: Modifier = Modifier,
    colors: HaloDialogColors = HaloDialogDefaults.colors(),
) {
    // A null state removes the whole Dialog from composition, so showing and hiding is driven only
    // by whether the caller passes a state.
    if (state != null) {
        // A state without onDismissRequest gets an empty lambda, so back presses and outside taps
        // do nothing; such a dialog closes only when the caller sets the state back to null.
        CenteredDialog(onDismissRequest = state.onDismissRequest ?: {}) {
            // The transition is keyed on the state object itself: a state that compares unequal to
            // the previous one fades out the old surface and fades in the new one over 200 ms
            // each, while the container size springs with medium bounce. The clip keeps both the
            // fading surfaces and the resizing container inside the xxLarge rounded shape. The
            // lambda parameter shadows the outer state, so the outgoing surface keeps drawing its
            // own state while it fades.
            AnimatedContent(
                targetState = state,
                modifier = modifier
                    .clip(HaloTheme.shapes.xxLarge),
                transitionSpec = {
                    (fadeIn(tween(200)) togetherWith fadeOut(tween(200)))
                        .using(
                            SizeTransform { _, _ ->
                                spring(
                                    dampingRatio = Spring.DampingRatioMediumBouncy,
                                    stiffness = Spring.StiffnessMedium,
                                )
                            },
                        )
                },
                contentAlignment = Alignment.Center,
                label = "HaloDialogContent",
            ) { state ->
                HaloDialogSurface(
                    state = state,
                    colors = colors,
                )
            }
        }
    }
}

/**
 * Lays out one state: content column on top, button bar below, and an optional close button
 * overlaid in the top-end corner. Colors come from the caller's HaloDialogColors; paddings and
 * shapes come from HaloTheme.
 */
@Composable
private fun HaloDialogSurface(
    state: HaloDialogState,
    colors: HaloDialogColors,
    modifier: Modifier = Modifier,
) {
    // animateContentSize animates size changes within a single state, such as content growing. The
    // SizeTransform in HaloDialog handles size changes when one state replaces another.
    Surface(
        modifier = modifier
            .animateContentSize()
            .testTag("HaloDialog_Root"),
        shape = HaloTheme.shapes.xxLarge,
    ) {
        // The Box lets the close button float over the column without taking layout space, so
        // content must leave its own room in the top-end corner.
        Box(contentAlignment = Alignment.TopStart) {
            // IntrinsicSize.Max makes the column as wide as its widest child's maximum intrinsic
            // width, so the content and the button bar share one width. That width is capped by
            // the 560 dp limit in CenteredDialog.
            Column(
                modifier = Modifier.width(
                    IntrinsicSize.Max,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Ensure that dialog always has scrollable content
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = HaloTheme.spacings.m4),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // weight(1f, fill = false) lets this column shrink and scroll when the window
                    // is too short, so the button bar stays visible. With fill = false, short
                    // content does not stretch to fill the spare height.
                    state.content()
                }

                // With an empty button list the bar is left out entirely, including its background
                // and padding; the content's m4 bottom padding still applies.
                if (state.buttons.isNotEmpty()) {
                    when (state.buttonLayout) {
                        // Each button gets weight 1f, so two buttons split the row equally. The
                        // row's IntrinsicSize.Max height combined with fillMaxHeight makes every
                        // button as tall as the tallest, for example when one label wraps to two
                        // lines.
                        HaloDialogState.ButtonLayout.Horizontal -> {
                            Row(
                                modifier = Modifier
                                    .background(colors.buttonBar)
                                    .padding(HaloTheme.spacings.m4)
                                    .height(IntrinsicSize.Max),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                state.buttons.forEach { button ->
                                    DialogButton(
                                        modifier = Modifier
                                            .weight(1f)
                                            .fillMaxHeight(),
                                        button = button,
                                    )
                                }
                            }
                        }

                        // Buttons stack in list order, each the full width of the bar and m2
                        // apart; the error preview uses this for two long labels.
                        HaloDialogState.ButtonLayout.Vertical -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colors.buttonBar)
                                    .padding(HaloTheme.spacings.m4),
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            ) {
                                state.buttons.forEach { button ->
                                    DialogButton(
                                        modifier = Modifier.fillMaxWidth(),
                                        button = button,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The close button exists only when onDismissRequest is set, and it calls the same
            // callback used for back presses and outside taps. The 12 dp padding sits outside the
            // 32 dp circle and offsets it from the dialog's corner.
            state.onDismissRequest?.let { onDismiss ->
                Surface(
                    onClick = onDismiss,
                    modifier = Modifier
                        .semantics { role = Role.Button }
                        .padding(12.dp)
                        .size(32.dp)
                        .align(Alignment.TopEnd)
                        .testTag("HaloDialog_CloseButton"),
                    shape = CircleShape,
                    color = colors.closeButtonContainer,
                    contentColor = colors.closeButtonIcon,
                    content = {
                        Box(modifier = Modifier.size(10.dp)) {

                        }
                    },
                )
            }
        }
    }
}

/**
 * Renders one button entry using the modifier chosen by the layout: weight plus fillMaxHeight in a
 * row, or fillMaxWidth in a column.
 */
@Composable
private fun DialogButton(
    button: HaloDialogState.Button,
    modifier: Modifier,
) {
    // The test tag is added only when the entry has one; otherwise the empty Modifier leaves the
    // caller's chain unchanged.
    val buttonModifier = modifier
        .then(
            button.testTag?.let { tag ->
                Modifier.testTag(tag)
            } ?: Modifier,
        )
    // isPrimary is the only switch between the two button styles; onClick, scaleTextToFit and the
    // centered label are passed the same way to both.
    if (button.isPrimary) {
        HaloPrimaryLargeButton(
            onClick = button.onClick,
            modifier = buttonModifier,
            scaleTextToFit = button.scaleTextToFit,
        ) {
            // Centered alignment keeps wrapped labels balanced inside the equal-width buttons of
            // the horizontal layout.
            Text(
                text = button.text,
                textAlign = TextAlign.Center,
            )
        }
    } else {
        // Secondary style for entries with isPrimary false, such as the first button in the error
        // preview.
        HaloSecondaryLargeButton(
            onClick = button.onClick,
            modifier = buttonModifier,
            scaleTextToFit = button.scaleTextToFit,
        ) {
            Text(
                text = button.text,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Public host for any dialog content. With usePlatformDefaultWidth = false, the platform's default
 * dialog width does not apply, so the paddings and the width cap below decide the panel width.
 */
@Composable
fun CenteredDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The outer Box fills the dialog window and acts as the scrim's touch target. A tap
        // anywhere on it calls onDismissRequest, with no ripple because indication is null.
        Box(
            modifier = Modifier
                .withTestTagsAsResourceId()
                .fillMaxSize()
                .clickable(
                    interactionSource = remember(::MutableInteractionSource),
                    indication = null,
                    onClick = onDismissRequest,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // safeDrawingPadding keeps the panel clear of system bars and cutouts, then a 24 dp
            // margin is added and the width is capped at 560 dp. The no-op clickable consumes taps
            // on the panel so they never reach the outer dismiss handler. Because it comes after
            // the paddings, taps in the margin and inset areas still fall through and dismiss.
            Box(
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(24.dp)
                    .widthIn(max = 560.dp)
                    .clickable(
                        interactionSource = remember(::MutableInteractionSource),
                        indication = null,
                        enabled = true,
                        onClick = {},
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Content is placed at the top start; with HaloDialog, the content is the clipped
                // AnimatedContent container.
                content()
            }
        }
    }
}

/**
 * Loading layout: a fixed 160 dp placeholder and one secondary button. With no onDismissRequest
 * there is no close button, and outside taps do nothing.
 */
@Preview
@Composable
private fun HaloDialogLoadingPreview() {
    // The previews wrap the dialog in HaloTheme because the surface reads shapes, spacings and
    // colors from it.
    HaloTheme {
        HaloDialog(
            state = rememberHaloDialogState(
                content = {
                    Box(
                        modifier = Modifier
                            .padding(
                                top = HaloTheme.spacings.m8,
                                start = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                                bottom = HaloTheme.spacings.m2,
                            )
                            .width(160.dp)
                            .height(160.dp)
                            .background(
                                color = HaloTheme.colors.surfaceContainer,
                                shape = HaloTheme.shapes.xxLarge,
                            ),
                    )
                },
                buttons = listOf(
                    HaloDialogState.Button(
                        text = "Отложить заказ",
                        onClick = {},
                        isPrimary = false,
                    ),
                ),
            ),
        )
    }
}

/**
 * Empty-state layout: a square placeholder at half the width, a title and a subtitle, each limited
 * to two lines with an ellipsis, and a single button whose isPrimary is left at its default.
 */
@Preview
@Composable
private fun HaloDialogEmptyPreview() {
    HaloTheme {
        HaloDialog(
            state = rememberHaloDialogState(
                content = {
                    Box(
                        modifier = Modifier
                            .padding(
                                horizontal = HaloTheme.spacings.m4,
                                vertical = HaloTheme.spacings.m8,
                            )
                            .fillMaxWidth(0.5f)
                            .aspectRatio(1f)
                            .background(
                                color = HaloTheme.colors.surfaceContainer,
                                shape = HaloTheme.shapes.xxLarge,
                            ),
                    )
                    Text(
                        text = "Нет доступных заказов",
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m4)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.titleMedium,
                        color = HaloTheme.colors.onSurface,
                    )
                    Spacer(
                        modifier = Modifier.height(
                            HaloTheme.spacings.m2,
                        ),
                    )
                    Text(
                        text = "Но мы предупредим,\nкак только он появится",
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m4)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                },
                buttons = listOf(
                    HaloDialogState.Button(
                        text = "Окей",
                        onClick = {},
                    ),
                ),
            ),
        )
    }
}

/**
 * Error layout with two buttons in the vertical bar. The secondary retry button comes first
 * because buttons keep their list order.
 */
@Preview
@Composable
private fun HaloDialogErrorPreview() {
    HaloTheme {
        HaloDialog(
            state = rememberHaloDialogState(
                content = {
                    Text(
                        text = "Не удалось подключиться к серверу",
                        modifier = Modifier
                            .padding(
                                top = HaloTheme.spacings.m8,
                                start = HaloTheme.spacings.m4,
                                end = HaloTheme.spacings.m4,
                            )
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = HaloTheme.typography.titleMedium,
                        color = HaloTheme.colors.onSurface,
                    )
                    Text(
                        text = "Проверьте подключение к интернету.",
                        modifier = Modifier
                            .padding(
                                top = HaloTheme.spacings.m2,
                                start = HaloTheme.spacings.m4,
                                end = HaloTheme.spacings.m4,
                                bottom = HaloTheme.spacings.m8,
                            )
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                },
                buttons = listOf(
                    HaloDialogState.Button(
                        text = "Повторить",
                        onClick = {},
                        isPrimary = false,
                    ),
                    HaloDialogState.Button(
                        text = "Позвонить в колл-центр",
                        onClick = {},
                    ),
                ),
                buttonLayout = HaloDialogState.ButtonLayout.Vertical,
            ),
        )
    }
}

/**
 * The only preview that sets onDismissRequest, so it is the one that shows the top-end close
 * button; a tap outside the panel also calls that callback.
 */
@Preview
@Composable
private fun HaloDialogSuccessPreview() {
    HaloTheme {
        HaloDialog(
            state = rememberHaloDialogState(
                content = {
                    Box(
                        modifier = Modifier
                            .padding(
                                top = HaloTheme.spacings.m8,
                                start = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                            )
                            .width(160.dp)
                            .height(160.dp)
                            .background(
                                color = HaloTheme.colors.surfaceContainer,
                                shape = HaloTheme.shapes.xxLarge,
                            ),
                    )
                },
                buttons = listOf(
                    HaloDialogState.Button(
                        text = "Подтверджаем заказ",
                        onClick = {},
                    ),
                ),
                onDismissRequest = {},
            ),
        )
    }
}
