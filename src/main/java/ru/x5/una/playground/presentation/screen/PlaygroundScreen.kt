/*
 * Builds the playground screen: a scaffold with a search app bar above a pull-to-refresh list of
 * filler spacers, a demo form, demo buttons and fifty rows, with a progress bar on top. User
 * actions become PlaygroundUiEvent values sent through postUiEvent, which are the events
 * PlaygroundViewModel.handleUiEvent dispatches. The PlaygroundUiEffect values that come back are
 * turned into navigator calls by the collector in Content. The search query and the search-active
 * flag come from PlaygroundUiState. The refreshing, progress-bar and error-text flags are local
 * remembered state that the buttons toggle. Content wraps ScreenContent in UnaTheme, the theme
 * whose colors, dimens and shapes ScreenContent reads.
 */
package ru.x5.una.playground.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.playground.presentation.camera.CameraScreen
import ru.x5.una.playground.presentation.screen.model.PlaygroundUiEffect
import ru.x5.una.playground.presentation.screen.model.PlaygroundUiEvent
import ru.x5.una.playground.presentation.screen.model.PlaygroundUiState
import ru.x5.una.ui.components.appBar.UnaSearchTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.progress.UnaHorizontalProgressIndicator
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.components.v2.textField.UnaSelectTextField
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults
import ru.x5.una.ui.components.v2.textField.date.UnaDateTextField
import ru.x5.una.ui.components.v2.textField.date.UnaTimeTextField
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.orientation.UnlockScreenOrientation
import timber.log.Timber

/**
 * Returns a new PlaygroundScreen on each call, exposed only as a NavigationNode.
 */
fun screenPlayground(): NavigationNode = PlaygroundScreen()

@Parcelize
class PlaygroundScreen : ScreenMVI<PlaygroundUiState, PlaygroundUiEvent, PlaygroundUiEffect>() {

    // viewModel() returns the PlaygroundViewModel scoped to the current ViewModelStoreOwner. On
    // first use it creates one with the no-argument constructor, so later recompositions get the
    // same instance and the same state.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PlaygroundUiState, PlaygroundUiEvent, PlaygroundUiEffect> =
        viewModel<PlaygroundViewModel>()

    // Sets up effect handling, the Init event and lifecycle logging before drawing ScreenContent
    // inside UnaTheme.
    @Composable
    override fun Content(uiState: State<PlaygroundUiState>) {
        UnlockScreenOrientation()

        // The effect collector below uses this navigator to pop this screen or push the camera
        // screen.
        val navigator = LocalStackNavigator.currentOrThrow

        // remember keyed on navigator keeps one collector lambda across recompositions and builds
        // a new one only when the navigator instance changes. Each effect maps to a single
        // navigator call: Back pops the top screen and Camera pushes a new CameraScreen.
        UiEffect(
            collector = remember(navigator) {
                { uiEffect: PlaygroundUiEffect ->
                    when (uiEffect) {
                        is PlaygroundUiEffect.Back -> navigator.pop()
                        is PlaygroundUiEffect.Camera -> navigator.push(CameraScreen())
                    }
                }
            },
        )

        // Sends Init, which PlaygroundViewModel.handleUiEvent routes to handleInit.
        InitEffect {
            postUiEvent(PlaygroundUiEvent.Init)
        }

        // This effect and the three below only write one error-level log line for each lifecycle
        // transition; they change no state and post no events.
        LifecycleEventEffect(Lifecycle.Event.ON_START) {
            Timber.e("playground screen ON_START")
        }
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            Timber.e("playground screen ON_RESUME")
        }
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
            Timber.e("playground screen ON_PAUSE")
        }
        LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
            Timber.e("playground screen ON_STOP")
        }

        UnaTheme {
            ScreenContent(uiState = uiState)
        }
    }

    // Renders from the given State plus local remembered state; it posts events but never writes
    // to uiState itself.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(
        uiState: State<PlaygroundUiState>,
    ) {
        // Reading through the delegate goes to uiState.value each time. Click lambdas therefore
        // see the value current at click time, and reads during composition subscribe this scope
        // to state changes.
        val state by uiState
        // Pinned scroll behavior; its nestedScrollConnection is attached to the LazyColumn below
        // so that list scrolling is reported to the app bar.
        val unaTopAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

        // The query and the active flag shown in the bar come only from state. Typing posts
        // SearchQueryChange and the view model copies the query back into state, so the text shown
        // is always the stored one. onSearch is empty, so submitting does nothing.
        UnaScaffold(
            topBar = {
                UnaSearchTopAppBar(
                    query = state.searchQuery,
                    onQueryChange = { query -> postUiEvent(PlaygroundUiEvent.SearchQueryChange(query)) },
                    onSearch = { },
                    active = state.isSearchActive,
                    onActiveChange = { active ->
                        postUiEvent(PlaygroundUiEvent.SearchActiveChange(active))
                    },
                    title = AnnotatedString("Playground"),
                    searchPlaceholder = AnnotatedString("Enter search query..."),
                    navigationIcon = {
                        IconButton(onClick = {
                            if (state.isSearchActive) {
                                // While search is open, the back arrow closes search instead of
                                // leaving the screen. In the view model, SearchActiveChange(false)
                                // also resets the query to an empty string.
                                postUiEvent(PlaygroundUiEvent.SearchActiveChange(false))
                            } else {
                                // Only with search closed does the arrow post BackClick. That
                                // comes back as the Back effect and pops this screen from the
                                // navigator.
                                postUiEvent(PlaygroundUiEvent.BackClick)
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                tint = UnaTheme.colors.contentPrimary,
                                contentDescription = "Arrow back button"
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            postUiEvent(PlaygroundUiEvent.CameraClick)
                        }) {
                            // The enclosing button shows a settings icon but posts CameraClick.
                            // The view model answers that with the Camera effect, which pushes a
                            // CameraScreen.
                            Icon(
                                imageVector = Icons.Default.Settings,
                                tint = UnaTheme.colors.contentPrimary,
                                contentDescription = "Settings button"
                            )
                        }

                        IconButton(onClick = {
                            postUiEvent(PlaygroundUiEvent.SearchClick)
                        }) {
                            // The enclosing button posts SearchClick, which sets isSearchActive to
                            // true and leaves the current query untouched.
                            Icon(
                                imageVector = Icons.Default.Clear,
                                tint = UnaTheme.colors.contentPrimary,
                                contentDescription = "Close button"
                            )
                        }
                    },
                    scrollBehavior = unaTopAppBarScrollBehavior,
                )
            },
            bottomBar = {},
            snackbarHost = {
                UnaMessageHost(rememberUnaDefaultMessageHostState().unaMessageHostState)
            }) { scaffoldPadding ->
            var showProgressIndicator by remember { mutableStateOf(false) }

            // Holds the pull offset and animation for UnaPullToRefreshBox; the Stop refresh button
            // animates it back to hidden through this same instance.
            val pullToRefreshState = rememberPullToRefreshState()

            // This scope is tied to this composition and runs the suspending animateToHidden from
            // a plain click handler. Its coroutines are cancelled when this content leaves
            // composition.
            val coroutineScope = rememberCoroutineScope()

            // Set to true by onRefresh and back to false only by the Stop refresh button. Nothing
            // else ends a refresh, so once pulled the indicator stays until that button is
            // pressed.
            var isRefreshing by remember { mutableStateOf(false) }

            // Null means no error. The same value feeds both the date and the time field, so they
            // always show the same error text or none.
            var textFieldError by remember { mutableStateOf<AnnotatedString?>(null) }

            // Box stacks its children in order, so the progress indicator declared after the
            // refresh box is drawn over the list.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // onRefresh only raises the flag and starts no work. topPadding gets the same
                // scaffold top inset the list uses as its content padding.
                UnaPullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = { isRefreshing = true },
                    modifier = Modifier.fillMaxSize(),
                    state = pullToRefreshState,
                    topPadding = scaffoldPadding.calculateTopPadding(),
                ) {
                    // The scaffold insets are applied as contentPadding rather than as a padding
                    // modifier. The list still fills the whole area, but its first and last items
                    // rest inside the top and bottom insets. The nested scroll connection forwards
                    // the list's scrolling to the app bar behavior.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(unaTopAppBarScrollBehavior.nestedScrollConnection),
                        contentPadding = PaddingValues(
                            top = scaffoldPadding.calculateTopPadding(),
                            bottom = scaffoldPadding.calculateBottomPadding(),
                        ),
                    ) {
                        // Each 1080 dp spacer is blank filler, so the heading and then the form
                        // card start far down the list and can only be reached by scrolling.
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1080.dp)
                            )
                        }
                        // The heading takes its text style from UnaThemeV2 but its side padding
                        // from UnaTheme dimens.
                        item {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = UnaTheme.dimens.offset.side),
                                text = "Hello Playground2 Screen",
                                style = UnaThemeV2.typography.labelLargeProminent,
                            )
                        }
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1080.dp)
                            )
                        }
                        item {
                            // Modifier order matters here. The horizontal padding comes before
                            // clip and background, so the rounded surface is inset from the list
                            // edges. The vertical padding comes after background, so it adds space
                            // inside the surface. Children are then spaced 16 dp-token apart.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = UnaTheme.dimens.offset.side)
                                    .clip(UnaTheme.shapes.large)
                                    .background(UnaTheme.colors.surface)
                                    .padding(vertical = UnaTheme.dimens.offset.dp16),
                                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
                            ) {
                                // The fields below read UnaThemeV2.dimens, so they sit inside
                                // UnaThemeV2, while the surrounding column keeps UnaTheme values.
                                // The date field allows today ±30 days and the time field now ±2
                                // hours. Both bounds are recomputed from now() on each
                                // recomposition. At 10:00 the time range is 08:00–12:00. Bounds
                                // stop at midnight, so at 23:00 the upper bound is end of day.
                                UnaThemeV2 {
                                    // Select field with no text; clicking it only writes a log
                                    // line and opens nothing.
                                    UnaSelectTextField(
                                        text = null,
                                        onClick = {
                                            Timber.e("UnaSelectTextField clicked!")
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = UnaThemeV2.dimens.side),
                                        label = AnnotatedString("Select label"),
                                        placeholder = AnnotatedString("Placeholder"),
                                        trailingContent = {
                                            Icon(
                                                imageVector = Icons.Default.ArrowDropDown,
                                                contentDescription = null
                                            )
                                        },
                                    )
                                    // dates textfield
                                    UnaDateTextField(
                                        date = null,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = UnaThemeV2.dimens.side),
                                        label = AnnotatedString("Дата начала"),
                                        placeholder = AnnotatedString("Введите дату"),
                                        errorText = textFieldError,
                                        minDate = LocalDate.now().minusDays(30),
                                        maxDate = LocalDate.now().plusDays(30),
                                        onDateChanged = { date ->
                                            Timber.e("onDateChanged [$date]")
                                        },
                                        onPickerClick = {
                                            Timber.e("onTimePickerClick")
                                        },
                                    )
                                    // time textfield
                                    UnaTimeTextField(
                                        time = null,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = UnaThemeV2.dimens.side),
                                        label = AnnotatedString("Время начала"),
                                        placeholder = AnnotatedString("Введите время"),
                                        errorText = textFieldError,
                                        minTime = LocalTime.now().let { now -> now.minusHours(2).takeIf { it <= now } ?: LocalTime.MIN },
                                        maxTime = LocalTime.now().let { now -> now.plusHours(2).takeIf { it >= now } ?: LocalTime.MAX },
                                        onTimeChanged = { time ->
                                            Timber.e("onTimeChanged [$time]")
                                        },
                                        onPickerClick = {
                                            Timber.e("onTimePickerClick")
                                        },
                                    )
                                    // The text is the constant Test2 and onTextChanged only logs,
                                    // so no typed value is stored anywhere on this screen. The
                                    // field is always given Test2 again on recomposition.
                                    UnaTextField(
                                        modifier = Modifier
                                            .padding(horizontal = UnaThemeV2.dimens.side)
                                            .fillMaxWidth(),
                                        text = "Test2",
                                        onTextChanged = { Timber.e("onTextChanged($it)") },
                                        label = AnnotatedString("LabelTest2"),
                                        placeholder = AnnotatedString("Placeholder"),
                                        helperText = AnnotatedString("Helper text"),
                                        counterMaxSymbols = 40,
                                    )
                                    // Both fields take weight(1f), so they split the row width
                                    // equally after the dp8 gap. They differ only in null versus
                                    // set text and in center versus end alignment.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = UnaThemeV2.dimens.side),
                                        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
                                    ) {
                                        UnaTextField(
                                            modifier = Modifier.weight(1f),
                                            text = null,
                                            onTextChanged = { _ -> },
                                            label = AnnotatedString("Label"),
                                            placeholder = AnnotatedString("Placeholder"),
                                            textAlign = TextAlign.Center,
                                        )
                                        UnaTextField(
                                            modifier = Modifier.weight(1f),
                                            text = "Text",
                                            onTextChanged = { _ -> },
                                            label = AnnotatedString("Label"),
                                            placeholder = AnnotatedString("Placeholder"),
                                            textAlign = TextAlign.End,
                                        )
                                    }
                                    // Disabled variant at the low field size, with no label and
                                    // the same constant-text pattern as Test2.
                                    UnaTextField(
                                        modifier = Modifier
                                            .padding(horizontal = UnaThemeV2.dimens.side)
                                            .fillMaxWidth(),
                                        text = "Test3",
                                        onTextChanged = { },
                                        enabled = false,
                                        placeholder = AnnotatedString("Placeholder"),
                                        helperText = AnnotatedString("Helper text"),
                                        counterMaxSymbols = 40,
                                        textFieldSize = UnaTextFieldDefaults.TextFieldSize.LOW,
                                    )
                                    // Same as the field above except that readOnly = true replaces
                                    // enabled = false.
                                    UnaTextField(
                                        modifier = Modifier
                                            .padding(horizontal = UnaThemeV2.dimens.side)
                                            .fillMaxWidth(),
                                        text = "Test4",
                                        onTextChanged = { },
                                        readOnly = true,
                                        placeholder = AnnotatedString("Placeholder"),
                                        helperText = AnnotatedString("Helper text"),
                                        counterMaxSymbols = 40,
                                        textFieldSize = UnaTextFieldDefaults.TextFieldSize.LOW,
                                    )
                                }
                            }
                        }
                        // 128 dp gap separating the form card from the button card.
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(128.dp)
                            )
                        }
                        // Button card built with the same modifier order as the form card. It sits
                        // outside UnaThemeV2, so its buttons use UnaTheme dimens for padding.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = UnaTheme.dimens.offset.side)
                                    .clip(UnaTheme.shapes.large)
                                    .background(UnaTheme.colors.surface)
                                    .padding(vertical = UnaTheme.dimens.offset.dp16),
                                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
                            ) {
                                // Toggles the shared error. Null becomes the fixed error text and
                                // any non-null value becomes null, so one press shows the error
                                // under both date and time fields and the next press hides it on
                                // both.
                                UnaPrimaryButton(
                                    text = AnnotatedString("Show textfield error"),
                                    onClick = {
                                        textFieldError =
                                            if (textFieldError == null) AnnotatedString("Errrororrro") else null
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                                // Only flips the flag that drives the top progress indicator; each
                                // press toggles it and no download or other work runs.
                                UnaPrimaryButton(
                                    text = AnnotatedString("Download"),
                                    onClick = {
                                        showProgressIndicator = !showProgressIndicator
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                                // animateToHidden suspends, so it runs in coroutineScope. The flag
                                // is cleared only after the hide animation returns, and if the
                                // coroutine is cancelled mid-animation the assignment is skipped.
                                // hideRefreshIndicator performs the same two steps in the opposite
                                // order.
                                UnaPrimaryButton(
                                    text = AnnotatedString("Stop refresh"),
                                    onClick = {
                                        coroutineScope.launch {
                                            pullToRefreshState.animateToHidden()
                                            isRefreshing = false
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                                // The view model answers with a SimpleDialogUiEffect whose button
                                // and dismiss callbacks only log.
                                UnaPrimaryButton(
                                    text = AnnotatedString("Show dialog"),
                                    onClick = {
                                        postUiEvent(PlaygroundUiEvent.ShowSimpleDialog)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                                // The view model answers with a ConfirmationDialogUiEffect with
                                // Yes and No buttons; every callback only logs.
                                UnaPrimaryButton(
                                    text = AnnotatedString("Show confirmation dialog"),
                                    onClick = {
                                        postUiEvent(PlaygroundUiEvent.ShowConfirmationDialog)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                                // The view model answers with a MessageUiEffect with an Undo
                                // action and a dismiss action, both of which only log.
                                UnaPrimaryButton(
                                    text = AnnotatedString("Show message"),
                                    onClick = {
                                        postUiEvent(PlaygroundUiEvent.ShowMessage)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                            }
                        }
                        // 128 dp gap before the repeated rows.
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(128.dp)
                            )
                        }
                        // Fifty identical 100 dp rows; the item index is ignored. In each row the
                        // full-size surface box is declared first, so the centered text is drawn
                        // on top of it.
                        items(50) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(100.dp)
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(UnaTheme.colors.surface)
                                )
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side)
                                        .align(Alignment.Center),
                                    text = "Hello Playground Screen",
                                )
                            }
                        }
                    }
                }
                // enabled follows showProgressIndicator, which only the Download button changes.
                // The top padding offsets the bar by the scaffold's top inset.
                UnaHorizontalProgressIndicator(
                    modifier = Modifier.padding(
                        top = scaffoldPadding.calculateTopPadding()
                    ), enabled = showProgressIndicator
                )
            }
        }
    }
}
