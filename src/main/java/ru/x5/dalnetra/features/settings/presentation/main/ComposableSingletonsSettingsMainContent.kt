/*
 * Holds three composable slot lambdas for the settings main screen: a left-arrow icon, a save icon
 * and a save label. Each lambda is created once and kept in the object, and its getter returns
 * that same instance on every call.
 */
package ru.x5.dalnetra.features.settings.presentation.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import aura.features.settings.presentation.generated.resources.Res
import aura.features.settings.presentation.generated.resources.features_settings__save
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.save

internal object ComposableSingletonsSettingsMainContent {
    private val lambda_ArrowLeft: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    private val lambda_SaveIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.save)
    }

    /**
     * The label text is looked up through stringResource inside the lambda each time it composes,
     * not when the object is created.
     */
    private val lambda_SaveText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_settings__save))
    }

    internal fun getLambda_ArrowLeft(): @Composable () -> Unit {
        return lambda_ArrowLeft
    }

    internal fun getLambda_SaveIcon(): @Composable () -> Unit {
        return lambda_SaveIcon
    }

    internal fun getLambda_SaveText(): @Composable () -> Unit {
        return lambda_SaveText
    }
}
