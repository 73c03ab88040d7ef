/*
 * Keeps composable lambdas as top-level values, so the reclamations home screen can pass the same
 * slot content on every recomposition instead of building new lambdas. The values cover button
 * indicators that run inside animated visibility, toolbar icons, button labels, rendering of pager
 * pages, and preview setups. Label text comes from the generated string resources, and icons come
 * from the design-system icon set.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_btn_create
import brilerel.features.incomings.presentation.generated.resources.reclamation_btn_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationFilter
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.DefaultReclamationListComponent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting

/**
 * The receiver is AnimatedVisibilityScope, so this fits AnimatedVisibility content slots. It
 * differs from the unselected variant only in isSelected.
 */
internal val fakeHardwareButtonSelected: @Composable AnimatedVisibilityScope.() -> Unit = {
    FakeHardwareButton(isSelected = true)
}

internal val fakeHardwareButtonUnselected: @Composable AnimatedVisibilityScope.() -> Unit = {
    FakeHardwareButton(isSelected = false)
}

internal val backIcon: @Composable () -> Unit = {
    HaloIcons.X24.ArrowLeft.Icon()
}

internal val sortingIcon: @Composable () -> Unit = {
    HaloIcons.X24.Sorting.Icon()
}

internal val createButtonText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.reclamation_btn_create))
}

/**
 * Unlike the create label, the scan label is limited to one line and ends in an ellipsis, so a
 * long string cannot wrap inside the button.
 */
internal val scanButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.reclamation_btn_scan),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// Only list pages have content; any other page stays empty.
internal val reclamationPageContent: @Composable PagerScope.(Int, Any) -> Unit = { _, component ->
    when (component) {
        is DefaultReclamationListComponent -> component.Content()
        else -> {}
    }
}

/**
 * Preview of the top bar with both callbacks as no-ops, so taps in the preview do nothing.
 */
internal val topBarPreview: @Composable () -> Unit = {
    TopBar(
        {},
        {},
    )
}

/**
 * Preview of the bottom bar with false as its first argument and no-op callbacks.
 */
internal val bottomBarPreview: @Composable () -> Unit = {
    BottomBar(
        false,
        {},
        {},
    )
}

/**
 * Preview of the filter content with a sample state that has an empty status list and order number
 * "123456". The trailing callback is a no-op.
 */
internal val filterContentPreview: @Composable () -> Unit = {
    FilterContent(
        ReclamationsHomeComponent.State(
            reclamationFilter = ReclamationFilter(
                statuses = emptyList(),
                orderNumber = "123456"
            )
        ),
        {}
    )
}
