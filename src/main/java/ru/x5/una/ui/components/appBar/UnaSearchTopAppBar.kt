/*
 * Renders a top app bar whose title slot switches between a static title/subtitle column and a
 * single-line search field, depending on the caller-held active flag. Query text and active state
 * are owned by the caller and come in as parameters. Edits, search submissions and active changes
 * go back out through the three callbacks. While active, back deactivates search, the field
 * requests focus as it appears, the action slot becomes a clear control, and the bar is forced
 * into its scrolled look. The file-level opt-in is needed for experimental Material 3 symbols used
 * here.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.ui.components.appBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * Query and active are never stored here, so the caller must update its own state in onQueryChange
 * and onActiveChange or the field will not change. Title and subtitle are each optional; with both
 * null the inactive title is an empty column.
 */
@Composable
fun UnaSearchTopAppBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,

    modifier: Modifier = Modifier,

    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    searchPlaceholder: AnnotatedString? = null,

    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},

    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),

    scrollBehavior: UnaTopAppBarScrollBehavior? = null,
    forceShowScrolledState: Boolean = false,
) {
    // The handler is registered only while active, so back first leaves search mode instead of
    // reaching the enclosing screen; it only asks the caller to set active to false.
    BackHandler(enabled = active) {
        onActiveChange(false)
    }
    // The flag is kept across recompositions so the effect below can tell its first run, on
    // entering composition, from runs caused by active changing; it resets if the bar leaves
    // composition.
    var isInitializedActiveState by remember {
        mutableStateOf(false)
    }
    // The first launch only marks the state as initialized; later changes of active are reported
    LaunchedEffect(active) {
        // Example: composing with active = false only sets the flag; a later change to true
        // restarts the effect and calls onActiveChange(true).
        if (!isInitializedActiveState) {
            isInitializedActiveState = true
        } else {
            onActiveChange(active)
        }
    }
    // Captured outside the animated content so the IME search action can clear focus from the
    // field while it is showing.
    val focusManager = LocalFocusManager.current
    // forceShowScrolledState is OR-ed with active below, so the bar keeps its scrolled look for
    // the whole search session regardless of scroll position.
    UnaTopAppBar(
        title = {
            AnimatedContent(
                targetState = active,
                transitionSpec = {
                    if (targetState) {
                        // On entering search, the incoming field slides up while the outgoing
                        // title slides up and fades out.
                        slideIntoContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Up,
                        ) togetherWith slideOutOfContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Up
                        )
                            .plus(
                                fadeOut(),
                            )
                    } else {
                        // Leaving search mirrors this downward; the exit side again fades while
                        // sliding.
                        slideIntoContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Down,
                        ) togetherWith slideOutOfContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Down
                        ).plus(
                            fadeOut(),
                        )
                    }
                },
                label = "searchTopAppBarTitleContentAnimation",
            ) { current ->
                if (current) {
                    // Both objects are remembered inside the active branch, so each entry into
                    // search gets fresh instances. The text field and its decoration box share the
                    // one interaction source, so the decoration follows the field's focus and
                    // press state.
                    val focusRequester = remember { FocusRequester() }
                    val textFieldInteractionSource =
                        remember { MutableInteractionSource() }

                    // Runs once per entry into the active branch, after the field carrying the
                    // focusRequester modifier is composed, so the field receives focus when search
                    // opens.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                    // The search IME action clears focus first, then passes the current query to
                    // onSearch. Active stays true, so the field remains visible but unfocused.
                    BasicTextField(
                        modifier = Modifier
                            .wrapContentWidth()
                            .focusRequester(focusRequester),
                        value = query,
                        onValueChange = onQueryChange,
                        textStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
                        cursorBrush = SolidColor(LocalTextSelectionColors.current.handleColor),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(
                            onSearch = {
                                focusManager.clearFocus()
                                onSearch(query)
                            },
                        ),
                        singleLine = true,
                        interactionSource = textFieldInteractionSource,
                        decorationBox = {
                            TextFieldDefaults.DecorationBox(
                                value = query,
                                innerTextField = it,
                                enabled = true,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = textFieldInteractionSource,
                                container = {},
                                shape = SearchBarDefaults.inputFieldShape,
                                placeholder = if (searchPlaceholder != null) {
                                    // The decoration box shows the placeholder only while query is
                                    // empty. It uses the theme's tertiary content color and
                                    // titleLarge style rather than the field's own text style.
                                    @Composable {
                                        Text(
                                            text = searchPlaceholder,
                                            color = UnaTheme.colors.contentTertiary,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = UnaTheme.typography.titleLarge,
                                        )
                                    }
                                } else {
                                    // Null leaves the decoration box with no placeholder slot at
                                    // all.
                                    null
                                },
                                contentPadding = PaddingValues(0.dp),
                            )
                        },
                    )
                } else {
                    // In the inactive branch, title and subtitle are stacked with the theme's
                    // subtitle padding between them.
                    Column(
                        modifier = Modifier.wrapContentWidth(),
                        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.topAppBarSubtitlePadding),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title takes its color and style from the current composition locals.
                        if (title != null) {
                            Text(
                                text = title,
                                color = LocalContentColor.current,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalTextStyle.current,
                            )
                        }
                        // The subtitle uses colors.subtitleContentColor and bodyMedium,
                        // independent of the title's style.
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                color = colors.subtitleContentColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = UnaTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = {
            if (active) {
                // A fixed icon-button-sized box keeps the action area the same width whether or
                // not the clear button is visible.
                Column(
                    modifier = Modifier.size(UnaTheme.dimens.size.iconButton),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The button fades and scales in once the query has any character, and fades
                    // and scales out when the query is empty.
                    AnimatedVisibility(
                        visible = query.isNotEmpty(),
                        enter = fadeIn().plus(scaleIn()),
                        exit = fadeOut().plus(scaleOut()),
                    ) {
                        // Clearing only reports an empty string through onQueryChange; it neither
                        // closes search nor moves focus.
                        IconButton(
                            onClick = {
                                onQueryChange("")
                            },
                            content = {
                            },
                        )
                    }
                }
            } else {
                // When not searching, the caller's actions render unchanged in the row scope.
                actions()
            }
        },
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
        forceShowScrolledState = forceShowScrolledState || active,
    )
}
