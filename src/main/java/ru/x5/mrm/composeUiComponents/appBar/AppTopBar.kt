/*
 * Builds a Material 3 top app bar that switches between a normal layout (navigation icon, title,
 * actions) and an inline search field, driven by the search state held in AppTopBarState. The
 * remember helpers create that state: the search part is restored across recreation through its
 * Saver, and the combined holder is rebuilt whenever either input instance changes. The
 * content-based AppTopBar reads the current search value on each composition, fills the
 * navigation, title and actions slots, then passes them to TopAppBar, wrapped in a shadowed
 * Surface unless elevation is zero. The string-based overload only builds a title and subtitle
 * column and forwards every other argument unchanged. When updateStatusBarColor is true, it also
 * tints the status bar to match the bar background.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.statusBarOverlay
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.modifier.clearFocusOnKeyboardDismiss

/**
 * Luminance threshold on the 0 to 1 scale above which the background counts as light and the
 * status bar gets dark icons; for example, white (1.0) gives dark icons and black (0.0) gives
 * light ones.
 */
private const val LIGHT_DARK_BOUNDARY = 0.5f

@Composable
fun rememberAppTopBarSearchState(
    initialValue: AppTopBarSearchStateValue = AppTopBarSearchStateValue.Inactive,
): AppTopBarSearchState {
    // Keyed on initialValue, so passing a different initial value drops the saved instance and
    // builds a fresh one; otherwise the Saver restores the existing state after recreation.
    return rememberSaveable(initialValue, saver = AppTopBarSearchState.Saver(initialValue)) {
        AppTopBarSearchState(initialValue)
    }
}

@Composable
fun rememberAppTopBarState(
    topAppBarState: TopAppBarState = rememberTopAppBarState(),
    searchState: AppTopBarSearchState = rememberAppTopBarSearchState(),
): AppTopBarState {
    // Plain remember, not saveable: the holder is only rebuilt from its two inputs, which carry
    // their own saved state, and a new holder is made whenever either input is a different
    // instance.
    return remember(
        topAppBarState,
        searchState,
    ) {
        AppTopBarState(topAppBarState, searchState)
    }
}

/**
 *@param searchPlaceholder позволяет добавить свой [placeholder] для [AppTopBar].
 */
@Suppress("LongMethod")
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    titleContent: (@Composable () -> Unit)? = null,
    appTopBarState: AppTopBarState = rememberAppTopBarState(),
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable (RowScope.() -> Unit))? = null,
    backgroundColor: Color = AppTheme.colors.appbar,
    contentColor: Color = AppTheme.colors.textPrimary,
    contentIconColor: Color = AppTheme.colors.iconPrimary,
    elevation: Dp = AppTheme.elevations.small,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    searchNavigationIcon: @Composable () -> Unit = {
        IconButton(onClick = { appTopBarState.searchState.switchToDefault() }) {
            // The default back arrow leaves search mode through switchToDefault on the same
            // appTopBarState the bar reads, so the bar falls back to the Inactive layout on the
            // next composition.
            Icon(
                icon = AppTheme.icons.x24.arrowBack,
                tint = contentIconColor,
            )
        }
    },
    searchPlaceholder: (@Composable () -> Unit)? = null,
    updateStatusBarColor: Boolean = true,
) {
    val systemUiController = rememberSystemUiController()
    // The theme overlay is composited over the bar background, so the status bar shows a tinted
    // bar colour rather than the bare one.
    val systemBarColor = AppTheme.colors.statusBarOverlay.compositeOver(backgroundColor)
    // Keyed on backgroundColor only, so it runs on first composition and again only when the
    // background changes; darkIcons is judged from the raw background, not from the composited
    // colour.
    LaunchedEffect(backgroundColor) {
        if (updateStatusBarColor) {
            systemUiController.setStatusBarColor(
                color = systemBarColor,
                darkIcons = backgroundColor.luminance() > LIGHT_DARK_BOUNDARY,
            )
        }
    }

    // Each branch of the when below must assign all three slots exactly once, because they are
    // vals that are read after it.
    val titleArea: @Composable () -> Unit
    val navigationArea: @Composable () -> Unit
    val actionsArea: (@Composable (RowScope.() -> Unit))?

    when (appTopBarState.searchState.currentValue) {
        AppTopBarSearchStateValue.Inactive -> {
            // Without a caller icon an empty lambda is passed, because TopAppBar's navigationIcon
            // slot is not nullable.
            navigationArea = navigationIcon ?: {}
            titleArea = { titleContent?.invoke() }
            actionsArea = actions
        }

        AppTopBarSearchStateValue.Active -> {
            // These remembered values live only while the Active branch is composed, so leaving
            // search discards the text field state, and re-entering seeds it again from
            // searchState.searchQuery.
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }
            var textFieldValue by remember { mutableStateOf(TextFieldValue(appTopBarState.searchState.searchQuery)) }

            // Inside this branch the key is always Active, so the effect runs once each time
            // search opens: it puts the cursor after the existing query (a restored "milk" gets
            // selection at 4) and then requests focus for the field.
            LaunchedEffect(appTopBarState.searchState.currentValue) {
                if (appTopBarState.searchState.currentValue == AppTopBarSearchStateValue.Active) {
                    textFieldValue =
                        textFieldValue.copy(
                            selection = TextRange(textFieldValue.text.length),
                        )
                    focusRequester.requestFocus()
                }
            }
            navigationArea = searchNavigationIcon
            titleArea = {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The local TextFieldValue keeps the cursor and selection, while each edit
                    // also pushes the plain text into the search state for other readers. The
                    // decorationBox shows the placeholder beneath the field only while the state's
                    // query is empty. Pressing Done clears focus rather than submitting anything.
                    BasicTextField(
                        value = textFieldValue,
                        onValueChange = {
                            textFieldValue = it
                            appTopBarState.searchState.changeSearchQuery(it.text)
                        },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .focusable()
                            .focusRequester(focusRequester)
                            .clearFocusOnKeyboardDismiss(),
                        textStyle = AppTheme.typography.h6.copy(
                            color = contentColor,
                            fontWeight = FontWeight.Normal,
                        ),
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                        maxLines = 1,
                        cursorBrush = SolidColor(AppTheme.colors.accent),
                        decorationBox = { innerTextField ->
                            if (appTopBarState.searchState.searchQuery.isEmpty()) searchPlaceholder?.invoke()
                            innerTextField()
                        },
                    )
                }
            }
            // The clear button appears only for a non-empty query and resets both the local field
            // text and the search state, keeping them in step.
            actionsArea = {
                if (appTopBarState.searchState.searchQuery.isNotEmpty()) {
                    IconButton(
                        onClick = {
                            textFieldValue = textFieldValue.copy(text = "")
                            appTopBarState.searchState.clearSearch()
                        },
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.cross,
                            tint = contentIconColor,
                        )
                    }
                }
            }
        }
    }

    // scrolledContainerColor equals containerColor, so scrolling with a scrollBehavior never
    // changes the bar colour; all three content colours use the same contentColor.
    val topAppBar: @Composable () -> Unit = {
        val colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                scrolledContainerColor = backgroundColor,
                navigationIconContentColor = contentColor,
                titleContentColor = contentColor,
                actionIconContentColor = contentColor,
            )
        TopAppBar(
            title = {
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    // The spacer depends on the caller's navigationIcon, not on navigationArea, so
                    // it also appears in search mode whenever a navigation icon was supplied, and
                    // never when none was.
                    if (navigationIcon != null) Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp16))
                    titleArea()
                }
            },
            modifier = modifier,
            navigationIcon = navigationArea,
            actions = { actionsArea?.invoke(this) },
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
    }
    // Only an elevation of exactly 0.dp skips the Surface; any other value, including a negative
    // one, adds the shadow layer.
    if (elevation != 0.dp) {
        Surface(
            shadowElevation = elevation,
            content = {
                topAppBar()
            },
        )
    } else {
        topAppBar()
    }
}

/**
 *@param searchPlaceholder позволяет добавить свой [placeholder] для [AppTopBar].
 *
 *@see
 * [rememberAppTopBarState]
 */
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    appTopBarState: AppTopBarState = rememberAppTopBarState(),
    navigationIcon: (@Composable () -> Unit)? = null,
    title: String? = null,
    subtitle: String? = null,
    actions: (@Composable (RowScope.() -> Unit))? = null,
    backgroundColor: Color = AppTheme.colors.appbar,
    contentColor: Color = AppTheme.colors.textPrimary,
    contentSecondaryColor: Color = AppTheme.colors.textSecondary,
    contentIconColor: Color = AppTheme.colors.iconPrimary,
    elevation: Dp = AppTheme.elevations.small,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    searchNavigationIcon: @Composable () -> Unit = {
        IconButton(onClick = { appTopBarState.searchState.switchToDefault() }) {
            Icon(
                icon = AppTheme.icons.x24.arrowBack,
                tint = contentIconColor,
            )
        }
    },
    searchPlaceholder: (@Composable () -> Unit)? = null,
    updateStatusBarColor: Boolean = true,
) {
    // Only the title content is built here; every other argument goes to the content-based
    // overload unchanged, so the search behaviour is identical.
    AppTopBar(
        modifier = modifier,
        titleContent = {
            val side = if (actions == null) AppTheme.dimens.offset.side else 0.dp
            Column(
                modifier = Modifier.padding(end = side),
                verticalArrangement = Arrangement.Center,
            ) {
                // The title row is emitted only for a non-null title, is cut with an ellipsis
                // after one line and fills the width.
                title?.run {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = contentColor,
                        style = AppTheme.typography.h6,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The subtitle is emitted only when non-null, in the secondary colour and smaller
                // body2 style, also limited to one line.
                subtitle?.run {
                    Text(
                        text = subtitle,
                        color = contentSecondaryColor,
                        style = AppTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        },
        appTopBarState = appTopBarState,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        contentIconColor = contentIconColor,
        elevation = elevation,
        scrollBehavior = scrollBehavior,
        searchNavigationIcon = searchNavigationIcon,
        searchPlaceholder = searchPlaceholder,
        updateStatusBarColor = updateStatusBarColor,
    )
}

/**
 * Each preview composes only AppTheme with an empty content block, so no bar is drawn inside it.
 */
@ComposablePreviews
@Composable
private fun AppTopBarSimplePreview() {
    AppTheme {
    }
}

@ComposablePreviews
@Composable
private fun AppTopBarNavigationPreview() {
    AppTheme {
    }
}

@ComposablePreviews
@Composable
private fun AppTopBarActionsPreview() {
    AppTheme {
    }
}

@ComposablePreviews
@Composable
private fun AppTopBarSearchPreview() {
    AppTheme {
    }
}
