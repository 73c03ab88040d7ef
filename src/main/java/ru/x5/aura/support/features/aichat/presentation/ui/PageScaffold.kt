/*
 * Builds the page frames for the chat feature on top of a Material 3 Scaffold.
 * BaseScaffoldWithRoundedCorners fills the screen and pads its content for the Scaffold's inner
 * padding and for the keyboard and navigation-bar insets. Under the page it stacks two strips of
 * height m8: an onSurface band, then a surface band with rounded top corners painted over it, so
 * onSurface shows only at the two corners. PageScaffold and ChatPageScaffold both put the page
 * into a full-size Column with m8 horizontal padding, and only PageScaffold adds 20 dp above and
 * below. Two previews render each variant inside HaloTheme.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Build
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Base page scaffold template with rounded corners.
 */
@Composable
fun BaseScaffoldWithRoundedCorners(
    topBar: @Composable () -> Unit = { },
    snackBarHost: @Composable () -> Unit = { },
    modifier: Modifier = Modifier,
    pageContent: @Composable BoxScope.(paddingValues: PaddingValues) -> Unit,
) {
    // The caller's modifier comes first in the chain, so fillMaxSize fills whatever space the
    // caller's modifiers leave.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = topBar,
        snackbarHost = snackBarHost,
        containerColor = HaloTheme.colors.surface,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowsInsetsPaddingWithBottomKeyboard(
                    WindowInsets.ime,
                    WindowInsets.navigationBars,
                    LocalDensity.current,
                )
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // This strip is drawn first so the rounded strip after it paints over it; its
            // onSurface colour stays visible only in the corners that the rounded shape cuts away.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(HaloTheme.spacings.m8)
                    .background(HaloTheme.colors.onSurface)
            )
            // It has the same width, height and TopStart alignment as the strip above, so the two
            // overlap exactly, and the corner radius equals the strip height, m8.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(HaloTheme.spacings.m8)
                    .background(
                        HaloTheme.colors.surface,
                        RoundedCornerShape(
                            topStart = HaloTheme.spacings.m8,
                            topEnd = HaloTheme.spacings.m8
                        ),
                    )
            )
            // Called after the strips so the page draws above them. It receives zero padding,
            // as this Box has already applied the Scaffold's innerPadding to itself.
            pageContent(PaddingValues(0.dp))
        }
    }
}

/**
 * Padding comes before background in the chain, so the surface background covers only the area
 * inside the m8 horizontal and 20 dp vertical insets.
 */
@Composable
fun PageScaffold(
    topBar: @Composable () -> Unit = { },
    snackBarHost: @Composable () -> Unit = { },
    modifier: Modifier = Modifier,
    pageContent: @Composable ColumnScope.(paddingValues: PaddingValues) -> Unit,
) {
    // The paddingValues received here is the zero padding the base passes, and it is forwarded
    // unchanged to pageContent.
    BaseScaffoldWithRoundedCorners(
        modifier = modifier,
        topBar = topBar,
        snackBarHost = snackBarHost,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = 20.dp)
                .background(HaloTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // pageContent runs with the Column's scope as receiver, so its children stack from the
            // top at the start edge, and the padding it gets is always zero.
            pageContent(paddingValues)
        }
    }
}

/**
 * It matches PageScaffold but has no vertical padding, so the content begins at the very top of
 * the Box, over the rounded strips, and runs to the bottom inset edge.
 */
@Composable
fun ChatPageScaffold(
    topBar: @Composable () -> Unit = { },
    snackBarHost: @Composable () -> Unit = { },
    modifier: Modifier = Modifier,
    pageContent: @Composable ColumnScope.(paddingValues: PaddingValues) -> Unit,
) {
    // The delegation is the same as in PageScaffold; only the Column's padding differs.
    BaseScaffoldWithRoundedCorners(
        modifier = modifier,
        topBar = topBar,
        snackBarHost = snackBarHost,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = HaloTheme.spacings.m8)
                .background(HaloTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // As in PageScaffold, the padding passed on here is the base's zero padding.
            pageContent(paddingValues)
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun PagePreview() {
    // The theme wrapper is needed because the scaffold reads HaloTheme.colors and
    // HaloTheme.spacings, which resolve only inside it.
    HaloTheme {
        // This fills the topBar slot with a BaseHeader that has a navigation icon and one action,
        // and both buttons do nothing when clicked.
        PageScaffold(
            topBar = {
                BaseHeader(
                    title = "Клжлдаолжд одлво лдваоьл оваьоьл вы о",
                    navigationIcon = {
                        IconButton(
                            onClick = { },
                            modifier = Modifier.padding(start = HaloTheme.spacings.m2)
                        ) {
                            // The onPrimary tint is used for the icon in the header's navigation
                            // slot.
                            Icon(
                                imageVector = Icons.Rounded.Build,
                                contentDescription = "asdasd",
                                tint = HaloTheme.colors.onPrimary,
                            )
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = { },
                            modifier = Modifier.padding(end = HaloTheme.spacings.m2)
                        ) {
                            // The action icon uses the same onPrimary tint and image as the
                            // navigation icon.
                            Icon(
                                imageVector = Icons.Rounded.Build,
                                contentDescription = "asdasd",
                                tint = HaloTheme.colors.onPrimary,
                            )
                        }
                    }
                )
            }
        ) { paddingValues ->
            HaloText(
                text = "dfgdgfdfgdfgdfdfg",
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

/**
 * This preview uses only the content lambda, leaving the topBar and snack bar slots at their empty
 * defaults.
 */
@Preview(showBackground = true)
@Composable
private fun ChatPagePreview() {
    HaloTheme {
        // Modifier.padding(paddingValues) adds nothing here because the padding is zero, so the
        // text is inset only by the Column's m8 horizontal padding.
        ChatPageScaffold { paddingValues ->
            HaloText(
                text = "dfgdgfdfgdfgdfgdfgdgfdgfdgdgdgfdfdfg",
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}
