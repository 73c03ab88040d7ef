package ru.x5.mrm.composeUiComponents.m3

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.logger.Timber

/**
 * A demo screen with two top bars that share one scroll behavior, and a bottom bar raised by the
 * keyboard insets. It also has a modal sheet that the top bar action opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScaffoldExample() {
    /**
     * The central part of a screen that is responsible for providing user experience
     * and navigation. [Scaffold] is used to implement this structure,
     * providing the support for all common Material Components,
     * for example, App bar, [FloatingActionButton], [Navigation Drawer],
     * [Navigation Bar], [Navigation Rail], [Bottom sheet], Snackbars
     */

    val topBarState = rememberTopAppBarState()
    // Both top bars get this one behavior, so they collapse and expand together;
    // exitUntilCollapsed hides a bar only down to its collapsed height and expands it only when
    // the content is scrolled back to the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topBarState)

    val isDarkTheme = !AppTheme.colors.isLight

    /** Transparent system bars with icon appearance matching the theme */
    val view = LocalView.current
    // SideEffect runs after every successful recomposition, so the window settings are reapplied
    // whenever the theme changes.
    SideEffect {
        // The view's context must be the Activity itself; if it is a wrapping context, this cast
        // throws.
        val window = (view.context as Activity).window
        window.statusBarColor = Color.Transparent.toArgb()
        window.navigationBarColor = Color.Transparent.toArgb()

        // This setter exists from API 29 (Q). Without it the system may draw a contrast scrim
        // behind the navigation bar, so the transparent color would not show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        val windowsInsetsController = WindowCompat.getInsetsController(window, view)
        // A true value draws dark icons, which suit a light background, so the icons are light
        // only under a dark theme.
        windowsInsetsController.isAppearanceLightStatusBars = !isDarkTheme
        windowsInsetsController.isAppearanceLightNavigationBars = !isDarkTheme
    }

    /** Controls the state of the Modal Bottom Sheet */
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The flag is kept across recompositions but not across configuration changes, so after a
    // rotation the sheet is closed.
    var showBottomSheet by remember { mutableStateOf(false) }

    AppTheme {
        // The nested scroll connection on the Scaffold lets the scroll behavior see scrolls from
        // the content; without it the top bars never change height or switch to their scrolled
        // container color.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .let { modifier ->
                    modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
                },
            topBar = {
                /**
                 * Navigation bar top usage
                 * Top app bar - Positioned at top of the screen, it displays information and actions relating to the current screen
                 * Bottom navigation - Top-level navigation for key app destinations
                 * To follow Material Design specifications for bottom navigation,
                 * use NavigationBar. It is used inside the bottomBar slot of Scaffold
                 * to add content at the bottom of your screen.
                 * The items slot expects a set of NavigationBarItems.
                 * For each item, you can specify icon, text, selected and onClick
                 * to show an active badge, you can use BadgedBox
                 */

                Column {
                TopAppBar(
                    title = {
                        TextSmall(
                            text = buildAnnotatedString {
                                append("основной контент: ")
                                // Only text appended inside this block gets the accent color and
                                // bold weight. The preceding prefix keeps the base style.
                                withStyle(
                                    style = SpanStyle(
                                        color = AppTheme.colors.accent,
                                        fontWeight = FontWeight.Bold,
                                    )
                                ) {
                                    append("900 000 ₽")
                                }
                            },
                            style = AppTheme.typo.largeInterLength7,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { },
                            content = {
                                ImageVector(painter = DrawableResAppTheme.drawableResAppTheme().ic_backspace_filled)
                            }
                        )
                    },
                    actions = {
                        IconButton(
                            onClick = { showBottomSheet = true },
                            content = {
                                ImageVector(painter = DrawableResAppTheme.drawableResAppTheme().ic_backspace_filled)
                            }
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppTheme.colors.surface,
                        scrolledContainerColor = AppTheme.colors.info,
                    ),
                    scrollBehavior = scrollBehavior
                )

                /** Large App bar */
                LargeTopAppBar(
                    title = {
                        TextSmall(
                            text = buildAnnotatedString {
                                append("Большой заголовок ")
                                withStyle(
                                    style = SpanStyle(
                                        color = AppTheme.colors.accent,
                                        fontWeight = FontWeight.Bold,
                                    )
                                ) {
                                    append("в категории «Одежда»")
                                }
                            },
                            style = AppTheme.typo.mediumInterLength7,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { },
                            content = {
                                ImageVector(painter = DrawableResAppTheme.drawableResAppTheme().ic_backspace_filled)
                            }
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppTheme.colors.surface,
                        scrolledContainerColor = AppTheme.colors.accent,
                    ),
                    scrollBehavior = scrollBehavior,
                )
                }
            },

            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppTheme.colors.surface)
                        .padding(vertical = Spacing.x3, horizontal = Spacing.x4)
                        .windowInsetsPadding(WindowInsets.ime),
                ) {
                    // Spacing between the field and the navigation bar comes from spacedBy, so no
                    // padding is added to either child.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.one75),
                    ) {
                        TextField(
                            searchValue = "",
                            onValueChange = { },
                            modifierField = Modifier,
                        )
                        /** Navigation bar bottom usage */
                        NavigationBar { }
                    }
                }
            },
        ) { paddingValues ->
            /** Content */
            /** For additional content overlays, include the content within the Scaffold
             * composable rather than within the content parameter of your Scaffold. Content
             * inside the Scaffold content parameter directly respects the specified
             * contentWindowInsets and will therefore be repositioned as the keyboard
             * shows and hides.
             * Content placed over or under the Scaffold content parameter, such as Snackbar
             * and ModalNavigationDrawer, will not respect the contentWindowInsets
             * and will not reposition itself, as the keyboard — ime window insets — affects
             * these Composables.
             */
        }
    }

    // The bottom padding of these values is the keyboard height. It is zero while the keyboard is
    // hidden.
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    val imeHeight0 = ime.asPaddingValues(density)

    // This logs at error level each time the function recomposes.
    Timber.e("imeHeight0: [$imeHeight0]")

    // The sheet is composed only while the flag is true. Dismissing it clears the flag, and the
    // top bar action sets it again. Because the sheet state skips the partially expanded state,
    // the sheet always opens fully expanded.
    if (showBottomSheet) {
        ModalBottomSheet(
            modifier = Modifier,
            sheetState = modalBottomSheetState,
            onDismissRequest = { showBottomSheet = false },
            containerColor = AppTheme.colors.attention,
            scrimColor = AppTheme.colors.modalOverlay,
        ) {

        }
    }
}
