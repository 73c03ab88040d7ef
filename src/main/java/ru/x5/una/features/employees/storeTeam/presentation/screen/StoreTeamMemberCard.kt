/*
 * Renders one store team member as a clickable card built on EmployeeCard, with name, position,
 * photo, a trailing chevron and a bottom block of today's shift status and department labels.
 * StoreTeamMemberCard maps UiStoreTeamMember onto EmployeeCard's slots and calls the private
 * StoreTeamMemberShift only when areShiftsEnabled is true. The single flag data.isLoadingData
 * drives the loading look: it disables the click, hides the chevron and turns on placeholders for
 * the photo, shift text, department labels and the card itself. Each visible text is passed
 * through buildQueriedAnnotatedString with searchQuery and the attention color.
 */
package ru.x5.una.features.employees.storeTeam.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.una.features.employees.common.ui.EmployeeCard
import ru.x5.una.features.employees.common.ui.EmployeePhoto
import ru.x5.una.features.employees.storeTeam.presentation.R
import ru.x5.una.features.employees.storeTeam.presentation.model.UiMemberOnTodayShiftState
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.una.ui.components.label.UnaLabelLight
import ru.x5.una.ui.components.label.UnaLabelOutlined
import ru.x5.una.ui.components.label.UnaLabelSize
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.text.buildQueriedAnnotatedString

@Composable
internal fun StoreTeamMemberCard(
    data: UiStoreTeamMember,
    areShiftsEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    shape: Shape = UnaTheme.shapes.medium,
) {
    // The photo badge needs both an ON_SHIFT state and areShiftsEnabled, so turning shifts off
    // hides the badge as well as the shift line.
    EmployeeCard(
        modifier = modifier.then(
            if (!data.isLoadingData) {
                // While loading, the bare Modifier is appended instead, so the card ignores taps;
                // the caller's modifier always stays first in the chain.
                Modifier.clickable(
                    onClick = onClick,
                )
            } else {
                Modifier
            }
        ),
        name = data.fullName?.let {
            // A null fullName or position stays null rather than becoming an empty string; with
            // the default empty searchQuery the text still goes through the same builder.
            buildQueriedAnnotatedString(it, searchQuery, UnaTheme.colors.attention)
        },
        position = data.position?.let {
            buildQueriedAnnotatedString(it, searchQuery, UnaTheme.colors.attention)
        },
        leadingContent = {
            EmployeePhoto(
                username = data.username,
                firstName = data.firstName,
                lastName = data.lastName,
                photoUrl = data.photoUrl,
                modifier = Modifier.placeholder(
                    data.isLoadingData,
                    shape = CircleShape,
                    contentPadding = PaddingValues(0.dp),
                ),
                enableBadge = data.onTodayShiftState == UiMemberOnTodayShiftState.ON_SHIFT && areShiftsEnabled,
                badgeColor = UnaTheme.colors.positive,
            )
        },
        trailingContent = {
            Box(
                modifier = Modifier
                    .padding(end = UnaTheme.dimens.offset.side / 2)
                    .size(UnaTheme.dimens.size.icon, UnaTheme.dimens.size.photoSizeMedium),
                contentAlignment = Alignment.Center
            ) {
                // The chevron is skipped while loading, but the surrounding Box keeps its fixed
                // icon-by-photo size, so the row width does not shift when loading ends.
                if (!data.isLoadingData) {
                    UnaTheme.icons.x24.chevronRight.Icon(
                        contentDescription = null,
                        tint = UnaTheme.colors.contentTertiary,
                    )
                }
            }
        },
        bottomContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // StoreTeamMemberShift brings its own trailing spacer, so disabling shifts removes
                // both the text and its gap above the labels.
                if (areShiftsEnabled) {
                    StoreTeamMemberShift(
                        data = data,
                    )
                }
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                    verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4)
                ) {
                    // Each department becomes one light label, and each label is covered by a
                    // placeholder while data is loading.
                    for (department in data.departments) {
                        UnaLabelLight(
                            modifier = Modifier.placeholder(data.isLoadingData),
                            labelSize = UnaLabelSize.SMALL,
                            text = buildQueriedAnnotatedString(
                                department.name,
                                searchQuery,
                                UnaTheme.colors.attention
                            ),
                        )
                    }
                    // An empty department list yields exactly one outlined label with a localized
                    // text, also run through the query builder so it can match the search.
                    if (data.departments.isEmpty()) {
                        UnaLabelOutlined(
                            labelSize = UnaLabelSize.SMALL,
                            text = buildQueriedAnnotatedString(
                                stringResource(R.string.features_employees_store_team__no_departments_assigned),
                                searchQuery,
                                UnaTheme.colors.attention
                            ),
                        )
                    }
                }
                // Bottom gap under the label row, emitted whether or not the shift line is shown.
                Spacer(Modifier.height(UnaTheme.dimens.offset.dp12))
            }
        },
        shape = shape,
        showPlaceholders = data.isLoadingData,
    )
}

/**
 * Shows today's shift state as colored text; it relies on the caller to decide whether shifts are
 * enabled.
 */
@Composable
private fun StoreTeamMemberShift(
    data: UiStoreTeamMember,
) {
    Text(
        modifier = Modifier.placeholder(
            visible = data.isLoadingData,
        ),
        text = when (data.onTodayShiftState) {
            // Both when expressions cover the two states with no else branch, so another value in
            // UiMemberOnTodayShiftState would stop this from compiling until it is handled here.
            UiMemberOnTodayShiftState.NOT_ON_SHIFT ->
                stringResource(R.string.features_employees_store_team__not_on_shift)

            UiMemberOnTodayShiftState.ON_SHIFT ->
                stringResource(R.string.features_employees_store_team__on_shift)
        },
        color = when (data.onTodayShiftState) {
            UiMemberOnTodayShiftState.NOT_ON_SHIFT -> UnaTheme.colors.contentSecondary
            // ON_SHIFT uses the same positive color as the photo badge, so the text and the badge
            // match.
            UiMemberOnTodayShiftState.ON_SHIFT -> UnaTheme.colors.positive
        },
        style = UnaTheme.typography.labelLarge,
    )
    // Separates the shift text from the department labels below it.
    Spacer(Modifier.height(UnaTheme.dimens.offset.dp12))
}
