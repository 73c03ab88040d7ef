/*
 * Renders the employee screen: a full-screen loader wraps a Scaffold whose top bar holds the
 * title, a back button and an optional tab row, and whose body pages between profile and
 * departments child components. The component's `sections` pages state drives both the body and
 * the tab row's selected index. Tab clicks and page swipes both post `TabSelected` with a page
 * index, so the component decides the selected page and both views follow it. The back button
 * posts `BackClick`.
 */
package ru.x5.dalnetra.aura.features.employee.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__departments
import aura.features.employee.presentation.generated.resources.features_employee__profile

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.pages.ChildPages

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs.LegacyTab
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs.LegacyTabRow
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.features.employee.presentation.departments.EmployeeDepartmentsComponent
import ru.x5.dalnetra.aura.features.employee.presentation.departments.Content
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeTab
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent
import ru.x5.dalnetra.aura.features.employee.presentation.profile.Content
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Deprecated("")
@Composable
fun EmployeeComponent.Content(modifier: Modifier = Modifier) = ScreenMviComponentContent {
    // Whether the loader shows is read from `uiState` on each recomposition; the Scaffold is
    // passed as its content lambda.
    LegacyFullScreenLoader(
        visible = uiState.value.isLoading,
    ) {
        // In the body, `ChildPages` reports page changes as `TabSelected(index)`, the same intent
        // the tab row sends. Each child is drawn by its own `Content` according to its type, and
        // the Scaffold padding is applied to the pages. `selectedIndex` is handed to `TopBar` as a
        // lambda, so it is read inside `TopBar`.
        Scaffold(
            topBar = {
                val tabs by sections.subscribeAsState()
                TopBar(
                    state = uiState.value,
                    selectedTabIndex = { tabs.selectedIndex },
                    intentDispatcher = this@Content::postIntent,
                )

            },
            snackbarHost = { AuraMessageHost(messageHostState) },
        ) { paddingValues ->
            ChildPages(
                pages = sections,
                onPageSelected = { page ->
                    postIntent(EmployeeComponent.Intent.TabSelected(page))
                },
                modifier = modifier.padding(paddingValues),
            ) { _, page ->
                when (page) {
                    is EmployeeProfileComponent -> page.Content()
                    is EmployeeDepartmentsComponent -> page.Content()
                }
            }
        }
    }
}

/**
 * Holds no state of its own. Every user action leaves through `intentDispatcher`, and the selected
 * tab comes from the caller.
 */
@Composable
private fun TopBar(
    state: EmployeeComponent.State,
    modifier: Modifier = Modifier,
    selectedTabIndex: () -> Int,
    intentDispatcher: (EmployeeComponent.Intent) -> Unit,
) {
    // Reads the index once, so the row and both tabs compare against the same value within one
    // composition.
    val tabState: Int = selectedTabIndex()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title comes straight from `state.toolbarTitle`. The back icon posts `BackClick`
        // rather than navigating itself.
        HaloTopBar(
            title = state.toolbarTitle,
            navigationIcon = {
                HaloIconButton(
                    onClick = { intentDispatcher(EmployeeComponent.Intent.BackClick) },
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
            scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
        )

        // When this flag is false no tab row is drawn, and only the title bar remains. The pages
        // below are rendered either way.
        if (state.isEmployeeDepartmentsPageVisible) {
            // Tabs compare the page index with `EmployeeTab` ordinals. This only lines up if the
            // enum order matches the order of pages in `sections`, e.g. `PROFILE` must be the
            // first page if its ordinal is 0.
            LegacyTabRow(
                selectedTabIndex = tabState,
            ) {
                // Selected when the page index equals `PROFILE.ordinal`. A click sends that
                // ordinal as the requested page.
                LegacyTab(
                    selected = tabState == EmployeeTab.PROFILE.ordinal,
                    title = stringResource(Res.string.features_employee__profile),
                    onClick = {
                        intentDispatcher(EmployeeComponent.Intent.TabSelected(EmployeeTab.PROFILE.ordinal))
                    },
                )
                // Same rule as the profile tab, using `DEPARTMENTS.ordinal` for both the selection
                // check and the click intent.
                LegacyTab(
                    selected = tabState == EmployeeTab.DEPARTMENTS.ordinal,
                    title = stringResource(Res.string.features_employee__departments),
                    onClick = {
                        intentDispatcher(EmployeeComponent.Intent.TabSelected(EmployeeTab.DEPARTMENTS.ordinal))
                    },
                )
            }
        }
    }
}
