package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_error
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@Composable
private fun CountingBottomSheetContent(
    state: CountingBottomSheetComponent.State,
    onChange: () -> Unit,
    onSumOrApply: () -> Unit,
    onUpdateCount: (Double) -> Unit,
    onSearchEvsdClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Hide the keyboard as soon as the user starts scrolling the content
    LaunchedEffect(isDragged) {
        // The effect restarts on every change of isDragged, so focus is cleared only when a drag
        // begins, not when it ends.
        if (isDragged) {
            focusManager.clearFocus()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
    ) {
        // Only this inner column scrolls, and it owns scrollState, so drags here are the ones that
        // hide the keyboard.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        ) {
            if (state.errorMessage != null) {
                HaloAttentionBanner(
                    title = stringResource(Res.string.txt_error),
                    message = state.errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    colors = HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        iconColor = HaloTheme.colors.ext.color3Lowest
                    ),
                    {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null
                        )
                    }
                )

                // The gap below the banner is this spacer plus the two m3 gaps that spacedBy adds
                // around it.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            }

            // The spinner replaces the form only while loading and the form is not enabled. When
            // loading while enabled, the form stays visible and a loading dialog is shown over it
            // instead.
            if (state.isLoading && !state.isEnable) {
                LoadingContent()
            } else {
                CountingFormContent(
                    state,
                    onUpdateCount,
                    onChange,
                    onSumOrApply,
                    onSearchEvsdClick
                )

                // Shown together with the form, so entered values stay on screen during the
                // request.
                if (state.isLoading) {
                    HaloDialog(state = HaloDialogState.loading())
                }
            }
        }
    }
}
