/*
 * Shows the age-check screen for a shipment that needs verification, built only from the
 * NeedToVerify status and the flags and callbacks its caller passes in. Everything sits inside
 * LegacyFullScreenLoader, which receives isLoading as its visible flag. A Scaffold holds a top bar
 * with a back action. Its body has a warning block, a responsibility note and, at the bottom,
 * accept and reject buttons. The function keeps no state of its own, so the caller must change
 * isLoading and react to the three callbacks.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_cancel_button_label
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_got_it_button_label
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_check_birth_date_screen_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentVerificationStatus

/**
 * Stateless: each callback is passed straight to a single control, and the screen redraws only
 * when the caller supplies a new verificationInfo or isLoading.
 */
@Composable
internal fun ShipmentAgeConfirmation(
    verificationInfo: ShipmentVerificationStatus.NeedToVerify,
    isLoading: Boolean,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // isLoading drives both the loader's visible flag and the buttons' enabled flag, so while it
    // is true accept and reject ignore taps; the back button is not gated by it.
    LegacyFullScreenLoader(visible = isLoading) {
        // The ShipmentAgeConfirmation_* test tags let tests find nodes by fixed strings, so
        // renaming any of them changes what those lookups match.
        Scaffold(
            modifier = modifier.testTag("ShipmentAgeConfirmation_Screen"),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.shipment__five_post_shipment_check_birth_date_screen_title),
                    actions = {
                        HaloIconButton(
                            onClick = onBack,
                            modifier = Modifier.testTag("ShipmentAgeConfirmation_BackButton"),
                            content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                        )
                    }
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                horizontalAlignment = Alignment.Start,
            ) {
                // The error-coloured surface groups the warning with the minimum birth date, and
                // both texts use onError so they stay readable on that background.
                Surface(
                    color = HaloTheme.colors.error,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = verificationInfo.warningMessage,
                            modifier = Modifier.testTag("ShipmentAgeConfirmation_Warning"),
                            style = HaloTheme.typography.bodyLarge,
                            color = HaloTheme.colors.onError,
                        )
                        // minDateOfBirth is a ready-made string shown as-is, with no formatting
                        // here; titleLarge makes it stand out more than the bodyLarge warning
                        // above it.
                        Text(
                            text = verificationInfo.minDateOfBirth,
                            modifier = Modifier.testTag("ShipmentAgeConfirmation_MinBirthDate"),
                            style = HaloTheme.typography.titleLarge,
                            color = HaloTheme.colors.onError,
                        )
                    }
                }
                // The responsibility note sits on the plain surface colour, with its own padding
                // on the Text because this Surface has no inner Column.
                Surface(
                    color = HaloTheme.colors.surface,
                ) {
                    Text(
                        text = verificationInfo.responsibilityMessage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(HaloTheme.spacings.m8)
                            .testTag("ShipmentAgeConfirmation_Responsibility"),
                        style = HaloTheme.typography.bodyLarge,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                }
                // The weighted Spacer takes whatever height the fillMaxSize column has left, which
                // pushes the button group to the bottom edge. If the texts fill the column, the
                // spacer gets no height.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Accept is the primary action and only calls onAccept; any request or loading
                    // change is up to the caller.
                    HaloPrimaryLargeButton(
                        onClick = onAccept,
                        enabled = !isLoading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("ShipmentAgeConfirmation_AcceptButton"),
                    ) {
                        // Button labels come from generated string resources, so the wording is
                        // changed in the resource files, not here.
                        Text(stringResource(Res.string.shipment__five_post_got_it_button_label))
                    }
                    // Reject mirrors accept: it is disabled under the same isLoading condition and
                    // only calls onReject.
                    HaloSecondaryLargeButton(
                        onClick = onReject,
                        enabled = !isLoading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("ShipmentAgeConfirmation_RejectButton"),
                    ) {
                        Text(stringResource(Res.string.shipment__five_post_cancel_button_label))
                    }
                }
            }
        }
    }
}
