/*
 * Shows a modal bottom sheet with a search field, a checkable list of filter items and a Ready
 * button, and defines the search field it uses. FilterBottomSheet keeps the query in remembered
 * state and filters the items by name on each recomposition. It reports every toggle through
 * checkedIdsListener without changing the items itself, so checkmarks change only when the caller
 * passes updated items. SearchBar keeps its own text and forwards every edit, including clearing,
 * through onValueChange.
 */
package ru.x5.mrm.composeUiComponents.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.resources.R

/**
 * Everything in content is passed straight to AppModalBottomSheet as the screen behind the sheet;
 * only sheetContent is built here.
 */
@Deprecated(message = "Use CheckList which is capable with new navigation")
@Composable
fun FilterBottomSheet(
    sheetState: ModalBottomSheetState,
    items: List<FilterBottomSheetItem>,
    checkedIdsListener: (id: Int, isChecked: Boolean) -> Unit,
    confirmListener: () -> Unit,
    content: @Composable () -> Unit
) {
    // The scope belongs to this composition and is needed because sheetState.hide() is a suspend
    // call, while button onClick handlers are not suspending.
    val scope = rememberCoroutineScope()
    // The query lives here rather than only inside SearchBar so the list below can filter on it.
    // Plain remember keeps it across recompositions but not across configuration changes.
    val searchString = remember {
        mutableStateOf("")
    }
    AppModalBottomSheet(
        sheetState = sheetState,
        sheetContent = {
            Scaffold(modifier = Modifier.background(AppTheme.colors.surface)) { paddingValues ->
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .padding(top = paddingValues.calculateTopPadding())
                ) {
                    // SearchBar's internal text and searchString are kept in step only through
                    // this callback.
                    SearchBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        hint = stringResource(R.string.find_category),
                        onValueChange = {
                            searchString.value = it
                        }
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                    // weight(1F) gives the list all height left after the search bar, which keeps
                    // the footer pinned to the bottom even when few items match.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1F)
                            .background(AppTheme.colors.surface)
                    ) {
                        // A blank query such as "" or "   " shows every item. Otherwise each name
                        // is checked for the query as a substring, ignoring case, so "mil" matches
                        // "Milk" and "Semi-milled". The query is not trimmed, so " mil" needs a
                        // leading space in the name.
                        val filteredItemsList = if (searchString.value.isNotBlank()) {
                            items.filter {
                                it.name.contains(searchString.value, true)
                            }
                        } else {
                            items
                        }
                        // Rows are keyed by position in the filtered list, so each lambda reads
                        // filteredItemsList[it] from the list built in this composition.
                        items(filteredItemsList.size) {
                            // The click sends the opposite of the item's current isChecked
                            // together with its id. The box itself shows only what items says.
                            AppCheckboxButton(
                                checked = filteredItemsList[it].isChecked,
                                paddings = PaddingValues(
                                    horizontal = AppTheme.dimens.offset.side,
                                    vertical = AppTheme.dimens.offset.dp12
                                ),
                                onClick = { checkedIdsListener(filteredItemsList[it].id, !filteredItemsList[it].isChecked) },
                                content = {
                                    Text(
                                        text = filteredItemsList[it].name,
                                        modifier = Modifier
                                            .weight(1F)
                                            .align(Alignment.CenterVertically),
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.body1
                                    )
                                }
                            )
                        }
                    }
                    // The footer sits below the weighted list, so it stays visible however long
                    // the list is.
                    Column {
                        AppFooterBar(collapsedContent = {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(AppTheme.dimens.size.footerBarHeight)
                                    .padding(horizontal = AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // confirmListener runs synchronously first. The sheet then starts
                                // hiding in a launched coroutine, so the hide animation runs after
                                // the listener has returned.
                                AppPrimaryButton(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.ready_state),
                                    onClick = {
                                        confirmListener()
                                        scope.launch {
                                            sheetState.hide()
                                        }
                                    }
                                )
                            }
                        })
                        // This empty spacer takes the height of the navigation bar inset, which
                        // keeps the footer button above the system bar.
                        Spacer(modifier = Modifier
                            .navigationBarsPadding()
                            .fillMaxWidth())
                    }
                }
            }
        },
        content = content
    )
}

/**
 * A single-line search field whose text is held internally and cannot be set or reset by the
 * caller. Each change is reported through onValueChange. With a null hint no placeholder is drawn.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    hint: String? = null,
    onValueChange: (String) -> Unit
) {
    val textState = remember {
        mutableStateOf("")
    }

    // The focus manager is used only on the IME Done action, to take focus away from the field.
    val keyboardController = LocalFocusManager.current

    Box(
        modifier = modifier.background(
            color = AppTheme.colors.background5,
            shape = AppTheme.shapes.small
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.dp10),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The search icon is only decoration. The cross icon below gets its click handling
            // and unbounded ripple from the modifier.
            Icon(
                icon = AppTheme.icons.x24.search,
                modifier = Modifier.size(AppTheme.dimens.size.icon),
                tint = AppTheme.colors.iconSecondary,
            )
            // Local state is updated before the callback runs. The local text is what controls
            // whether the cross icon is shown.
            TextField(
                modifier = Modifier.weight(1f),
                value = textState.value,
                onValueChange = {
                    textState.value = it
                    onValueChange(it)
                },
                textStyle = AppTheme.typography.body1,
                placeholder = {
                    hint?.let {
                        // The fully qualified Material Text is used because this TextField comes
                        // from androidx.compose.material, while the imported Text comes from
                        // material3.
                        androidx.compose.material.Text(
                            text = it,
                            color = AppTheme.colors.textAdditional,
                            style = AppTheme.typography.body1
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController.clearFocus()
                    }
                ),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AppTheme.colors.textPrimary,
                    backgroundColor = Color.Transparent,
                    cursorColor = AppTheme.colors.accent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // The cross appears only while there is text. Clicking it sets the text to "" and
            // passes that empty value on, so FilterBottomSheet's filter sees a blank query and
            // shows all items again.
            if (textState.value.isNotEmpty()) {
                Icon(
                    icon = AppTheme.icons.x24.cross,
                    modifier = Modifier
                        .size(AppTheme.dimens.size.icon)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = AppTheme.dimens.size.icon),
                            enabled = true,
                            role = Role.Button,
                            onClick = {
                                textState.value = ""
                                onValueChange(textState.value)
                            }
                        ),
                    tint = AppTheme.colors.iconSecondary,
                )
            }
        }
    }
}
