package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold

import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Whether the back layer of a [LegacyBackdropScaffold] is shown (Revealed) or covered by the front layer (Concealed). */
typealias BackdropValue = androidx.compose.material.BackdropValue

/** The state of a [LegacyBackdropScaffold]: its value, `isConcealed`, and the suspending `reveal()`/`conceal()`. */
@OptIn(ExperimentalMaterialApi::class)
typealias LegacyBackdropScaffoldState = BackdropScaffoldState

/** The state of a [LegacyBackdropScaffold], starting at [initialValue]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberLegacyBackdropScaffoldState(initialValue: BackdropValue): LegacyBackdropScaffoldState =
    rememberBackdropScaffoldState(initialValue)

/**
 * A screen of two layers: [appBar] and [backLayerContent] behind, [frontLayerContent] in front on a [frontLayerShape]
 * card that [scaffoldState] lowers (Revealed) or raises (Concealed).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LegacyBackdropScaffold(
    appBar: @Composable () -> Unit,
    backLayerContent: @Composable () -> Unit,
    frontLayerContent: @Composable () -> Unit,
    frontLayerShape: Shape,
    backLayerBackgroundColor: Color,
    frontLayerBackgroundColor: Color,
    modifier: Modifier = Modifier,
    scaffoldState: LegacyBackdropScaffoldState = rememberLegacyBackdropScaffoldState(BackdropValue.Concealed),
) = BackdropScaffold(
    appBar = appBar,
    backLayerContent = backLayerContent,
    frontLayerContent = frontLayerContent,
    modifier = modifier,
    scaffoldState = scaffoldState,
    backLayerBackgroundColor = backLayerBackgroundColor,
    frontLayerShape = frontLayerShape,
    frontLayerBackgroundColor = frontLayerBackgroundColor,
)
