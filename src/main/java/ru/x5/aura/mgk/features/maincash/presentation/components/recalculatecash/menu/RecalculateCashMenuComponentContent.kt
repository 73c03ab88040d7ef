package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.txt_continue

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * Text is read from the generated resources, so it follows the active locale.
 */
@Composable
private fun ContinueButtonText() {
    Text(text = stringResource(Res.string.txt_continue))
}

@Composable
private fun ArrowLeftIcon() {
    HaloIcons.X24.ArrowLeft.Icon()
}
