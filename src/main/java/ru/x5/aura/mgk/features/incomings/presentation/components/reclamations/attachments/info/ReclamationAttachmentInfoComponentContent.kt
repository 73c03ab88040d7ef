/*
 * Shows a full-screen preview of one reclamation attachment inside the component's base screen.
 * The screen has a top bar, a retry bar that appears only on error, and a body. Content reads the
 * component's uiState and turns each click into an Intent posted to the component (BackClick,
 * DeleteClick or Retry), so every state change goes through postIntent and returns as a new
 * uiState. Body chooses where the image comes from: if the state holds an attachmentId, the bytes
 * are fetched through the component's suspend loadAttachmentContent; otherwise the image is loaded
 * from imagePath. Error and loading overlays are drawn in the same centered Box, above the image.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachment_preview_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachment_retry
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.AttachmentContentImage
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.delete
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ReclamationAttachmentInfoComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // The state is read once, so topBar, bottomBar and content all use the same values during
        // this composition. Reading .value here also makes the block recompose when the state
        // changes.
        val uiState = uiState.value

        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    allowDelete = uiState.allowDelete,
                    onBackClick = { this@Content.postIntent(ReclamationAttachmentInfoComponent.Intent.BackClick) },
                    onDeleteClick = { this@Content.postIntent(ReclamationAttachmentInfoComponent.Intent.DeleteClick) },
                )
            },
            bottomBar = {
                if (uiState.isError) {
                    // The retry bar is composed only while isError is true, so a Retry intent can
                    // be posted only from an error state. The button's weight of 1f makes it fill
                    // the bar's width.
                    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
                        HaloPrimaryLargeButton(
                            modifier = Modifier.weight(1f),
                            onClick = { this@Content.postIntent(ReclamationAttachmentInfoComponent.Intent.Retry) },
                        ) {
                            Text(text = stringResource(Res.string.reclamation_attachment_retry))
                        }
                    }
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
            content = { paddingValues ->
                Body(
                    uiState = uiState,
                    loadContent = { attachmentId -> this@Content.loadAttachmentContent(attachmentId) },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                )
            },
        )
    }
}

/**
 * Everything is drawn inside one Box with Alignment.Center, so later children are stacked over
 * earlier ones: the image first, then the error column, then the loader on top.
 */
@Composable
private fun Body(
    uiState: ReclamationAttachmentInfoComponent.State,
    loadContent: suspend (attachmentId: Long) -> ByteArray?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.padding(HaloTheme.spacings.m8),
        contentAlignment = Alignment.Center,
        content = {
            val attachmentId = uiState.attachmentId
            when {
                // attachmentId takes priority over imagePath. For example, a state with
                // attachmentId 5 and a non-null imagePath loads the bytes for 5 through
                // loadContent and never uses the path.
                attachmentId != null -> {
                    // The id is passed both as key and inside the load lambda, which calls
                    // loadContent with that same id. The trailing HaloLoader block is passed as
                    // this call's last composable argument.
                    AttachmentContentImage(
                        key = attachmentId,
                        load = { loadContent(attachmentId) },
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        HaloLoader()
                    }
                }
                else -> {
                    // This branch is used only when attachmentId is null. The async image state is
                    // built from imagePath with Fit scaling, matching the scaling of the
                    // byte-based branch.
                    val imageState = rememberHaloAsyncImageState(
                        imagePath = uiState.imagePath,
                        contentScale = ContentScale.Fit,
                    )
                    HaloAsyncImage(
                        state = imageState,
                        modifier = Modifier.fillMaxSize(),
                        imageBackground = HaloTheme.colors.surface,
                        loadingPlaceholder = { HaloLoader() },
                    )
                }
            }

            if (uiState.isError) {
                // When isError is true, the attention icon is always shown. The message text
                // appears below it only when errorText is non-null, so an error without text shows
                // just the icon.
                Column(
                    modifier = Modifier.padding(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Icon(
                            imageVector = HaloIcons.X24.attentionFilled,
                            tint = HaloTheme.colors.error,
                        )
                        uiState.errorText?.let {
                            Text(
                                text = it,
                                color = HaloTheme.colors.onSurface,
                                textAlign = TextAlign.Center,
                                style = HaloTheme.typography.bodyMedium,
                            )
                        }
                    },
                )
            }

            if (uiState.isLoading) {
                // The loader overlay depends only on isLoading and not on isError, so it can
                // appear on top of the error column when both flags are true.
                HaloLoader()
            }
        },
    )
}

@Composable
private fun TopBar(
    allowDelete: Boolean,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_attachment_preview_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.arrowBack)
            }
        },
        actions = {
            if (allowDelete) {
                // The delete button is composed only when allowDelete is true. When it is false,
                // this screen has no way to post DeleteClick, while the back button is always
                // present.
                HaloIconButton(onClick = onDeleteClick) {
                    Icon(imageVector = HaloIcons.X24.delete)
                }
            }
        },
    )
}
