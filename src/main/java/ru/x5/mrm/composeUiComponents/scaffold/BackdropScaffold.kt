package ru.x5.mrm.composeUiComponents.scaffold

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Whether the back layer of a [BackdropScaffold] is shown (Revealed) or covered by the front layer (Concealed). */
typealias BackdropValue = androidx.compose.material.BackdropValue

/** The state of a [BackdropScaffold]: its current value, revealed or concealed, and the moves between them. */
typealias BackdropScaffoldState = androidx.compose.material.BackdropScaffoldState

/** The state of a [BackdropScaffold], starting at [initialValue]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberBackdropScaffoldState(initialValue: BackdropValue): BackdropScaffoldState =
    androidx.compose.material.rememberBackdropScaffoldState(initialValue)

/**
 * A screen of two layers: [header] and [backLayerContent] behind, [frontLayerContent] in front on a [frontLayerShape]
 * card. With [gesturesEnabled] off the layers stay as [scaffoldState] sets them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackdropScaffold(
    header: @Composable () -> Unit,
    backLayerContent: @Composable () -> Unit,
    frontLayerContent: @Composable () -> Unit,
    backLayerBackgroundColor: Color,
    frontLayerBackgroundColor: Color,
    frontLayerShape: Shape,
    modifier: Modifier = Modifier,
    scaffoldState: BackdropScaffoldState = rememberBackdropScaffoldState(BackdropValue.Concealed),
    gesturesEnabled: Boolean = true,
) = androidx.compose.material.BackdropScaffold(
    appBar = header,
    backLayerContent = backLayerContent,
    frontLayerContent = frontLayerContent,
    modifier = modifier,
    scaffoldState = scaffoldState,
    gesturesEnabled = gesturesEnabled,
    backLayerBackgroundColor = backLayerBackgroundColor,
    frontLayerShape = frontLayerShape,
    frontLayerBackgroundColor = frontLayerBackgroundColor,
)
