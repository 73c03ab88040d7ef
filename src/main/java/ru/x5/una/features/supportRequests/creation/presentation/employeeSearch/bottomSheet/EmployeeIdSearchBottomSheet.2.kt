package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList

import ru.x5.una.features.supportRequests.common.ui.SupportRequestPersonInfo
import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiState
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.LoadableState
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model.UiEmployeeInfo
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model.UiEmployeeInfoToUiSupportRequestPersonInfoMapper
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.v2.placeholder.placeholder
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults
import ru.x5.una.ui.components.v2.textField.numbers.UnaDigitTextField
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Error
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * This public entry point takes no Modifier parameter, so the lint rule that asks for one is
 * suppressed.
 */
@Suppress("ModifierMissing")
@Composable
fun BottomSheetContent(
    uiState: EmployeeIdSearchUiState,
    onSearchQueryChange: (String) -> Unit = {},
    onEmployeeCardClick: (String) -> Unit = {},
) {
    // The bottom padding equals the navigation bar height so the last card is not hidden behind
    // it. The background comes before the padding in the chain, so the surface colour still fills
    // the inset area.
    val insets = WindowInsets.navigationBars.asPaddingValues()
    Column(
        modifier = Modifier
            .background(UnaThemeV2.colors.surface)
            .fillMaxSize()
            .padding(bottom = insets.calculateBottomPadding())
            .padding(horizontal = UnaThemeV2.dimens.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The field may report null, which is turned into an empty string so the callback always
        // receives a non-null query.
        UnaDigitTextField(
            text = uiState.searchQuery,
            onTextChange = { onSearchQueryChange(it ?: "") },
            label = AnnotatedString(stringResource(id = R.string.features_supportRequests_creation__find)),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = {},
            size = UnaTextFieldDefaults.TextFieldSize.NORMAL,
            textFieldColors = UnaTextFieldDefaults.unaTextFieldColors().copy(containerColor = UnaThemeV2.colors.surface)
        )
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp18))
        when (val data = uiState.data) {
            is LoadableState.Error -> {
                ErrorSearchContent()
            }

            // Before any search has run, nothing is shown below the field.
            LoadableState.Init -> {

            }

            LoadableState.Loading -> {
                LoadingContent()
            }

            is LoadableState.Success -> {
                // A successful search with no matches shows the empty state instead of an empty
                // list.
                if (data.data.isNotEmpty()) {
                    SearchContent(data = data.data, onEmployeeCardClick = onEmployeeCardClick)
                } else {
                    EmptyResultContent()
                }
            }
        }
    }
}

@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier,
) {
    Surface(
        shape = UnaThemeV2.shapes.medium,
        shadowElevation = UnaThemeV2.elevations.raised
    ) {
        // Renders one skeleton card in the result shape. The fields are blank because
        // placeholder(true) draws over the content, and only the layout size matters here.
        SupportRequestPersonInfo(
            UiSupportRequestPersonInfo(null, null, "", null, null, null, null, null, null),
            modifier = modifier
                .background(UnaThemeV2.colors.surface)
                .clip(UnaThemeV2.shapes.medium)
                .border(
                    width = 1.dp,
                    color = UnaThemeV2.colors.border,
                    shape = UnaThemeV2.shapes.medium,
                )
                .padding(UnaThemeV2.dimens.dp18)
                .placeholder(true),

        )
    }
}


@Composable
private fun ErrorSearchContent(
    modifier: Modifier = Modifier,
) {
    UnaEmptyState(
        true,
        modifier = modifier,
        header = AnnotatedString(stringResource(id = R.string.features_supportRequests_creation__loading_error)),
        image = UnaIcons.x24.Error
    )
}

@Composable
private fun EmptyResultContent(
    modifier: Modifier = Modifier,
) {
    // The background is overridden to the surface colour so the empty state blends with the sheet.
    // The error state keeps the default colours.
    UnaEmptyState(
        true,
        modifier = modifier,
        header = AnnotatedString(stringResource(id = R.string.features_supportRequests_creation__empty_data)),
        image = UnaIcons.x24.Error,
        colors = UnaEmptyStateDefaults.unaEmptyStateColors()
            .copy(backgroundColor = UnaThemeV2.colors.surface)
    )
}

@Composable
private fun SearchContent(
    data: List<UiEmployeeInfo>,
    onEmployeeCardClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        shape = UnaThemeV2.shapes.medium,
        shadowElevation = UnaThemeV2.elevations.raised
    ) {
        LazyColumn {
            // Keys must be unique. Compose's lazy list throws at runtime if two items share a key,
            // so two results with the same personNumber would crash the list. Keying by
            // personNumber also lets a row keep its state when the results change.
            items(data, key = { item -> item.personNumber }) { item ->
                FullNameAndPersonNumberCard(
                    uiEmployeeInfo = item,
                    modifier = modifier.clickable { onEmployeeCardClick(item.personNumber) },
                )
            }
        }
    }
}



@Composable
fun FullNameAndPersonNumberCard(
    uiEmployeeInfo: UiEmployeeInfo,
    modifier: Modifier = Modifier,
) {
    SupportRequestPersonInfo(
        UiEmployeeInfoToUiSupportRequestPersonInfoMapper.invoke(uiEmployeeInfo),
        modifier,
    )

}

/**
 * The previews cover each LoadableState branch: loading, init, empty success and a single result.
 */
@Preview
@Composable
private fun PreviewLoadingSearch() {
    UnaThemeV2 {
        BottomSheetContent(
            EmployeeIdSearchUiState(
                searchQuery = "0001234",
                data = LoadableState.Loading,
            )
        )
    }
}

@Preview
@Composable
private fun PreviewInitSearch() {
    UiSupportRequestPersonInfo(null, "Петрова Ольга", "", "0001234", null, null, null, null, null)
    BottomSheetContent(
        EmployeeIdSearchUiState(
            data = LoadableState.Init,
        )
    )
}

@Preview
@Composable
private fun PreviewEmptySearch() {
    UnaThemeV2 {
        BottomSheetContent(
            EmployeeIdSearchUiState(
                searchQuery = "0001234",
                data = LoadableState.Success(emptyList()),
            )
        )
    }
}

@Preview
@Composable
private fun PreviewSearch() {
    val uiEmployeeInfo = UiEmployeeInfo(
        personNumber = "0001234",
        fullName = "Петрова Ольга Ивановна",
    )

    BottomSheetContent(
        EmployeeIdSearchUiState(
            searchQuery = "0001234",
            data = LoadableState.Success(listOf(uiEmployeeInfo)),
        )
    )
}
