/*
 * Shows a modal bottom sheet for searching employees by number, with a numeric search field above
 * an area that reflects the component's loading state: nothing, placeholder rows, an error, an
 * empty result or a list of employee cards. The public Content extension connects the component to
 * the stateless private Content. It reads uiState, posts SearchQueryChanged on every text change
 * and Back when the sheet is dismissed. On a card tap it hands the EmployeeCardClicked intent to
 * the dismiss helper's hideThen. Data flows one way: component state goes into the stateless
 * layout, and user actions come back only through callbacks that become intents.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__creation_screen_search_bottom_sheet_search_field_label
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__empty_data
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__loading_error

import kotlinx.collections.immutable.persistentListOf

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.rememberHaloModalBottomSheetDismiss
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchStart
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.SupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.SupportRequestPersonInfoShimmer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiEmployeeInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.UiEmployeeInfoToUiSupportRequestPersonInfoMapper
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.platform.core.utils.error.UiError

/**
 * Контент боттом шита для поиска по номеру сотрудника.
 */
@Composable
fun EmployeeIdSearchComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
        // half-expanded stop in between.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The dismiss helper is built from the sheet state and a callback that posts Back. The
        // callback is remembered with the component as its key, so it is only recreated when the
        // component instance changes.
        val dismiss = rememberHaloModalBottomSheetDismiss(sheetState, remember(this@Content) {
            { this@Content.postIntent(EmployeeIdSearchComponent.Intent.Back) }
        })

        // Any dismissal request from the sheet is routed to dismiss.onDismissRequest, which holds
        // the Back-posting callback created above.
        HaloModalBottomSheet(
            sheetState,
            true,
            onDismiss = dismiss.onDismissRequest,
            modifier = modifier.testTag("EmployeeIdSearchBottomSheetContent_Sheet")
        ) {
            // Every callback is wrapped in remember so recomposition does not pass fresh lambda
            // instances into the layout. The card callback is also keyed on dismiss because it
            // captures it. It gives the intent to dismiss.hideThen instead of posting it directly.
            Content(
                uiState = uiState.value,
                onSearchQueryChange = remember(this@Content) { { this@Content.postIntent(EmployeeIdSearchComponent.Intent.SearchQueryChanged(it)) } },
                onEmployeeCardClick = remember(dismiss, this@Content) {
                    { personNumber ->
                        dismiss.hideThen { this@Content.postIntent(EmployeeIdSearchComponent.Intent.EmployeeCardClicked(personNumber)) }
                    }
                },
            )
        }
    }
}


/**
 * Stateless layout: the search field, a spacer, then exactly one content branch chosen from
 * uiState.data. The default no-op callbacks let the previews call it with a state alone.
 */
@Composable
private fun Content(
    uiState: EmployeeIdSearchComponent.State,
    onSearchQueryChange: (String) -> Unit = remember { {} },
    onEmployeeCardClick: (String) -> Unit = remember { {} },
) {
    // The bottom padding comes from the navigation bar insets, so the lower edge of the content
    // stays above the system navigation bar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .fillMaxSize()
            .padding(bottom = bottomPadding)
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        // KeyboardType.Number only chooses the on-screen keyboard layout. It does not filter
        // characters, so the query reaching the component can still hold non-digits, for example
        // from a paste.
        HaloTextField(
            text = uiState.searchQuery.getOrEmpty(),
            onTextChange = remember(onSearchQueryChange) { { onSearchQueryChange(it) } },
            label = {
                Text(text = stringResource(Res.string.features_supportRequests_creation__creation_screen_search_bottom_sheet_search_field_label))
            },
            leadingIcon = {
                HaloIcons.X24.SearchStart.Icon()
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("EmployeeIdSearchBottomSheetContent_Search"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // Init draws nothing below the field, so before any search has run the sheet shows only
        // the search field and spacer.
        when (val data = uiState.data) {
            EmployeeIdSearchComponent.LoadableState.Init -> Unit

            is EmployeeIdSearchComponent.LoadableState.Error -> {
                ErrorSearchContent(
                    modifier = Modifier.testTag("EmployeeIdSearchBottomSheetContent_ErrorState")
                )
            }

            is EmployeeIdSearchComponent.LoadableState.Loading -> {
                LoadingContent(
                    modifier = Modifier.testTag("EmployeeIdSearchBottomSheetContent_Loading")
                )
            }

            is EmployeeIdSearchComponent.LoadableState.Success -> {
                // A successful search that returns no rows shows the empty-state message instead
                // of a blank list. The Empty preview, with persistentListOf(), takes this else
                // branch.
                if (data.data.isNotEmpty()) {
                    SearchContent(
                        data.data,
                        onEmployeeCardClick,
                        modifier = Modifier.testTag("EmployeeIdSearchBottomSheetContent_List")
                    )
                } else {
                    EmptyResultContent(
                        modifier = Modifier.testTag("EmployeeIdSearchBottomSheetContent_EmptyState")
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Five placeholder rows are drawn. They get blank strings and nulls because only the
        // shimmer shape matters. isEnabledColor alternates by index: rows 0, 2 and 4 get true,
        // rows 1 and 3 get false.
        items(5) {
            SupportRequestPersonInfoShimmer(
                uiSupportRequestPersonInfo = UiSupportRequestPersonInfo("", "", "", "", "", null, null, null, null),
                modifier = Modifier,
                isEnabledColor = it % 2 == 0
            )
        }
    }
}

@Composable
private fun ErrorSearchContent(modifier: Modifier = Modifier) {
    // The error branch ignores the error value. It always shows the same loading-error text with
    // the ErrorX icon, centred in the remaining space.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.features_supportRequests_creation__loading_error),
            icon = HaloIcons.X24.ErrorX,
        )
    }
}

@Composable
private fun EmptyResultContent(modifier: Modifier = Modifier) {
    // Same layout and icon as the error view; only the text differs, here the empty-data message.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.features_supportRequests_creation__empty_data),
            icon = HaloIcons.X24.ErrorX,
        )
    }
}

@Composable
private fun SearchContent(
    data: List<UiEmployeeInfo>,
    onEmployeeCardClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // personNumber is used as the lazy-list key, so keys must be unique within one result. Two
        // employees with the same personNumber would make LazyColumn throw. Keys also keep item
        // state tied to the employee when the list changes.
        items(
            items = data,
            key = { item -> item.personNumber },
        ) { item ->
            FullNameAndPersonNumberCard(
                uiEmployeeInfo = item,
                modifier = Modifier.clickable { onEmployeeCardClick(item.personNumber) }
            )
        }
    }
}

@Composable
private fun FullNameAndPersonNumberCard(
    uiEmployeeInfo: UiEmployeeInfo,
    modifier: Modifier = Modifier,
) {
    // The mapper runs directly during composition without remember, so it maps the item again on
    // every recomposition of this card.
    val uiSupportRequestPersonInfo = UiEmployeeInfoToUiSupportRequestPersonInfoMapper(uiEmployeeInfo)

    SupportRequestPersonInfo(
        data = uiSupportRequestPersonInfo,
        modifier = modifier,
    )
}

/**
 * Previews render the stateless Content with a fixed state, so no component, intents or sheet are
 * involved.
 */
@Preview
@Composable
private fun EmployeeIdSearchContentPreview_Loading() {
    HaloTheme {
        Content(uiState = EmployeeIdSearchComponent.State(data = EmployeeIdSearchComponent.LoadableState.Loading))
    }
}

@Preview
@Composable
private fun EmployeeIdSearchContentPreview_Success() {
    HaloTheme {
        // Two employees with distinct person numbers, 111 and 222, which gives the list two
        // distinct keys.
        Content(
            uiState = EmployeeIdSearchComponent.State(
                data = EmployeeIdSearchComponent.LoadableState.Success(
                    data = persistentListOf(
                        UiEmployeeInfo(
                            fullName = "Петров Пётр Петрович",
                            personNumber = "111",
                            firstName = "Пётр",
                            lastName = "Петров",
                        ), UiEmployeeInfo(
                            fullName = "Андреев Андрей Андреевич",
                            personNumber = "222",
                            firstName = "Андрей",
                            lastName = "Андреев",
                        )
                    )
                )
            )
        )
    }
}

@Preview
@Composable
private fun EmployeeIdSearchContentPreview_Empty() {
    HaloTheme {
        Content(
            uiState = EmployeeIdSearchComponent.State(
                data = EmployeeIdSearchComponent.LoadableState.Success(
                    persistentListOf()
                )
            )
        )
    }
}

@Preview
@Composable
private fun EmployeeIdSearchContentPreview_Error() {
    HaloTheme {
        // A default UiError() is enough here because the error view never reads the error's
        // contents.
        Content(uiState = EmployeeIdSearchComponent.State(data = EmployeeIdSearchComponent.LoadableState.Error(UiError())))
    }
}
