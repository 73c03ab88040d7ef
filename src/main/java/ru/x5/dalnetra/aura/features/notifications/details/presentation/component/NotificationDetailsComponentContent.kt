/*
 * Renders the notification details screen for an MVI component. The `Content` extension reads the
 * component's current state and wraps each user action in an intent posted back to the component.
 * It passes both to a stateless screen composable. That screen builds a scaffold with a back
 * button, a conditional bottom action bar and a body that crossfades between success, loading and
 * error content picked by the state. The success and loading bodies share one padded, scrolling
 * column, so the placeholder bars sit where the real title and text appear.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import aura.features.notifications.details.presentation.generated.resources.Res
import aura.features.notifications.details.presentation.generated.resources.notification_details_action_btn_title
import aura.features.notifications.details.presentation.generated.resources.notification_details_loading_failed
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.surfaceSecondary
import ru.x5.dalnetra.aura.common.ui.ds.theme.spacing.m15
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationsDetailsComponent.Intent
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationsDetailsComponent.State
import ru.x5.dalnetra.aura.features.notifications.details.presentation.model.UiNotificationDetails
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Connects the component to the stateless screen: state flows down from `uiState`, and clicks flow
 * back up as `Intent` values sent through `postIntent`.
 */
@Composable
fun NotificationsDetailsComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent(this) {
        // Takes the current state once for this composition pass and hands the same value to the
        // whole screen.
        val state = uiState.value
        // Keyed on the component instance, so the lambda keeps the same identity across
        // recompositions and is rebuilt only if a different component is shown. Children receiving
        // it are not recomposed just because a new lambda was allocated.
        val backButtonClick: () -> Unit = remember(this@Content) {
            { postIntent(Intent.BackClick) }
        }
        // Same keying as the back callback; retry is only reachable from the error body.
        val retryButtonClick: () -> Unit = remember(this@Content) {
            { postIntent(Intent.RetryClick) }
        }
        // Same keying; the action button that calls it exists only when `BottomBar` decides to
        // show it.
        val actionClick: () -> Unit = remember(this@Content) {
            { postIntent(Intent.ActionClick) }
        }
        NotificationDetailsComponentContent(
            state = state,
            onBackButtonClick = backButtonClick,
            onRetryButtonClick = retryButtonClick,
            onActionClick = actionClick,
            modifier = modifier,
        )
    }
}

/**
 * Stateless form of the screen: everything comes in through `state` and the three callbacks, which
 * is what lets the previews below render it without a component.
 */
@Composable
fun NotificationDetailsComponentContent(
    state: State,
    onBackButtonClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The body's crossfade gets the scaffold's inner padding and also consumes it as window
    // insets, so nested content that applies insets does not add the bar space a second time.
    // Inside the crossfade lambda, `state` is the crossfade's own value, so content fading out
    // keeps drawing the state it was built for.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackButtonClick,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                            )
                        }
                    )
                }
            )
        },
        bottomBar = {
            BottomBar(
                state = state,
                onActionClick = onActionClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { innerPadding ->
            StateCrossfade(
                targetState = state,
                modifier = Modifier
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding),
            ) { state ->
                when (state) {
                    is State.Success ->
                        NotificationDetails(
                            details = state.details,
                            modifier = Modifier.fillMaxSize(),
                        )

                    // `Loading` and `Error` are matched as single values, while `Success` is
                    // matched by type because it carries the details and the action flag.
                    State.Loading -> LoadingPlaceholder(Modifier.fillMaxSize())

                    // Retry is forwarded here; the component decides what reloading means.
                    State.Error -> ErrorState(
                        onRetryButtonClick = onRetryButtonClick,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        },
    )
}

/**
 * Shows the notification title, then its body, which arrives as HTML and is drawn as styled text.
 */
@Composable
private fun NotificationDetails(
    details: UiNotificationDetails,
    modifier: Modifier = Modifier,
) {
    NotificationDetailsLayout(modifier = modifier) {
        // Title first, in the large title style; it is plain text and is not run through the HTML
        // converter.
        Text(
            text = details.title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        // Keyed on the raw HTML, so conversion runs again only when the text changes, not on every
        // recomposition.
        val htmlToAnnotatedString = remember(details.text) {
            HtmlConverter.htmlToAnnotatedString(html = details.text)
        }
        // The top padding is the gap between the title and the body.
        Text(
            text = htmlToAnnotatedString,
            modifier = Modifier.padding(top = HaloTheme.spacings.m6),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * Shared container for the success and loading bodies: fixed side and top padding around a column
 * that scrolls vertically and stacks children from the top-start corner.
 */
@Composable
private fun NotificationDetailsLayout(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered so the scroll position survives recomposition of the same screen.
    val scrollState = rememberScrollState()
    // Padding comes before `verticalScroll` in the chain, so the margins stay outside the
    // scrolling region and only the content moves.
    Column(
        modifier = modifier
            .padding(
                top = HaloTheme.spacings.m2,
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/**
 * Skeleton of the details layout: one tall rounded bar standing in for the title, followed by five
 * thinner bars for lines of body text, all in the secondary surface colour.
 */
@Composable
private fun LoadingPlaceholder(
    modifier: Modifier = Modifier,
) {
    // Reuses the details layout so the bars line up with the real content's padding and start
    // position.
    NotificationDetailsLayout(
        modifier = modifier,
    ) {
        // Taller than the other bars (`m15` against `m6`) to match the weight of the title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(HaloTheme.spacings.m15)
                .background(
                    color = HaloTheme.colors.surfaceSecondary,
                    shape = RoundedCornerShape(HaloTheme.spacings.m5),
                ),
        )
        // Each text-line bar gets top padding `m8` to space it from the bar above.
        Box(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m8)
                .fillMaxWidth()
                .height(HaloTheme.spacings.m6)
                .background(
                    color = HaloTheme.colors.surfaceSecondary,
                    shape = RoundedCornerShape(HaloTheme.spacings.m5),
                ),
        )
        // Same shape and spacing as the previous line bar.
        Box(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m8)
                .fillMaxWidth()
                .height(HaloTheme.spacings.m6)
                .background(
                    color = HaloTheme.colors.surfaceSecondary,
                    shape = RoundedCornerShape(HaloTheme.spacings.m5),
                ),
        )
        // Same shape and spacing as the previous line bar.
        Box(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m8)
                .fillMaxWidth()
                .height(HaloTheme.spacings.m6)
                .background(
                    color = HaloTheme.colors.surfaceSecondary,
                    shape = RoundedCornerShape(HaloTheme.spacings.m5),
                ),
        )
        // Vertical rather than top padding: the bottom half gives the last bar its gap, since that
        // bar has no padding of its own.
        Box(
            modifier = Modifier
                .padding(vertical = HaloTheme.spacings.m8)
                .fillMaxWidth()
                .height(HaloTheme.spacings.m6)
                .background(
                    color = HaloTheme.colors.surfaceSecondary,
                    shape = RoundedCornerShape(HaloTheme.spacings.m5),
                ),
        )
        // Last bar; it relies on the padding below the previous bar for spacing.
        Box(
            modifier = Modifier
                .height(HaloTheme.spacings.m6)
                .fillMaxWidth()
                .background(
                    color = HaloTheme.colors.surfaceSecondary,
                    shape = RoundedCornerShape(HaloTheme.spacings.m5),
                ),
        )
    }
}

/**
 * Wraps the design-system error state with this screen's failure message; its action button
 * triggers the retry callback.
 */
@Composable
private fun ErrorState(
    modifier: Modifier = Modifier,
    onRetryButtonClick: () -> Unit,
) {
    HaloErrorState(
        title = stringResource(Res.string.notification_details_loading_failed),
        onActionClick = onRetryButtonClick,
        modifier = modifier,
    )
}

/**
 * Emits nothing unless the condition below holds, so the scaffold's bottom slot stays empty while
 * loading, on error, and on success without a usable action.
 */
@Composable
private fun BottomBar(
    state: State,
    onActionClick: () -> Unit,
) {
    // The action button is shown only for an enabled action that has a target URL
    if (state is State.Success && state.isActionEnabled && state.details.actionUrl != null) {
        // Fixed bar pinned at the bottom of the scaffold, outside the scrolling body.
        HaloFixedButtonBar {
            // Full-width primary button; the click only reports the intent, and the component
            // decides what to do with `actionUrl`.
            HaloPrimaryLargeButton(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The button label is a resource string.
                Text(stringResource(Res.string.notification_details_action_btn_title))
            }
        }
    }
}

// region Previews

// region Success preview
@Composable
@Preview(name = "aura • Details • State success")
private fun NotificationDetailsComponentSuccessStatePreview() {
    // The theme wrapper supplies the colours, typography and spacing that every composable on the
    // screen reads.
    HaloTheme {
        // Success with the action enabled and a non-null `actionUrl`, so the preview shows the
        // bottom action button.
        NotificationDetailsComponentContent(
            state = State.Success(
                isActionEnabled = true,
                details = UiNotificationDetails(
                    title = "Заголовок новинка",
                    text = "Получите скидку 30% на новинки в нашем магазине! С 24 марта по 30 марта вас ждет скидка 30% на заморозку, замаринованное мясо и фастфуд под маркой ПРИМЕР!",
                    actionUrl = "https://$",
                ),
            ),
            onBackButtonClick = {},
            onRetryButtonClick = {},
            onActionClick = {},
        )
    }
}
// endregion

// region Loading preview
@Composable
@Preview(name = "aura • Details • State loading")
private fun NotificationDetailsComponentLoadingStatePreview() {
    // The theme is needed here for the placeholder colours and spacing.
    HaloTheme {
        // Loading state: the placeholder bars with no bottom bar.
        NotificationDetailsComponentContent(
            state = State.Loading,
            onBackButtonClick = {},
            onRetryButtonClick = {},
            onActionClick = {},
        )
    }
}
// endregion

// region Error preview
@Composable
@Preview(name = "aura • Details • State error")
private fun NotificationDetailsComponentErrorStatePreview() {
    // The theme is needed here for the error state's styling.
    HaloTheme {
        // Error state: the failure message with a retry action and no bottom bar.
        NotificationDetailsComponentContent(
            state = State.Error,
            onBackButtonClick = {},
            onRetryButtonClick = {},
            onActionClick = {},
        )
    }
}
// endregion

// endregion
