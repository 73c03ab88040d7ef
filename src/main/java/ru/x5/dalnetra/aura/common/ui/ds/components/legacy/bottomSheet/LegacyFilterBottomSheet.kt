/*
 * Shows a modal bottom sheet where the user filters a list of items by name and ticks them with
 * checkboxes, then confirms. The search bar keeps its own text and copies each change into the
 * sheet's searchString, which the list reads to filter the items on every recomposition. The
 * checkboxes never change state themselves: a tap only reports the item id and the requested value
 * through checkedIdsListener. The caller must pass updated items for the change to show. The
 * confirm button calls confirmListener and then hides the sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.find_category
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Checkbox state lives entirely in items. A tap reports (id, new value) to checkedIdsListener, and
 * the tick changes only when the caller recomposes with an item whose isChecked changed. The
 * caller keeps the selection.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyFilterBottomSheet(
    sheetState: SheetState,
    items: List<FilterBottomSheetItem>,
    checkedIdsListener: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    confirmListener: () -> Unit,
){
    // Needed because sheetState.hide() is a suspend function and the button's onClick is not.
    val scope = rememberCoroutineScope()
    // Starts empty, so every item is listed until the user types.
    val searchString = remember {
        mutableStateOf("")
    }
    HaloModalBottomSheet(
        sheetState, true, {

        }
    ){
        // Only the Scaffold's top padding is applied. The bottom inset is handled by the
        // navigation-bar spacer under the footer.
        Scaffold(
            modifier = modifier
                .background(HaloTheme.colors.surface),
        ) { paddings ->
            Column(
                modifier = Modifier
                    .background(HaloTheme.colors.surface)
                    .padding(top = paddings.calculateTopPadding())
            ) {
                LegacySearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8),
                    hint = stringResource(Res.string.find_category),
                    onValueChange = { newValue ->
                        searchString.value = newValue
                    },
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                // weight(1f) gives the list all height left after the search bar and footer. This
                // keeps the footer pinned to the bottom however long the list is.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(HaloTheme.colors.surface),
                ) {
                    // Case-insensitive substring match on name. For items "Milk" and "Bread",
                    // typing "MIL" keeps only "Milk". A query of spaces counts as blank and shows
                    // both.
                    val filteredItemsList = if (searchString.value.isNotBlank()) {
                        items.filter { item ->
                            item.name.contains(searchString.value, ignoreCase = true)
                        }
                    } else {
                        items
                    }

                    // modelIndex indexes the filtered list, not items. The id sent to the listener
                    // therefore comes from the row the user actually sees.
                    items(filteredItemsList.size) { modelIndex ->
                        Row(
                            modifier = Modifier
                                .padding(
                                    PaddingValues(
                                        horizontal = HaloTheme.spacings.m8,
                                        vertical = HaloTheme.spacings.m6
                                    )
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val value = filteredItemsList[modelIndex].isChecked
                            // The new value is the negation of the item's current isChecked rather
                            // than the callback's argument. A tap always asks for the opposite of
                            // what the caller last supplied.
                            HaloCheckbox(
                                checked = value,
                                onCheckedChange = {
                                    checkedIdsListener(
                                        filteredItemsList[modelIndex].id,
                                        !filteredItemsList[modelIndex].isChecked
                                    )
                                }
                            )
                            // Fixed 16.dp gap between the checkbox and the label, not a theme
                            // spacing.
                            Spacer(modifier = Modifier.width(16.dp))
                            val name = filteredItemsList[modelIndex].name
                            Text(
                                text = name,
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
                Column {
                    // Only collapsed content is passed, holding a single row of FOOTER_BAR_HEIGHT
                    // with the confirm button.
                    LegacyFooterBar(
                        collapsedContent = {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(FOOTER_BAR_HEIGHT)
                                    .padding(horizontal = HaloTheme.spacings.m8),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // confirmListener runs first, synchronously. The hide animation
                                // then starts in the remembered scope, so the caller sees the
                                // confirmation while the sheet is still shown.
                                HaloPrimaryLargeButton(
                                    onClick = {
                                        confirmListener()
                                        scope.launch {
                                            sheetState.hide()
                                        }
                                    },
                                    modifier = Modifier.weight(1f),
                                    content = {
                                        Text(text = "Готово")
                                    }
                                )
                            }
                        }
                    )
                    // An empty spacer whose height is the navigation bar inset, so the footer is
                    // not drawn under the system navigation bar.
                    Spacer(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Search field that owns its text and reports every edit through onValueChange. The caller cannot
 * set or clear the text. A null hint shows no placeholder.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacySearchBar(
    modifier: Modifier = Modifier,
    hint: String? = null,
    onValueChange: (String) -> Unit
) {
    // Local, not hoisted, so the field starts empty each time it enters composition, regardless of
    // any earlier query the caller kept.
    val textState = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    HaloSearchTextField(
        text = textState.value,
        onTextChange = { newValue ->
            textState.value = newValue
            onValueChange(newValue)
        },
        modifier = modifier.fillMaxWidth(),
        placeholder = hint?.let { text -> { Text(text) } },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        onKeyboardActionButtonClick = KeyboardActionHandler {
            // The Done action only removes focus from the field. It does not call onValueChange,
            // because the text was already reported on each edit.
            focusManager.clearFocus()
        }
    )
}

/**
 * Height of the footer row that holds the confirm button.
 */
private val FOOTER_BAR_HEIGHT = 72.dp
