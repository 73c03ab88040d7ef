package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_confirm

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

private object RequestMarkTypeSelectorComponentContent {

    /**
     * A null contentDescription marks the arrow as decorative, so screen readers skip it.
     */
    val rmTypesNavigationLeftButton: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.ArrowLeft,
            contentDescription = null
        )
    }

    /**
     * The label is looked up during composition, so it follows the current resource locale.
     */
    val rmTypesBottomButton: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.rm_filter_confirm))
    }
}
