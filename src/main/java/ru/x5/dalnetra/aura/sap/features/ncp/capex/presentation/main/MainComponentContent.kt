/*
 * Renders the main screen as a Scaffold: a bottom bar of sections when state allows it, and a
 * swipeable pager of section components in the body. A bar tap and a page swipe both post the same
 * SectionClick intent. The component therefore handles both the same way, and updates state and
 * pages in one place.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.ui.CapexMainNavBar
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.Content

@Composable
fun MainComponent.Content(modifier: Modifier = Modifier) =
    BaseScreenComponentContent(this) {
        Scaffold(
            modifier = modifier,
            bottomBar = {
                val state by uiState
                if (state.isNavBarVisible) {
                    CapexMainNavBar(
                        sections = state.sections,
                        selectedSectionIndex = state.selectedSectionIndex,
                        onSectionClick = { postIntent(MainComponent.Intent.SectionClick(it)) }
                    )
                }
            },
            containerColor = HaloTheme.colors.surface,
            contentWindowInsets = WindowInsets.navigationBars,
        ) { innerPadding ->
            ChildPages(
                pages = pages,
                onPageSelected = { postIntent(MainComponent.Intent.SectionClick(it)) },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                pager = { pagerModifier, pagerState, key, pageContent ->
                    HorizontalPager(
                        state = pagerState,
                        modifier = pagerModifier,
                        key = key,
                        pageContent = pageContent,
                    )
                },
                pageContent = { _, section ->
                    section.Content(
                        modifier = Modifier
                            .fillMaxSize()
                            .consumeWindowInsets(innerPadding),
                    )
                },
            )
        }
    }
