/*
 * Defines top-level composable lambdas for the attachments UI to pass as slot content: option and
 * menu labels, empty and error messages, loading placeholders, tile overlays and icons. Each
 * lambda is stored once in a val, so the same instance can be passed wherever its slot is needed.
 * Texts come from generated string resources, and colors, shapes and typography come from
 * HaloTheme, so both are read at composition time.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_delete
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_camera
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_empty
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_empty_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_error
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_gallery

import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.listChecklist
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The label for the gallery choice; the string is looked up when the lambda is composed, not when
 * the val is created.
 */
internal val galleryOptionText: @Composable (() -> Unit) = {
    Text(stringResource(Res.string.reclamation_attachments_gallery))
}

internal val cameraOptionText: @Composable (() -> Unit) = {
    Text(stringResource(Res.string.reclamation_attachments_camera))
}

internal val deleteMenuText: @Composable (() -> Unit) = {
    Text(stringResource(Res.string.reclamation_additional_menu_delete))
}

/**
 * This runs in a ColumnScope, so the caller's Column decides placement; centering keeps wrapped
 * lines aligned.
 */
internal val attachmentsErrorContent: @Composable (ColumnScope.() -> Unit) = {
    Text(stringResource(Res.string.reclamation_attachments_error), textAlign = TextAlign.Center)
}

/**
 * Emits two Texts in order: a titleLarge heading in onSurface, then a description in the default
 * style, both centered.
 */
internal val attachmentsEmptyContent: @Composable (ColumnScope.() -> Unit) = {
    Text(stringResource(Res.string.reclamation_attachments_empty), style = HaloTheme.typography.titleLarge, color = HaloTheme.colors.onSurface, textAlign = TextAlign.Center)
    Text(stringResource(Res.string.reclamation_attachments_empty_description), textAlign = TextAlign.Center)
}

/**
 * The Int parameter is never read, so every placeholder tile is identical, sized by TileSize and
 * shaped by HaloTheme.shapes.medium.
 */
internal val tilePlaceholder: @Composable (LazyGridItemScope.(Int) -> Unit) = {
    Box(
        modifier = Modifier
            .size(TileSize)
            .placeholder(visible = true, shape = HaloTheme.shapes.medium),
    )
}

/**
 * Emits nothing, so the receiving Box stays empty.
 */
internal val emptyImageContent: @Composable (BoxScope.() -> Unit) = {
}

/**
 * The loader is sized by TileOverlayContentSize.
 */
internal val tileLoadingOverlay: @Composable (() -> Unit) = {
    HaloLoader(
        modifier = Modifier.size(TileOverlayContentSize),
    )
}

/**
 * Only this icon gets a tint, the theme error color.
 */
internal val tileErrorOverlay: @Composable (() -> Unit) = {
    Icon(
        imageVector = HaloIcons.X24.attentionFilled,
        tint = HaloTheme.colors.error,
    )
}

/**
 * Fills all the space its parent allows, unlike tilePlaceholder's fixed TileSize.
 */
internal val fullSizePlaceholder: @Composable (() -> Unit) = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .placeholder(visible = true, shape = HaloTheme.shapes.medium),
    )
}

/**
 * The arrowLeft icon, passed with no tint argument.
 */
internal val backIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
    )
}

internal val checklistIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = HaloIcons.X24.listChecklist,
    )
}
