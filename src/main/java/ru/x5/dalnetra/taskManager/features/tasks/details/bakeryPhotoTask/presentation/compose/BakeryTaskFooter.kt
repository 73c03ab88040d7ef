/*
 * Draws the bottom action bar of the bakery photo task screen, choosing one of four private button
 * layouts from a UiBakeryPhotoTaskFooterState value. The caller passes a footer state and separate
 * click callbacks. BakeryTaskFooter sends each callback only to the buttons of the chosen layout,
 * so a callback the state doesn't use is never invoked. Each layout wraps a full-width Row in
 * HaloFixedButtonBar on the onPrimary color. The previews at the end render each state with no-op
 * callbacks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskFooterState

/**
 * The modifier reaches only the outer Box. The callbacks default to empty lambdas, so a caller
 * needs to pass only those its state uses. onRejectBeforeStart is used only by START_AND_REJECT;
 * the four REJECT_* states use onRejectInProcess instead.
 */
@Composable
fun BakeryTaskFooter(
    modifier: Modifier = Modifier,
    typeFooter: UiBakeryPhotoTaskFooterState,
    fullScreenLoader: Boolean,
    onStart: () -> Unit = {},
    onRejectBeforeStart: () -> Unit = {},
    onRejectInProcess: () -> Unit = {},
    onCheckTask: () -> Unit = {},
    onFinish: () -> Unit = {},
) {
    // The early return skips the Box too, so while the loader shows the modifier takes no space.
    // NONE, by contrast, still emits the empty Box with its modifier.
    if (fullScreenLoader) return

    Box(modifier = modifier) {
        // Paired states share a layout and differ only in the enabled flag of the
        // send-to-verification button. For example, UNACTIVE_CHECK passes nothing, so the flag
        // stays at its default of false, while ACTIVE_CHECK passes true.
        when (typeFooter) {
            UiBakeryPhotoTaskFooterState.START_AND_REJECT -> TaskInReadyForStartFooter(
                onStart,
                onRejectBeforeStart
            )

            UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK -> TaskInProgressFooter(
                onSendToVerificationClick = onCheckTask
            )

            UiBakeryPhotoTaskFooterState.ACTIVE_CHECK -> TaskInProgressFooter(
                isSendToVerificationEnable = true,
                onSendToVerificationClick = onCheckTask
            )

            // The flag is passed as false here even though ResultFailureMLFooter has no default
            // for it. REJECT_AND_CHECK below passes true for the same layout.
            UiBakeryPhotoTaskFooterState.REJECT_AND_UNACTIVE_CHECK -> ResultFailureMLFooter(
                onDeclineClick = onRejectInProcess,
                isSendToVerificationEnable = false,
                onSendToVerificationClick = onCheckTask
            )

            // Here send-to-verification is enabled. REJECT_UNACTIVE_CHECK_FINISH below leaves it
            // at the layout's default of false. In both states the finish button gets no enabled
            // argument.
            UiBakeryPhotoTaskFooterState.REJECT_CHECK_FINISH -> ResultSuccessMLFooter(
                onDeclineClick = onRejectInProcess,
                onFinishTaskClick = onFinish,
                onSendToVerificationClick = onCheckTask,
                isSendToVerificationEnable = true
            )

            UiBakeryPhotoTaskFooterState.REJECT_AND_CHECK -> ResultFailureMLFooter(
                onDeclineClick = onRejectInProcess,
                onSendToVerificationClick = onCheckTask,
                isSendToVerificationEnable = true
            )

            UiBakeryPhotoTaskFooterState.REJECT_UNACTIVE_CHECK_FINISH -> ResultSuccessMLFooter(
                onDeclineClick = onRejectInProcess,
                onFinishTaskClick = onFinish,
                onSendToVerificationClick = onCheckTask
            )

            // NONE intentionally emits no footer content inside the container.
            UiBakeryPhotoTaskFooterState.NONE -> Unit
        }
    }
}

/**
 * Shows two equal-weight buttons, with the reject action first and the confirm action second.
 */
@Composable
private fun TaskInReadyForStartFooter(
    onStartTaskClick: () -> Unit,
    onRejectTaskClick: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The end padding comes after weight, so it shrinks the button inside its half-width
            // slot rather than adding a separate gap. For example, with a 360dp row each slot is
            // 180dp, and the reject button draws at 180dp minus m2.
            HaloPrimaryLargeButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = HaloTheme.spacings.m2),
                onClick = onRejectTaskClick,
                colors = HaloPrimaryLargeButtonDefaults.colors().copy(
                    containerColor = HaloTheme.colors.errorContainer,
                ),
            ) {
                Text(text = "Отказаться")
            }

            HaloPrimaryLargeButton(
                modifier = Modifier
                    .weight(1f),
                onClick = onStartTaskClick,
                colors = HaloPrimaryLargeButtonDefaults.colors().copy(
                    containerColor = HaloTheme.colors.primary,
                ),
            ) {
                Text(text = "Подтвердить")
            }
        }
    }
}

/**
 * Shows a single full-width button whose enabled state comes from the caller. The default of false
 * means the button is disabled unless a state passes true.
 */
@Composable
private fun TaskInProgressFooter(
    isSendToVerificationEnable: Boolean = false,
    onSendToVerificationClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) as the only weighted child, the button fills the whole row.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onSendToVerificationClick,
                enabled = isSendToVerificationEnable,
            ) {
                Text(text = "Отправить на проверку")
            }
        }
    }
}

/**
 * Shows a decline button and a send-to-verification button, sized equally and split by a fixed m2
 * gap. The decline button gets no enabled argument, so only the second button follows
 * isSendToVerificationEnable.
 */
@Composable
private fun ResultFailureMLFooter(
    onDeclineClick: () -> Unit,
    isSendToVerificationEnable: Boolean,
    onSendToVerificationClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onDeclineClick,
                colors = HaloPrimaryLargeButtonDefaults.colors().copy(
                    containerColor = HaloTheme.colors.errorContainer,
                ),
            ) {
                Text(text = "Отклонить")
            }

            // Inside a Row, a square spacer of size m2 adds m2 of horizontal space between the two
            // weighted buttons.
            Spacer(
                modifier = Modifier
                    .size(HaloTheme.spacings.m2)
            )

            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onSendToVerificationClick,
                enabled = isSendToVerificationEnable,
            ) {
                // The explicit line break keeps this long label on two lines inside a half-width
                // button.
                Text(text = "Отправить на\nпроверку повторно")
            }
        }
    }
}

/**
 * Places a fixed-size icon button before two weighted buttons. Only the two weighted buttons share
 * the width that remains. For example, with a 360dp row and m1 = 8dp, each gets (360 − 60 − 2·8) /
 * 2 = 142dp.
 */
@Composable
private fun ResultSuccessMLFooter(
    onDeclineClick: () -> Unit,
    onFinishTaskClick: () -> Unit,
    isSendToVerificationEnable: Boolean = false,
    onSendToVerificationClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 60dp size is fixed, so unlike the buttons beside it, this one does not grow or
            // shrink with the row width.
            HaloCardIconButton(
                modifier = Modifier.size(60.dp),
                onClick = onDeclineClick,
                colors = HaloCardIconButtonDefaults.colors().copy(
                    containerColor = HaloTheme.colors.errorContainer,
                    contentColor = HaloTheme.colors.onErrorContainer,
                ),
            ) {
                // This icon is the decline button's only content.
                Icon(Icons.Default.Close, contentDescription = null)
            }

            // The m1 spacers are narrower than the m2 gap in the other layouts, leaving more width
            // for the two text buttons.
            Spacer(
                modifier = Modifier
                    .size(HaloTheme.spacings.m1)
            )

            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onSendToVerificationClick,
                enabled = isSendToVerificationEnable,
            ) {
                Text(text = "Отправить на\nпроверку повторно")
            }

            Spacer(
                modifier = Modifier
                    .size(HaloTheme.spacings.m1)
            )

            // This button is given no enabled argument, so the button's own default decides
            // whether it is enabled. The flag passed to this footer never reaches it.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onFinishTaskClick,
            ) {
                Text(text = "Завершить задание")
            }
        }
    }
}

/**
 * Each preview fixes one footer state and passes only the callbacks that state uses.
 */
@Preview
@Composable
private fun BakeryTaskFooter_START_AND_REJECT_Preview() {
    val state = UiBakeryPhotoTaskFooterState.START_AND_REJECT
    BakeryTaskFooter(
        typeFooter = state,
        fullScreenLoader = false,
        onStart = {},
        onRejectBeforeStart = {}
    )
}

@Preview
@Composable
private fun BakeryTaskFooter_UNACTIVE_CHECK_Preview() {
    val state = UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK
    BakeryTaskFooter(
        typeFooter = state,
        fullScreenLoader = false,
        onCheckTask = {}
    )
}

@Preview
@Composable
private fun BakeryTaskFooter_ACTIVE_CHECK_Preview() {
    val state = UiBakeryPhotoTaskFooterState.ACTIVE_CHECK
    BakeryTaskFooter(
        typeFooter = state,
        fullScreenLoader = false,
        onCheckTask = {}
    )
}

@Preview
@Composable
private fun BakeryTaskFooter_REJECT_AND_UNACTIVE_CHECK_Preview() {
    val state = UiBakeryPhotoTaskFooterState.REJECT_AND_UNACTIVE_CHECK
    BakeryTaskFooter(
        typeFooter = state,
        fullScreenLoader = false,
        onCheckTask = {},
        onRejectInProcess = {},
    )
}

@Preview
@Composable
private fun BakeryTaskFooter_REJECT_CHECK_FINISH_Preview() {
    val state = UiBakeryPhotoTaskFooterState.REJECT_CHECK_FINISH
    BakeryTaskFooter(
        typeFooter = state,
        fullScreenLoader = false,
        onCheckTask = {},
        onRejectInProcess = {},
        onFinish = {},
    )
}

@Preview
@Composable
private fun BakeryTaskFooter_REJECT_AND_CHECK_Preview() {
    val state = UiBakeryPhotoTaskFooterState.REJECT_AND_CHECK
    BakeryTaskFooter(
        typeFooter = state,
        fullScreenLoader = false,
        onCheckTask = {},
        onRejectInProcess = {},
    )
}

@Preview
@Composable
private fun BakeryTaskFooter_REJECT_UNACTIVE_CHECK_FINISH_Preview() {
    val state = UiBakeryPhotoTaskFooterState.REJECT_UNACTIVE_CHECK_FINISH
    BakeryTaskFooter(
        typeFooter = state,
        fullScreenLoader = false,
        onCheckTask = {},
        onRejectInProcess = {},
        onFinish = {},
    )
}

/**
 * NONE renders just the empty Box, so this preview shows no buttons.
 */
@Preview
@Composable
private fun BakeryTaskFooter_NONE_Preview() {
    BakeryTaskFooter(
        typeFooter = UiBakeryPhotoTaskFooterState.NONE,
        fullScreenLoader = false
    )
}

/**
 * fullScreenLoader is true, so BakeryTaskFooter returns before drawing anything, even though
 * START_AND_REJECT would otherwise show two buttons.
 */
@Preview
@Composable
private fun BakeryTaskFooter_FullScreenLoader_Preview() {
    BakeryTaskFooter(
        typeFooter = UiBakeryPhotoTaskFooterState.START_AND_REJECT,
        fullScreenLoader = true
    )
}
