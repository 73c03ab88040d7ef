/*
 * Holds reusable composable content slots for a scaffold demo screen: a scrolling body, a padded
 * text field block, two sets of top-bar title and navigation content, a filter icon and a bottom
 * bar. The body slot takes the scaffold's content padding and renders 100 editable rows through
 * the item slot. Slots that use other slots read those fields only when they are composed, not
 * while the object is initialized, so the order of the fields does not matter.
 */
package ru.x5.mrm.composeUiComponents.m3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

/** Shared composable lambda instances used by ScaffoldExample. */
@Suppress("detekt:all")
object `ComposableSingletons$ScaffoldExampleKt` {
    /**
     * Modifier order matters here: the content padding is applied first and its insets are
     * consumed, so imePadding adds only the part of the keyboard inset not already covered by that
     * padding.
     */
    internal val `lambda$-71494424`: @Composable (PaddingValues) -> Unit = composableLambdaInstance(-71494424, false, @Composable { contentPadding: PaddingValues ->
        Modifier.Companion.fillMaxSize().padding(paddingValues = contentPadding).consumeWindowInsets(paddingValues = contentPadding).imePadding().let { contentModifier: Modifier ->
            LazyColumn(modifier = contentModifier) {
                // Each index from 0 to 99 is passed to the item slot, giving labels label_0
                // through label_99.
                items(100, itemContent = `lambda$833913222`)
            }
        }
    }) as @Composable (PaddingValues) -> Unit

    // Item of the scaffold list: an editable text field with its own state and a divider below it
    internal val `lambda$833913222`: @Composable LazyItemScope.(Int) -> Unit = composableLambdaInstance(833913222, false, @Composable { lazyItemScope: LazyItemScope, index: Int ->
        Column {
            // rememberSaveable keeps the typed text for this row, so a row scrolled out of view
            // shows its text again when it comes back.
            val text: MutableState<String> = rememberSaveable { mutableStateOf("") }
            // The field shows only what the saved state holds, and onValueChange writes each edit
            // back, so typing updates this row alone.
            TextField(value = text.value, onValueChange = TextField@{ newText: String ->
                text.value = newText
            }, modifier = Modifier.Companion.padding(all = AppTheme.dimens.offset.side), label = TextField@{
                // For the row at index 7 the label reads "label_7".
                Text(text = ("label_" + index))
            })
            // The divider follows every row, including the last one.
            ContentDivider()
        }
    }) as @Composable LazyItemScope.(Int) -> Unit
    
    /**
     * A full-width field padded by the theme side offset, wrapped in its own Column inside the
     * ColumnScope; its value is fixed to the empty string and its change callback does nothing.
     */
    internal val `lambda$-194219179`: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-194219179, false, @Composable { columnScope: ColumnScope ->
        Column {
            TextField(
                value = "", onValueChange = {}, modifier = Modifier.fillMaxWidth()
                    .padding(all = AppTheme.dimens.offset.side)
            )
        }
    }) as @Composable ColumnScope.() -> Unit
    
    /**
     * Title text for the first top bar.
     */
    internal val `lambda$-887348265`: @Composable () -> Unit = composableLambdaInstance(-887348265, false, @Composable {
        Text(text = "TopAppBar")
    }) as @Composable () -> Unit
    
    /**
     * Back-arrow icon tinted with the primary icon color, used as the content of the navigation
     * button below.
     */
    internal val `lambda$-297325449`: @Composable () -> Unit = composableLambdaInstance(-297325449, false, @Composable {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }) as @Composable () -> Unit
    
    /**
     * Navigation button whose click handler is empty, so pressing it has no effect.
     */
    internal val `lambda$15572313`: @Composable () -> Unit = composableLambdaInstance(15572313, false, @Composable {
        IconButton(onClick = {}, content = `lambda$-297325449`)
    }) as @Composable () -> Unit
    
    /**
     * Filter icon with the same tint as the back arrow.
     */
    internal val `lambda$-1178253724`: @Composable () -> Unit = composableLambdaInstance(-1178253724, false, @Composable {
        Icon(
            AppTheme.icons.x24.filter,
            tint = AppTheme.colors.iconPrimary
        )
    }) as @Composable () -> Unit
    
    /**
     * Title text for the second top bar, identical to the first.
     */
    internal val `lambda$-735697414`: @Composable () -> Unit = composableLambdaInstance(-735697414, false, @Composable {
        Text(text = "TopAppBar")
    }) as @Composable () -> Unit
    
    /**
     * Second back-arrow icon, used by the navigation button below.
     */
    internal val `lambda$-1415085734`: @Composable () -> Unit = composableLambdaInstance(-1415085734, false, @Composable {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }) as @Composable () -> Unit
    
    /**
     * Second navigation button, also with an empty click handler.
     */
    internal val `lambda$-248623688`: @Composable () -> Unit = composableLambdaInstance(-248623688, false, @Composable {
        IconButton(onClick = {}, content = `lambda$-1415085734`)
    }) as @Composable () -> Unit
    
    /**
     * The text fills the whole row width and is centered, so it sits in the middle of the bar
     * instead of at the start.
     */
    internal val `lambda$-225779648`: @Composable RowScope.() -> Unit = composableLambdaInstance(-225779648, false, @Composable { rowScope: RowScope ->
        Text(
            text = "BottomAppBar",
            textAlign = TextAlign.Companion.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }) as @Composable RowScope.() -> Unit
    
    /**
     * Bottom bar using the theme's info color for its container and the centered text row as its
     * actions.
     */
    internal val `lambda$2034853618`: @Composable () -> Unit = composableLambdaInstance(2034853618, false, @Composable {
        BottomAppBar(actions = `lambda$-225779648`, containerColor = AppTheme.colors.info)
    }) as @Composable () -> Unit
}
