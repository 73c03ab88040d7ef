/*
 * Renders the stacks tab of the single-scan pager from a parcelable screen state and sends each
 * user action back through the pager navigator as a tab result rather than changing that state
 * itself. Content shows an error page, a crossfade of loading placeholders, or a list whose first
 * item is an add control followed by one card per stack. A highlight id in the state scrolls the
 * list to that stack and sets a local mark; the card clears the mark and reports HighlightEnd when
 * its highlight finishes. The screen is Parcelable and writes its state and index in the same
 * order the Creator reads them back.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.stacks

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.commonScanner.single.ui.ErrorPage
import ru.x5.mrm.commonScanner.single.ui.component.AddStackCard
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanTab
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUIEvent
import ru.x5.mrm.commonScanner.single.ui.model.StacksTabScreenState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.stack.StackCard
import ru.x5.mrm.composeUiComponents.stack.StackCardPlaceholder
import ru.x5.mrm.composeUiComponents.stack.UiStack
import ru.x5.mrm.navigation.core.param.MutableNodeParam
import ru.x5.mrm.navigation.pager.LocalPagerNavigator
import ru.x5.mrm.navigation.pager.PagerNavigator
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.resources.R

private const val STACK_PLACEHOLDER_COUNT = 5

/**
 * Pager tab whose index defaults to the STACKS ordinal; all displayed data comes from
 * screenState.value, which is read again on every recomposition.
 */
internal class StacksTabScreen(
    private val screenState: MutableNodeParam.Parcel<StacksTabScreenState>,
    override val index: Int = SingleScanTab.STACKS.ordinal
) : TabScreen, Parcelable {

    @Composable
    override fun Content() {
        // Every result below is sent to this navigator under the key of its active tab entry.
        val tabNavigator: PagerNavigator = LocalPagerNavigator.current

        // The error page replaces the whole tab; its retry only reports RetryLoadClick and leaves
        // the error flag for the state's owner to clear.
        if (screenState.value.isError) {
            ErrorPage(
                errorText = stringResource(R.string.stacks_load_error_message),
                onRetryClick = {
                    tabNavigator.setResult(
                        key = tabNavigator.activeTabEntry.key,
                        result = StacksTabEvent.UI(
                            uiEvent = SingleScanUIEvent.RetryLoadClick
                        )
                    )
                },
                modifier = Modifier.fillMaxSize()
            )
        } else {
            val stacks = screenState.value.stacks

            // These states are remembered inside the non-error branch, so showing the error page
            // drops them and they restart empty when the list comes back.
            val listState = rememberLazyListState()
            // Local mark of the stack whose card is highlighting now; it stays separate from the
            // state's highlightStackId so the card can end its highlight on its own.
            val highlightStackIdState = remember { mutableStateOf<String?>(null) }
            val isFocusedState = remember { mutableStateOf(false) }

            // Restarts only when highlightStackId changes, so it uses the stacks list from that
            // composition; a new list with the same id does not rerun the scroll.
            LaunchedEffect(screenState.value.highlightStackId) {
                stacksHighlightEffect(
                    stacks = stacks,
                    listState = listState,
                    screenState = screenState,
                    highlightStackIdState = highlightStackIdState,
                )
            }
            // Crossfades over 300 ms between placeholders and the list; listState lives outside
            // this block, so the scroll position survives a loading toggle.
            AnimatedContent(
                targetState = screenState.value.isLoading,
                transitionSpec = {
                    fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(300))
                },
                label = "contentAnimation"
            ) { isLoading ->
                if (isLoading) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Five fixed placeholders stand in for cards while loading.
                        repeat(5) {
                            StackCardPlaceholder()
                        }
                    }
                } else {
                    // onFocusEvent fires on every focus change, and the flag keeps it from
                    // reporting repeats; a focus loss only resets the flag, so the next gain
                    // reports Focus again.
                    LazyColumn(
                        modifier = Modifier
                            .onFocusEvent {
                                // Report only the transition into the focused state
                                if (isFocusedState.value != it.isFocused) {
                                    isFocusedState.value = it.isFocused
                                    if (isFocusedState.value) {
                                        tabNavigator.setResult(
                                            key = tabNavigator.activeTabEntry.key,
                                            result = StacksTabEvent.Focus
                                        )
                                    }
                                }
                            }
                            .fillMaxSize(),
                        state = listState,
                    ) {
                        // An empty list shows a single item whose button sends the same
                        // StackAddClick as the add card.
                        if (stacks.isEmpty()) {
                            item {
                                ListEmptyState(
                                    text = stringResource(R.string.no_stacks_for_this_product),
                                    modifier = Modifier
                                        .borderBottom(AppTheme.colors.divider),
                                    icon = AppTheme.icons.x24.box,
                                    buttonText = stringResource(R.string.add_product_stack),
                                    onButtonClick = {
                                        tabNavigator.setResult(
                                            key = tabNavigator.activeTabEntry.key,
                                            result = StacksTabEvent.UI(uiEvent = SingleScanUIEvent.StackAddClick)
                                        )
                                    },
                                )
                            }
                        } else {
                            // The add card is always item 0 when stacks exist, which is why the
                            // highlight effect scrolls to the stack index plus one.
                            item {
                                AddStackCard(
                                    onClick = {
                                        tabNavigator.setResult(
                                            key = tabNavigator.activeTabEntry.key,
                                            result = StacksTabEvent.UI(uiEvent = SingleScanUIEvent.StackAddClick)
                                        )
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = AppTheme.dimens.offset.dp24),
                                )
                            }
                            // Stack ids are used as item keys, and LazyColumn requires them to be
                            // distinct within the list.
                            items(stacks, key = { it.id }) { stackItem ->
                                StackItem(
                                    stackItem = stackItem,
                                    navigator = tabNavigator,
                                    highlightStackIdState = highlightStackIdState,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when old is also a StacksTabScreen whose screenState is equal by ==; the index is
     * not compared.
     */
    override fun isContentTheSame(old: TabScreen): Boolean {
        return (old as? StacksTabScreen)?.screenState == screenState
    }

    override fun describeContents(): Int = 0

    /**
     * The write order, state then index, must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(screenState, flags)
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StacksTabScreen> = Creator()
    }

    class Creator : Parcelable.Creator<StacksTabScreen> {
        /**
         * The !! throws if the parcel holds a null where the screen state was written.
         */
        override fun createFromParcel(parcel: Parcel): StacksTabScreen {
            return StacksTabScreen(
                screenState = parcel.readParcelable(StacksTabScreen::class.java.classLoader)!!,
                index = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StacksTabScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Scrolls to the stack that the state highlights (the add card is the list's first item) and marks
 * it, so its card runs the highlight.
 */
private suspend fun stacksHighlightEffect(
    stacks: List<UiStack>,
    listState: LazyListState,
    screenState: MutableNodeParam.Parcel<StacksTabScreenState>,
    highlightStackIdState: MutableState<String?>,
) {
    // With no highlight id, nothing scrolls and the local mark keeps its value.
    val stackId = screenState.value.highlightStackId ?: return
    val index = stacks.indexOfFirst { it.id == stackId }
    // An id that is not in the list is ignored, so no scroll happens and no card is marked.
    if (index < 0) return
    // Example: a stack at index 2 of stacks is list item 3, because the add card is item 0. The
    // mark is set only after this suspending scroll ends, so a restart of the effect during the
    // scroll leaves it unset.
    listState.animateScrollToItem(index + 1)
    highlightStackIdState.value = stackId
}

/**
 * One stack's card; its actions go out as the tab's results, like the other events of this tab.
 */
@Composable
private fun StackItem(
    stackItem: UiStack,
    navigator: PagerNavigator,
    highlightStackIdState: MutableState<String?>,
) {
    // Wraps any card action as StacksTabEvent.UI under the active tab's key, tagged with this
    // stack's id where the event takes one.
    val send = { event: SingleScanUIEvent ->
        navigator.setResult(key = navigator.activeTabEntry.key, result = StacksTabEvent.UI(uiEvent = event))
    }
    // Only the card whose id equals the local mark highlights; when it ends, the mark is cleared
    // first and then HighlightEnd is sent upward.
    StackCard(
        stack = stackItem,
        onDeleteClick = { send(SingleScanUIEvent.StackDeleteClick(stackItem.id)) },
        onStateChange = { send(SingleScanUIEvent.StackStateChange(stackItem.id, it)) },
        onQuantityChange = { send(SingleScanUIEvent.StackQuantityChange(stackItem.id, it)) },
        onExpirationDateClick = { send(SingleScanUIEvent.StackExpirationDateClick(stackItem.id)) },
        modifier = Modifier.fillMaxWidth(),
        isHighlight = highlightStackIdState.value == stackItem.id,
        onHighlightEnd = {
            highlightStackIdState.value = null
            send(SingleScanUIEvent.HighlightEnd)
        },
    )
}
