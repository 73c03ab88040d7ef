/*
 * Supplies fixed composable lambdas used as content for the registration screen: a back-arrow
 * icon, text labels for the email, password and repeated-password fields, the register button
 * text, and a preview. The preview renders DemoRegistrationScreenComponentContent with a default
 * State and eight empty callbacks at full width.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.registration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.email
import aura.features.demo.presentation.generated.resources.password
import aura.features.demo.presentation.generated.resources.password_again
import aura.features.demo.presentation.generated.resources.register

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each value is created once when the object is first used, so every caller shares the same lambda
 * instance.
 */
internal object ComposableSingletonsDemoRegistrationScreenComponentContent {
    /**
     * The tint comes from the theme's onSurface color, and the description is null, so no text is
     * supplied for the icon.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.ArrowLeft,
            tint = HaloTheme.colors.onSurface,
            description = null,
        )

    }
    /**
     * The label text is resolved through stringResource each time the lambda composes.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.email),
        )

    }
    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.password),
        )

    }
    /**
     * Label for the repeated-password field.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.password_again),
        )

    }
    /**
     * Text for the register button.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.register),
        )

    }

    // Preview content: default state and no-op callbacks
    val `lambda-6`: @Composable () -> Unit = {
        DemoRegistrationScreenComponentContent(
            DemoRegistrationScreenComponent.State(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            modifier = Modifier.fillMaxWidth(),
        )

    }
}
