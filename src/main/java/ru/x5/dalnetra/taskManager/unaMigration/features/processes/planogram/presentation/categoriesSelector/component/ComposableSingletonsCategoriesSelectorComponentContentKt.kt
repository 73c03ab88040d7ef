/*
 * Holds ready-made composable lambdas for the category selector screen: two icons, three text
 * labels read from string resources, and two preview bodies. Each value is created once when the
 * object is first used, so a caller can pass the same instance as a slot instead of building a new
 * lambda on every recomposition. Both previews render CategoriesSelectorComponentContent with the
 * list from createListUiCategory and a fresh AuraMessageHostState. Every callback in them is a
 * no-op, so they show layout only and ignore taps.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__category_chooser_find_category
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__category_chooser_ready_state
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__category_chooser_reset

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

object ComposableSingletonsCategoriesSelectorComponentContentKt {
    /**
     * Both icon lambdas only draw a 24-size glyph and wire no click handler, so any action comes
     * from the control that hosts the slot.
     */
    internal val closeIcon: @Composable (() -> Unit) = { Icon(HaloIcons.X24.close) }
    internal val searchIcon: @Composable (() -> Unit) = { Icon(HaloIcons.X24.search) }
    /**
     * stringResource runs inside the lambda, so the label is resolved during composition and
     * follows the current locale. It is not fixed when the object is initialized.
     */
    internal val findCategoryText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_processes_planogram__category_chooser_find_category))
    }
    /**
     * Label for the reset action, resolved the same way as the find-category text.
     */
    internal val resetText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_processes_planogram__category_chooser_reset))
    }
    /**
     * Label for the ready-state text, also resolved at composition time.
     */
    internal val readyStateText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_processes_planogram__category_chooser_ready_state))
    }

    // Preview content with the flag enabled
    internal val categoriesSelectorPreview: @Composable FlowColumnScope.() -> Unit = {
        CategoriesSelectorComponentContent(
            state = CategoriesSelectorComponent.State(
                categoriesList = createListUiCategory(),
                needCategoryFirst = true
            ),
            messageHostState = AuraMessageHostState(),
            createFilterIcon = {},
            onXCloseClick = {},
            clearFilterClick = {},
            checkboxClicks = { _, _ -> },
            isClickCreateTaskChange = {},
            onDeleteSearchClick = {},
            onLoadMoreClick = {}
        )
    }

    // Preview content with the flag disabled
    internal val categoriesSelectorPreviewAlt: @Composable FlowColumnScope.() -> Unit = {
        CategoriesSelectorComponentContent(
            state = CategoriesSelectorComponent.State(
                categoriesList = createListUiCategory(),
                needCategoryFirst = false
            ),
            messageHostState = AuraMessageHostState(),
            createFilterIcon = {},
            onXCloseClick = {},
            clearFilterClick = {},
            checkboxClicks = { _, _ -> },
            isClickCreateTaskChange = {},
            onDeleteSearchClick = {},
            onLoadMoreClick = {}
        )
    }
}
