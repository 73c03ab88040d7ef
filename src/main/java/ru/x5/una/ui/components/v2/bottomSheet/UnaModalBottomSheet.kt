/*
 * Wraps the Material3 modal bottom sheet with theme defaults, an optional title, and a content
 * fade tied to how far the sheet has risen. While the sheet is visible, an effect keyed on the
 * sheet offset turns that offset into a height. The first height it measures is kept as the full
 * height. Each frame's alpha is the current height divided by that full height. Inside the sheet,
 * the hosting dialog window is switched to edge-to-edge drawing with transparent system bars.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.ui.components.v2.bottomSheet

import androidx.compose.material3.ExperimentalMaterial3Api
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The default shape takes its top corners from the theme's extraLarge shape and squares the bottom
 * corners, so the sheet sits flush on the screen's bottom edge.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun UnaModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    shape: Shape = UnaThemeV2.shapes.extraLarge.copy(
        bottomEnd = CornerSize(size = 0.dp),
        bottomStart = CornerSize(size = 0.dp)
    ),
    title: AnnotatedString? = null,
    titleTextAlign: TextAlign = TextAlign.Start,
    containerColor: Color = UnaThemeV2.colors.modal,
    contentColor: Color = UnaThemeV2.colors.contentPrimary,

    scrimColor: Color = UnaThemeV2.colors.scrim,

    dragHandle: @Composable (() -> Unit)? = { UnaDragHandle() },

    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable BoxScope.() -> Unit
) {
    val configuration = LocalConfiguration.current

    val density = LocalDensity.current
    // The screen height is converted to pixels so it can be compared with the sheet offset, which
    // is also in pixels.
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
    // This stays null until the first offset is read, and nothing shown resets it. It therefore
    // holds the height from the first measurement.
    var bottomSheetFullHeight: Float? by remember { mutableStateOf(null) }
    // This is the visible sheet height in pixels. It starts at 0, but the fade is ignored until
    // the full height exists.
    var bottomSheetHeight by remember { mutableFloatStateOf(0f) }

    if (sheetState.isVisible) {
        // Because the offset is the effect key, the effect re-runs each time the sheet moves while
        // it is visible.
        LaunchedEffect(sheetState.requireOffset()) {
            val offsetHeight = sheetState.requireOffset()

            // For example, a screen of 2000px with a first offset of 800 gives a full height of
            // 1200. A later offset of 1400 gives a height of 600 and an alpha of 0.5.
            if (bottomSheetFullHeight == null) {
                // определяем высоту шторки
                bottomSheetFullHeight = screenHeight - offsetHeight
            }
            // определяем текущую высоту шторки
            bottomSheetHeight = (screenHeight - offsetHeight).coerceAtLeast(0f)
        }
    }

    // The status bar height is added as top padding, which keeps the expanded sheet below the
    // status bar.
    ModalBottomSheet(
        modifier = modifier.padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        sheetMaxWidth = sheetMaxWidth,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = contentWindowInsets,
        properties = properties
    ) {
        val view = LocalView.current
        // The window is reached through the view's parent, and the cast requires that parent to be
        // a DialogWindowProvider.
        val dialogWindowProvider = view.parent as DialogWindowProvider
        dialogWindowProvider.window.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.navigationBarColor = Color.Transparent.toArgb()
            window.statusBarColor = Color.Transparent.toArgb()
            // isNavigationBarContrastEnforced exists only from API 29. Setting it to false stops
            // the system from adding its own contrast backdrop behind the navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }
        }

        // Вычисляем коэффициент анимации появления контента (0.0 -> 1.0)
        // По умолчанию 1f (контент видим), пока высота шторки не вычислена
        val contentAlphaFactor =
            bottomSheetFullHeight?.let { fullHeight ->
                if (bottomSheetHeight == fullHeight) { // если высота достигла максимальной
                    // Equal heights mean the sheet is at its first measured height, so the content
                    // is fully opaque. Any other ratio is clamped to the range 0 to 1.
                    1f
                } else {
                    (bottomSheetHeight / fullHeight).coerceIn(0f, 1f)
                }
            } ?: 1f

        Column(
            modifier = Modifier.alpha(contentAlphaFactor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                        .padding(top = 0.dp, bottom = UnaThemeV2.dimens.dp12),
                    text = it,
                    color = LocalContentColor.current,
                    textAlign = titleTextAlign,
                    style = UnaThemeV2.typography.titleLarge
                )
            }

            // A weight without fill lets the box wrap its content while capping it at the height
            // left after the title.
            Box(modifier = Modifier.fillMaxWidth().weight(1f, fill = false), contentAlignment = Alignment.TopCenter) {
                content()
            }
        }
    }
}
