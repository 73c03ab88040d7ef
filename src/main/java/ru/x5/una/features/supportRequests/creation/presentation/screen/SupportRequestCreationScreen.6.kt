/*
 * Builds pieces of the support-request creation form in Compose from a
 * SupportRequestsCreationUiState: a create button placed in a row, and one list item holding
 * catalog-level breadcrumbs, a required theme selector and at most one warning alert. Each
 * composable reads values through currentState(state) at the point of use, so each part reflects
 * the current state when it recomposes. User actions are not handled here but passed out through
 * the callback lambdas. Each breadcrumb entry is drawn by catalogLevelItem with its index, so
 * onCatalogLevelSelected receives the position together with the level.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.ui.components.v2.alert.UnaAlert
import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.list.UnaHorizontalBreadcrumbs
import ru.x5.una.ui.components.v2.text.HtmlText
import ru.x5.una.ui.components.v2.textField.UnaSelectTextField
import ru.x5.una.ui.icons.v2.UnaIcons20
import ru.x5.una.ui.theme.v2.UnaThemeV2

class SupportRequestCreationScreen(private val theme: UiSupportRequestsCatalogTheme, private val catalogLevels: List<UiSupportRequestsCatalogLevel>) : ScreenMVI() {

    @Composable
    private fun RowScope.createButton(
        onCreateClicked: () -> Unit,
        state: State<SupportRequestsCreationUiState>,
    ) {
        // While loadingError is non-null the button is not emitted at all, rather than shown
        // disabled; otherwise weight(1f) makes it fill the row space left by its siblings, and
        // creationButtonEnabled decides whether taps reach onCreateClicked.
        if (currentState(state).loadingError == null) {
            UnaBasicButton(
                text = AnnotatedString(stringResource(R.string.features_supportRequests_creation__create_request)),
                modifier = Modifier.weight(1f),
                enabled = currentState(state).creationButtonEnabled,
                onClick = onCreateClicked
            )
        }
    }

    @Composable
    private fun LazyItemScope.themeAndCatalogItem(
        state: State<SupportRequestsCreationUiState>,
        onThemeSelectorClicked: () -> Unit,
        onCatalogLevelSelected: (Int, UiSupportRequestsCatalogLevel) -> Unit,
    ) {
        // Children are spaced 12dp apart and start-aligned; horizontal side padding is applied per
        // child instead of on the column, so the breadcrumbs can scroll edge to edge using
        // contentPadding.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
            horizontalAlignment = Alignment.Start
        ) {
            // Breadcrumb items come from the state's catalogLevels list, and each entry is
            // rendered by catalogLevelItem with the same state and callback.
            UnaHorizontalBreadcrumbs(
                modifier = Modifier.fillMaxWidth(),
                listItems = currentState(state).catalogLevels,
                listItemContent = { index, item ->
                    catalogLevelItem(onCatalogLevelSelected, state, index, item)
                },
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.side)
            )
            // With no theme chosen the field shows an em dash as its value, and tapping anywhere
            // on it calls onThemeSelectorClicked instead of opening text input.
            UnaSelectTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnaThemeV2.dimens.side)
                    .padding(bottom = UnaThemeV2.dimens.dp8),
                value = currentState(state).theme?.name ?: "—",
                label = buildAnnotatedString {
                    // The asterisk is coloured with the negative colour to mark the theme as
                    // required, followed by a space and the plain theme label.
                    withStyle(style = SpanStyle(color = UnaThemeV2.colors.negative)) {
                        append(stringResource(R.string.features_supportRequests_creation__asterisk))
                    }
                    append(" ")
                    append(stringResource(R.string.features_supportRequests_creation__theme))
                },
                placeholder = AnnotatedString(stringResource(R.string.features_supportRequests_creation__choose_theme)),
                trailingIcon = { UnaIcons20.General20.ChevronDown() },
                onItemClick = onThemeSelectorClicked
            )
            // creationUnavailableInUna is checked first, so when both flags are true only this
            // title-only attention alert is shown and the blocked message is hidden.
            if (currentState(state).creationUnavailableInUna) {
                UnaAlert(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                        .padding(bottom = UnaThemeV2.dimens.dp16),
                    title = AnnotatedString(stringResource(R.string.features_supportRequests_creation__creation_unavailable_title)),
                    message = { },
                    backgroundColor = UnaThemeV2.colors.attention,
                    leading = { UnaIcons20.General20.ExclamationCircle() }
                )
            } else if (currentState(state).creationBlocked) {
                // The blocked alert has no title; its body renders creationBlockedText as HTML,
                // falling back to an empty string when the text is null, so the alert still
                // appears with only its icon.
                UnaAlert(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                        .padding(bottom = UnaThemeV2.dimens.dp16),
                    title = null,
                    message = {
                        HtmlText(
                            text = currentState(state).creationBlockedText ?: "",
                            color = UnaThemeV2.colors.contentSecondary,
                            style = UnaThemeV2.typography.bodyMedium
                        )
                    },
                    backgroundColor = UnaThemeV2.colors.negative,
                    leading = { UnaIcons20.General20.ExclamationCircle() }
                )
            }
        }
    }
}
