/*
 * Shows a PDF viewer screen for a PdfViewerComponent. The Content extension reads the component's
 * current MVI state, builds a back callback that posts the BackClick intent, and hands both to the
 * stateless PdfViewerComponentContent. That function lays out a Scaffold with a titled top bar and
 * back button above a PdfContent that fills the body, styled from HaloTheme values.
 */
package ru.x5.dalnetra.platform.common.features.viewers.pdf.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources.features_viewers_pdf__file
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.UnlockScreenOrientation
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.content.PdfContentStyle
import ru.x5.dalnetra.platform.core.ui.viewers.pdf.content.PdfContent

@Deprecated("")
@Composable
fun PdfViewerComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(this) {
        UnlockScreenOrientation()

        // The cast throws ClassCastException if uiState holds anything other than
        // PdfViewerComponent.State, so the component must only ever publish that state type.
        val state = uiState.value as PdfViewerComponent.State

        // Keyed on the component, so the same lambda instance survives recompositions and a new
        // one is made only when the component instance changes.
        val onBackClick = remember(this@Content) {
            {
                this@Content.postIntent(PdfViewerComponent.Intent.BackClick)
            }
        }

        PdfViewerComponentContent(
            state = state,
            onBackClick = onBackClick,
            modifier = modifier,
        )
    }
}

@Deprecated("")
@Composable
fun PdfViewerComponentContent(
    state: PdfViewerComponent.State,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = state.title ?: stringResource(Res.string.features_viewers_pdf__file),
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackClick,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        },
                    )
                },
            )
        },
    ) { paddingValues ->
        PdfContent(
            uri = state.uri,
            targetPage = state.targetPage,
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            style = PdfContentStyle(
                HaloTheme.colors.surface,
                HaloTheme.colors.onSurface,
                HaloTheme.colors.onSurfaceVariant,
                HaloTheme.typography.titleMedium,
                HaloTheme.typography.bodyMedium,
                HaloTheme.spacings.m2,
                HaloTheme.spacings.m4,
                HaloTheme.spacings.m6,
            ),
        )
    }
}
