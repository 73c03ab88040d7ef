/*
 * Renders the link screen as a scaffold with a top bar and a full-size web view. The bar's back
 * arrow calls the component's onBack, and the web view loads the component's url. The theme's
 * surface colour is read once and used both as the scaffold background and, through the settings
 * hook, as the web page background.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_link_viewer_title

import com.multiplatform.webview.web.rememberWebViewState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView

@Composable
fun DescriptionLinkComponent.Content(modifier: Modifier = Modifier) {
    // Read once so that the scaffold and the web view settings lambda get the same colour value.
    val backgroundColor = HaloTheme.colors.surface
    // The remembered state carries the address and the settings hook, and the same state object is
    // passed to AuraWebView below.
    val webViewState = rememberWebViewState(
        url = url,
        extraSettings = { applyDescriptionLinkSettings(backgroundColor) },
    )

    // The content lambda receives the insets taken by the top bar, and the box below applies them.
    Scaffold(
        modifier = modifier,
        containerColor = backgroundColor,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.ict_link_viewer_title),
                navigationIcon = {
                    HaloIconButton(onClick = onBack) {
                        // A null description leaves the arrow icon without an accessibility label
                        // of its own.
                        Icon(
                            imageVector = HaloIcons.X24.arrowLeft,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Fills a box that is already inset by the scaffold padding, so the page starts below
            // the top bar.
            AuraWebView(state = webViewState, modifier = Modifier.fillMaxSize())
        }
    }
}
