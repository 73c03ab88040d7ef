/*
 * Shows onboarding slides as a full-screen image pager, with a bottom bar of Back, Next and Start
 * buttons, and ties into the shared MVI screen base. Content posts Init through InitEffect, the
 * view model loads the slides into the state, and the pager's page count follows that state. Each
 * page tracks its image load, and the visible page writes a saved flag that enables or disables
 * every bottom-bar button. Start posts Complete; once the slides are marked as read, the view
 * model sends a Complete effect, and the screen pops itself or finishes the activity. The screen
 * keeps no data of its own, so parceling writes and reads only one marker int.
 */
package ru.x5.una.features.onboarding.presentation.screen.bar

import ru.x5.mrm.navigation.core.node.NavigationNode
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.onboarding.presentation.R
import ru.x5.una.features.onboarding.presentation.screen.bar.model.OnboardingBarUIEffect
import ru.x5.una.features.onboarding.presentation.screen.bar.model.OnboardingBarUIEvent
import ru.x5.una.features.onboarding.presentation.screen.bar.model.OnboardingBarUIState
import ru.x5.una.ui.components.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.components.button.UnaSecondaryIconButton
import ru.x5.una.ui.components.image.ImageLoadingState
import ru.x5.una.ui.components.image.UnaAppAsyncImage
import ru.x5.una.ui.components.image.rememberUnaAppAsyncImageState
import ru.x5.una.ui.components.pageIndicator.UnaPageIndicator
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent

private const val FOOTER_GRADIENT_STOP = .25f

/**
 * Создаёт экран онбординга.
 */
fun onboardingBarScreen(): NavigationNode = OnboardingBarScreen()

/**
 * Stateless navigation node: every instance renders the same screen, and all its data comes from
 * the view model.
 */
public class OnboardingBarScreen() : ScreenMVI<OnboardingBarUIState, OnboardingBarUIEvent, OnboardingBarUIEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<OnboardingBarUIState, OnboardingBarUIEvent, OnboardingBarUIEffect> {
        // Obtained through the Compose viewModel helper, so it is scoped to the current ViewModel
        // store owner rather than to this node instance.
        return viewModel<OnboardingBarViewModel>()
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Content(uiState: State<OnboardingBarUIState>) {
        // The page count is a lambda that reads the current state, so the pager picks up the new
        // slide count when the view model posts the loaded slides, without building a new pager
        // state.
        val pagerState = rememberPagerState(pageCount = { uiState.value.slides.size })

        // Kept with rememberSaveable so the enabled state of the buttons survives a configuration
        // change; it is written only by the page the pager is showing.
        var isImageLoaded by rememberSaveable { mutableStateOf(false) }

        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.activity

        // Init makes the view model fetch the slides and remember their ids for the later Complete
        // event.
        InitEffect {
            postUiEvent(OnboardingBarUIEvent.Init)
        }

        UiEffect { uiEffect ->
            when (uiEffect) {
                OnboardingBarUIEffect.Complete -> {
                    // pop reports whether anything was removed; when this screen is the only
                    // entry, the activity is finished instead, so Complete always closes
                    // onboarding.
                    val isNavigatorPopped = navigator.pop()
                    if (!isNavigatorPopped) activity.finish()
                }
            }
        }

        UnaScaffold(
            containerColor = UnaTheme.colors.surface,
            bottomBar = {
                UnaBottomAppBar(
                    containerColor = UnaTheme.colors.transparent,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Receives the pager state and the load flag, so the buttons can read the
                    // current page and be disabled while an image loads.
                    BottomBar(
                        pagerState,
                        isImageLoaded
                    )
                }
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    val slide = uiState.value.slides[page]
                    // Each page gets its own image state, built from that slide's url.
                    val unaAppAsyncImageState = rememberUnaAppAsyncImageState(
                        imagePath = slide.url,
                        contentScale = ContentScale.Fit,
                        filterQuality = FilterQuality.High
                    )

                    // Buttons stay disabled until the image of the visible page has finished loading
                    LaunchedEffect(
                        pagerState.currentPage,
                        unaAppAsyncImageState.loadingState
                    ) {
                        // The pager may compose neighbouring pages too, and each runs this effect;
                        // only the page equal to currentPage writes the flag. Because currentPage
                        // is a key, swiping from page 1 to a page 2 that is still loading reruns
                        // page 2's effect and sets the flag to false. Any state other than
                        // LOADING, including a failed load, counts as loaded, so the buttons do
                        // not stay locked.
                        if (pagerState.currentPage == page) {
                            isImageLoaded =
                                unaAppAsyncImageState.loadingState != ImageLoadingState.LOADING
                        }
                    }

                    UnaAppAsyncImage(
                        state = unaAppAsyncImageState,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        loadingPlaceholder = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Plain indeterminate spinner shown in place of the image while it
                                // loads.
                                CircularProgressIndicator()
                            }
                        }
                    )
                }
                // With zero or one slide the dots are not drawn; otherwise they sit at the bottom
                // of the pager over a transparent-to-surface gradient.
                if (pagerState.pageCount > 1) {
                    UnaPageIndicator(
                        totalPages = pagerState.pageCount,
                        currentPage = pagerState.currentPage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        UnaTheme.colors.transparent,
                                        UnaTheme.colors.surface,
                                    )
                                )
                            )
                            .padding(
                                top = UnaTheme.dimens.offset.dp4,
                                bottom = UnaTheme.dimens.offset.dp8
                            )
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }

    // Draws the Back, Next and Start buttons under a gradient that fades in over the top quarter.
    // It reads the current page from the shared pager state, and every button is disabled while
    // the visible page's image is loading.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun BottomBar(
        pagerState: PagerState,
        isImageLoaded: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // Page scrolls are suspend calls, so they run in this scope, which is cancelled when
        // BottomBar leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // derivedStateOf recomposes the bar only when these booleans flip, not on every change to
        // the pager state.
        val isBackVisible by remember { derivedStateOf { pagerState.currentPage > 0 } }
        // With three slides, Start shows only on page 2 (3 - 1). With no slides, 0 == -1 is false,
        // so Next shows.
        val isCompleteVisible by remember { derivedStateOf { pagerState.currentPage == pagerState.pageCount - 1 } }
        Column(
            modifier = modifier
                .background(
                    brush = Brush.verticalGradient(
                        0.00f to UnaTheme.colors.transparent,
                        0.25f to UnaTheme.colors.appbar,
                        1.0f to UnaTheme.colors.appbar
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnaTheme.dimens.offset.dp16)
                    .padding(bottom = UnaTheme.dimens.offset.dp16),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Hidden on the first page, so currentPage - 1 below can never be negative.
                if (isBackVisible) {
                    UnaSecondaryIconButton(
                        icon = UnaTheme.icons.x24.arrowBack,
                        onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        },
                        enabled = isImageLoaded
                    )
                }
                // Start and Next share the row's remaining width through weight(1f); only one of
                // them is composed at a time.
                if (isCompleteVisible) {
                    UnaPrimaryButton(
                        text = AnnotatedString(stringResource(R.string.features_onboarding__start_work)),
                        onClick = {
                            postUiEvent(OnboardingBarUIEvent.Complete)
                        },
                        modifier = Modifier.weight(1f),
                        enabled = isImageLoaded
                    )
                } else {
                    UnaPrimaryButton(
                        text = AnnotatedString(stringResource(R.string.features_onboarding__next)),
                        onClick = {
                            coroutineScope.launch {
                                // Next is never composed on the last page, so this target always
                                // stays within the page count.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        enabled = isImageLoaded
                    )
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes one marker int; createFromParcel must read exactly one int back to stay in step with
    // this.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    public class Creator : Parcelable.Creator<OnboardingBarScreen> {
        public override fun createFromParcel(parcel: Parcel): OnboardingBarScreen {
            // The marker is read and discarded; no state needs restoring, so a fresh screen is
            // returned.
            parcel.readInt()
            return OnboardingBarScreen()
        }

        public override fun newArray(size: Int): Array<OnboardingBarScreen?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OnboardingBarScreen> = Creator()
    }
}
