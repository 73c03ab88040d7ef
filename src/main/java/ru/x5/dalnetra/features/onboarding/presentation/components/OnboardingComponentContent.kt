/*
 * Renders a swipeable onboarding flow of slides and reports the user's page changes and close
 * requests to the component as intents. The entry point reads the component's UI state and hands
 * it to a stateless renderer, which shows a spinner while loading or a pager once content exists.
 * One continuous pager position, the page index plus the swipe fraction, drives the dots
 * indicator, the fade-in and fade-out of the top skip button and the cross-fade of the bottom
 * button's two labels. The pager state is created in the renderer and shared with the bottom bar,
 * which also uses it to advance pages.
 */
package ru.x5.dalnetra.features.onboarding.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import aura.features.onboarding.presentation.generated.resources.Res
import aura.features.onboarding.presentation.generated.resources.next
import aura.features.onboarding.presentation.generated.resources.start

import kotlin.math.abs
import kotlin.math.floor

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.pagination.HaloDotsPagination
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.lottie.LottieImage
import ru.x5.dalnetra.features.onboarding.presentation.components.OnboardingComponent.Intent
import ru.x5.dalnetra.features.onboarding.presentation.components.OnboardingComponent.State

/**
 * Entry point that links the component to the UI, turning page changes into Intent.PageChanged and
 * both close actions into Intent.CloseOnboardingClicked.
 */
@Composable
public fun OnboardingComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        val state by uiState
        // Keying on the state value makes notifyFullDisplay run again inside a fresh group each
        // time the state changes, not only on first composition.
        key(state) { notifyFullDisplay(state = uiState) }
        OnboardingComponentContent(
            state = state,
            onPageChange = { postIntent(intent = Intent.PageChanged(pageIndex = it)) },
            onClose = { postIntent(intent = Intent.CloseOnboardingClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless renderer that switches on the state and owns the pager state.
 */
@Composable
private fun OnboardingComponentContent(
    state: State,
    onPageChange: (Int) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        is State.Content -> {
            val slides = state.onboardingSlides
            val initialPageIndex = state.initialPageIndex
            // rememberPagerState uses initialPageIndex only when the state is first created, so a
            // later change to it does not move the pager, while pageCount is read through the
            // lambda on each use.
            val pagerState =
                rememberPagerState(
                    initialPage = initialPageIndex,
                    pageCount = { slides.size }
                )
            // Continuous pager position: page 1 dragged 30% toward page 2 gives 1.3, and the same
            // spot reached from page 2 gives 2 + (-0.7) = 1.3.
            val offset = pagerState.currentPage + pagerState.currentPageOffsetFraction
            // Distance from the last slide. With 3 slides it is 2 on the first page, 0.5 halfway
            // between pages 1 and 2, and 0 once the last page is settled.
            val lastPageOffset = abs(offset - (slides.size - 1))

            // derivedStateOf recomputes on every frame of a swipe, but readers are only notified
            // when the floored integer changes. An offset of 1.7 gives 1, so the new page is
            // reported only after it is fully reached when swiping forward. When swiping back, the
            // new page is reported as soon as the offset drops below the current index.
            val realCurrentPage by remember(pagerState) {
                derivedStateOf {
                    floor(pagerState.currentPage + pagerState.currentPageOffsetFraction)
                        .toInt()
                }
            }

            // Runs on first composition and again each time the floored page changes, so the
            // initial page is reported too.
            LaunchedEffect(realCurrentPage) { onPageChange(realCurrentPage) }

            Scaffold(
                modifier                                                                                 = modifier,
                topBar       = { TopBar(lastPageOffset = lastPageOffset, onClose = onClose) },
                bottomBar    = {
                    BottomBar(
                        offset = offset,
                        pagerState = pagerState,
                        lastPageOffset = lastPageOffset,
                        onClose = onClose
                    )
                },
                containerColor                                                                           = HaloTheme.colors.surface
            ) { paddings ->
                HorizontalPager(
                    state    = pagerState,
                    modifier = Modifier
                        .padding(paddingValues = paddings)
                        .padding(top = 16.dp),
                ) { pageIndex ->
                    OnboardingPage(onboardingSlide = slides[pageIndex], modifier = Modifier.padding(all = 16.dp))
                }
            }
        }

        // While loading, only a centred progress indicator is shown, with no bars.
        State.Loading -> {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Skip bar, aligned to the end and pushed below the top safe-content inset.
 */
@Composable
private fun TopBar(lastPageOffset: Float, onClose: () -> Unit) {
    Row(
        modifier            = Modifier
            .fillMaxWidth()
            .padding(top = WindowInsets.safeContent.asPaddingValues().calculateTopPadding())
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.End,
        verticalAlignment   = Alignment.CenterVertically
    ) {
        // Alpha clamps lastPageOffset to 0..1. The button is fully visible one or more pages
        // before the end, half transparent at 0.5, and invisible on the last page, where it is
        // also disabled so it cannot be tapped.
        HaloTertiarySmallButton(
            onClick = onClose,
            modifier = Modifier.graphicsLayer { alpha = lerp(0f, 1f, lastPageOffset.coerceIn(0f, 1f)) },
            enabled = lastPageOffset != 0f,
            colors = HaloTertiarySmallButtonDefaults.colors(containerColor = Color.Transparent)
        ) {
            Text("Пропустить")
        }
    }
}

/**
 * A single slide: title, a 240 dp Lottie animation, then summary and description, all centred.
 */
@Composable
private fun OnboardingPage(onboardingSlide: UiOnboardingSlide, modifier: Modifier = Modifier) {
    Box(
        modifier     = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A fixed 320 dp column centred at the top that scrolls vertically when the text is taller
        // than the page.
        Column(
            modifier            = Modifier
                .verticalScroll(rememberScrollState())
                .width(320.dp)
                .safeDrawingPadding()
                .align(Alignment.TopCenter),
            verticalArrangement   = Arrangement.spacedBy(HaloTheme.spacings.m12),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text      = onboardingSlide.title,
                textAlign = TextAlign.Center,
                style     = MaterialTheme.typography.titleLarge
            )
            LottieImage(
                animationUrl = onboardingSlide.lottieAnimationUrl,
                modifier = Modifier.size(240.dp)
            )
            Column(
                modifier            = Modifier.padding(horizontal = HaloTheme.spacings.m6),
                verticalArrangement   = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text      = onboardingSlide.summary,
                    textAlign = TextAlign.Center,
                    style     = MaterialTheme.typography.titleLarge
                )
                Text(
                    text      = onboardingSlide.description,
                    textAlign = TextAlign.Center,
                    style     = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Bottom bar with dots and the main action button. It takes the pager state so it can scroll the
 * pager itself.
 */
@Composable
private fun BottomBar(
    pagerState: PagerState,
    offset: Float,
    lastPageOffset: Float,
    onClose: () -> Unit
) {
    // Scope tied to this composable, which is needed to start the pager scroll from a click
    // handler.
    val coroutineScope = rememberCoroutineScope()
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface,
        topContent = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Receives the fractional offset rather than the page index, so the active dot can
                // move continuously during a swipe.
                HaloDotsPagination(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    count = pagerState.pageCount,
                    enabledDotOffset = offset,
                    enabledColor = HaloTheme.colors.primary,
                    disabledColor = HaloTheme.colors.surfaceContainerHigh
                )
            }
        },
        content = {
            HaloPrimaryLargeButton(
                onClick = {
                    if (lastPageOffset < 0.5f) {
                        // Below 0.5 the user is nearer the last slide than the one before it. This
                        // threshold matches the point where the start label becomes the more
                        // opaque of the two.
                        onClose()
                    } else {
                        // Any other tap launches scrollToNextPage on the shared pager state in the
                        // composition scope.
                        coroutineScope.launch { pagerState.scrollToNextPage() }
                    }
                },
                modifier = Modifier.weight(1f)
            ) {

                // Both labels are stacked in one Box so they cross-fade in place without changing
                // the button's size.
                Box(contentAlignment = Alignment.Center) {
                    // The start label's alpha is 1 - clamp(lastPageOffset). At 0.3 it is 0.7 while
                    // the next label is 0.3, and on the last page only the start label shows.
                    Text(
                        text = stringResource(Res.string.start),
                        modifier = Modifier.graphicsLayer { alpha = lerp(1f, 0f, lastPageOffset.coerceIn(0f, 1f)) }
                    )

                    // The next label fades the opposite way and is fully opaque one or more pages
                    // before the end.
                    Text(
                        text = stringResource(Res.string.next),
                        modifier = Modifier.graphicsLayer { alpha = lerp(0f, 1f, lastPageOffset.coerceIn(0f, 1f)) }
                    )
                }
            }
        }
    )
}
