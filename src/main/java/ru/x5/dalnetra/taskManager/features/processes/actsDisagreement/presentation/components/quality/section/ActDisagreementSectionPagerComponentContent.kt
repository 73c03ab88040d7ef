/*
 * Renders the acts-disagreement section screen as a two-tab pager driven by a decompose component.
 * Content reads the loading flag, the message host and the component's pages state, then passes
 * them to ActDisagreementSectionPagerContent along with callbacks that turn taps and swipes into
 * component intents. The inner composable builds the top bar, the tab row and the pager, all keyed
 * to pages.selectedIndex, so the selected page is held by the component rather than by the UI. An
 * invoice-list bottom sheet is composed as well whenever the component's slot holds a child.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__acts_disagreement_sub_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__tab_closed
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__tab_opened
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__title

import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.pages.ChildPages

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs.LegacyTab
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs.LegacyTabRow
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.InvoiceListComponent

@Composable
internal fun Content(component: ActDisagreementSectionPagerComponent) {
    // The uiState and messageHostState used below come from this scope, which is bound to the
    // component passed in.
    ScreenMviComponentContent(component) {
        // The loader's visibility follows uiState.value.isLoading, and the whole pager is passed
        // as its content lambda.
        LegacyFullScreenLoader(
            visible = uiState.value.isLoading,
        ) {
            // Subscribing turns the component's pages value into Compose state, so each new
            // selection or page list recomposes both the tab row and the pager.
            val pages by component.pages.subscribeAsState()
            ActDisagreementSectionPagerContent(
                pages = pages,
                hostState = messageHostState,
                onPageSelect = remember(component) {
                    // Each callback is remembered per component, so recompositions pass the same
                    // lambda instances down, and a new component instance gets fresh lambdas bound
                    // to it. The intents are only posted here, so whether a page actually changes
                    // is decided by the component.
                    fun(index: Int) = component.postIntent(
                        ActDisagreementSectionPagerComponent.Intent.PageSelect(index)
                    )
                },
                onBackButtonClick = remember(component) {
                    fun() = component.postIntent(
                        ActDisagreementSectionPagerComponent.Intent.Back
                    )
                },
                onCreateActClick = remember(component) {
                    fun() = component.postIntent(
                        ActDisagreementSectionPagerComponent.Intent.CreateAct
                    )
                }
            )
        }

        // Bottom sheet with the invoice list, shown while the slot holds a child
        component.invoiceListSlot.subscribeAsState().value.child?.instance?.let { component: InvoiceListComponent ->
            component.Content()
        }
    }
}

/**
 * Everything shown here comes from parameters, and every user action leaves through the three
 * callbacks.
 */
@Composable
private fun ActDisagreementSectionPagerContent(
    pages: ChildPages<*, ActDisagreementSectionPagerComponent.Child>,
    hostState: AuraMessageHostState,
    onPageSelect: (Int) -> Unit,
    onBackButtonClick: () -> Unit,
    onCreateActClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_processes_acts_disagreement__title),
                subtitle = stringResource(Res.string.features_acts_disagreement__acts_disagreement_sub_title),
                navigationIcon = {
                    HaloIconButton(onClick = onBackButtonClick, content = iconArrowLeft)
                },
                actions = {
                    HaloIconButton(onClick = onCreateActClick, content = iconPlus)
                },
            )
        },
        snackbarHost = {
            AuraMessageHost(hostState = hostState)
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Both the highlighted tab and the row's selected index come from pages.selectedIndex,
            // so the tab order here must match the OPEN and CLOSED index values.
            LegacyTabRow(
                selectedTabIndex = pages.selectedIndex,
            ) {
                // Tapping this tab calls onPageSelect(OPEN.index), which Content turns into
                // Intent.PageSelect(OPEN.index). The tab only shows as selected once the
                // component's pages report that index back. The click lambda is remembered on
                // onPageSelect, so it is rebuilt only when that callback changes.
                LegacyTab(
                    title = stringResource(Res.string.features_processes_acts_disagreement__tab_opened),
                    selected = pages.selectedIndex == ActDisagreementSectionType.OPEN.index,
                    onClick = remember(onPageSelect) {
                        { onPageSelect(ActDisagreementSectionType.OPEN.index) }
                    },
                )
                LegacyTab(
                    title = stringResource(Res.string.features_processes_acts_disagreement__tab_closed),
                    selected = pages.selectedIndex == ActDisagreementSectionType.CLOSED.index,
                    onClick = remember(onPageSelect) {
                        { onPageSelect(ActDisagreementSectionType.CLOSED.index) }
                    },
                )
            }
            // Swipes go to the same onPageSelect as tab taps, so both paths post the same
            // PageSelect intent, and the pager and tab row both read the shared selectedIndex.
            ChildPages(
                pages = pages,
                onPageSelected = onPageSelect,
                pageContent = pageContent,
            )
        }
    }
}
