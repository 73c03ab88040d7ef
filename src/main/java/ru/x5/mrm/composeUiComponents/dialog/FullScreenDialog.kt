/*
 * Composables that draw caller content on a full-screen surface moved vertically by a shared
 * FullScreenDialogState. rememberFullScreenDialogState creates that state or restores it through
 * its Saver. FullScreenDialog watches the state's actionShow and actionHide flags in two effects,
 * which call internalShow or internalHide. While actionShow is true, it records the available
 * height into the state and draws the surface at the state's offset. DialogDemo links the system
 * back button and a toolbar button to hide().
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import ru.x5.mrm.composeResources.AppTheme

/**
 * A change of initialValue or animationSpec builds a new state, because both are keys of
 * rememberSaveable; the Saver is given the same animationSpec.
 */
@Composable
fun rememberFullScreenDialogState(
    initialValue: FullScreenDialogStateValue = FullScreenDialogStateValue.Hidden,
    animationSpec: AnimationSpec<Float> = spring(),
): FullScreenDialogState {
    return rememberSaveable(
        initialValue, animationSpec,
        saver = FullScreenDialogState.Saver(animationSpec = animationSpec)
    ) {
        FullScreenDialogState(initialValue, animationSpec)
    }
}

@Composable
fun FullScreenDialog(
    fullScreenDialogState: FullScreenDialogState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.background5,
    content: @Composable () -> Unit
) {

    // Показываем диалог
    LaunchedEffect(fullScreenDialogState.actionShow, fullScreenDialogState.actionHide) {
        // A hide request restarts this effect, so it stops a running show. A show request during a
        // hide clears actionHide, which stops the hide; the dialog, left off its place, shows again.
        if (fullScreenDialogState.actionShow && !fullScreenDialogState.actionHide &&
            (fullScreenDialogState.isHidden() || fullScreenDialogState.offset.value != 0f)
        ) {
            fullScreenDialogState.internalShow()
        }
    }

    // Скрываем диалог
    LaunchedEffect(fullScreenDialogState.actionHide) {
        // actionShow stays true while the dialog is shown or still animating in, so either is
        // hidden when actionHide is set.
        if (fullScreenDialogState.actionShow && fullScreenDialogState.actionHide) {
            fullScreenDialogState.internalHide()
        }
    }

    // Nothing is composed while actionShow is false, so any state remembered inside content is
    // lost each time that flag clears.
    if (fullScreenDialogState.actionShow) {
        // systemBarsPadding comes before the caller's modifier, so the measured maxHeight excludes
        // the system bars; that height is written into fullHeight on every composition of this
        // box.
        BoxWithConstraints(modifier = Modifier
            .systemBarsPadding()
            .then(modifier)) {
            // Устанавливаем высоту экрана

            fullScreenDialogState.fullHeight = constraints.maxHeight.toFloat()

            // Combined with indication = null below, taps on the surface show no ripple.
            val source = remember { MutableInteractionSource() }

            Surface(
                Modifier
                    .fillMaxSize()
                    .offset {
                        // The lambda form of offset reads offset.value during layout, so an
                        // animating offset moves the surface without recomposing content. The
                        // value is rounded to whole pixels, for example 123.6 becomes 124.
                        IntOffset(
                            x = 0,
                            y = fullScreenDialogState.offset.value.roundToInt()
                        )
                    }
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = {
                            // Блокируем нажатия под диалогом
                        }),
                color = backgroundColor,
            ) {
                content()
            }
        }
    }
}

/**
 * Shows only an empty AppTheme.
 */
@OMrmPreviewFullPageSurface
@Composable
private fun FullScreenDialogPreview() {
    AppTheme {
    }
}

@Composable
internal fun DialogDemo(fullScreenDialogState: FullScreenDialogState) {
    // BackHandler is enabled only while the state reports expanded. In any other state, back
    // presses pass on to other handlers.
    val expanded = fullScreenDialogState.isExpanded()

    BackHandler(enabled = expanded) {
        fullScreenDialogState.hide()
    }



    // A sample Scaffold with an empty title, icon and body. Its navigation button closes the
    // dialog the same way the back handler does.
    FullScreenDialog(fullScreenDialogState) {
        val state = rememberScaffoldState()
        Scaffold(
            modifier = Modifier,
            scaffoldState = state,
            topBar = {
                TopAppBar(title = {

                }, modifier = Modifier, navigationIcon = {
                    IconButton(onClick = {
                        fullScreenDialogState.hide()
                    }) {

                    }
                })
            }, backgroundColor =  AppTheme.colors.background5
        ) {

        }
    }
}
