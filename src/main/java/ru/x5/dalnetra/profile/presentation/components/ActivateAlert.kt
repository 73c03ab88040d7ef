/*
 * Builds a one-button alert dialog whose message and button label both come from the profile
 * feature's string resources.
 */
package ru.x5.dalnetra.profile.presentation.components

import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.features_profile__ok
import aura.features.profile.presentation.generated.resources.features_profile__presentation_sent
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Suspends because each getString call resolves a localized resource; both texts are loaded before
 * one DialogConfig.Alert is built.
 */
internal suspend fun activateAlert(): Dialog.Alert {
    val content = getString(Res.string.features_profile__presentation_sent)
    val positiveButtonText = getString(Res.string.features_profile__ok)

    return Dialog.Alert(
        DialogConfig.Alert(
            message = content,
            buttonText = positiveButtonText
        )
    )
}
