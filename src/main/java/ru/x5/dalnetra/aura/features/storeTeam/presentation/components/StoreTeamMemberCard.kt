/*
 * Renders one store team member as a clickable card built on the shared EmployeeCard, highlighting
 * the parts of the name, position and label texts that match the search query. StoreTeamMemberCard
 * fills the card's photo, chevron and bottom slots. The bottom slot shows today's shift line
 * through StoreTeamMemberShift only when shifts are enabled, followed by a wrapping row of labels.
 * The member's isLoadingData flag is read throughout: it turns on placeholders, hides the chevron
 * and ignores clicks. A preview renders three sample cards built by previewMember.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import aura.features.storeteam.presentation.generated.resources.Res
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__no_departments_assigned
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__not_on_shift
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__on_shift
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__temporary_member

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeCard
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeIconSize
import ru.x5.dalnetra.aura.common.features.employees.presentation.PhotoSizeMedium
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiMemberOnTodayShiftState
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString

/**
 * Alpha applied to onSurfaceVariant for department label backgrounds, so each background is a
 * faint tint of the same colour as its text.
 */
private const val LABEL_STYLE_LIGHT_ALPHA = 0.15f

/**
 * areShiftsEnabled controls both the shift line and the on-shift photo badge. The same searchQuery
 * and highlight colour are applied to the name, the position, every department name and the
 * no-departments text, so all visible matches look alike.
 */
@Composable
internal fun StoreTeamMemberCard(
    data: UiStoreTeamMember,
    areShiftsEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    shape: Shape = HaloTheme.shapes.medium,
) {
    // fullName and position are nullable. A null value stays null and is passed to EmployeeCard
    // unchanged, so highlighting only runs on text that exists.
    val username = data.fullName?.buildQueriedAnnotatedString(
        queryString = searchQuery,
        color = HaloTheme.colors.ext.color3,
    )
    val position = data.position?.buildQueriedAnnotatedString(
        queryString = searchQuery,
        color = HaloTheme.colors.ext.color3,
    )
    // While loading, the photo gets a circular placeholder. Its badge needs both ON_SHIFT and
    // areShiftsEnabled, so a member on shift shows no badge when the shift feature is off. The
    // onClick passed at the bottom is wrapped so taps during loading do nothing.
    EmployeeCard(
        name = username,
        position = position,
        shape = shape,
        showPlaceholders = data.isLoadingData,
        modifier = modifier,
        leadingContent = {
            EmployeePhoto(
                modifier = Modifier.placeholder(
                    visible = data.isLoadingData,
                    shape = CircleShape,
                    padding = PaddingValues(HaloTheme.spacings.m0),
                ),
                username = data.username,
                firstName = data.firstName,
                lastName = data.lastName,
                photoUrl = data.photoUrl,
                badgeColor = HaloTheme.colors.ext.color2,
                enableBadge = data.onTodayShiftState == UiMemberOnTodayShiftState.ON_SHIFT && areShiftsEnabled,
            )
        },
        trailingContent = {
            Box(
                modifier = Modifier.padding(end = HaloTheme.spacings.m4)
                    .size(EmployeeIconSize, PhotoSizeMedium),
                contentAlignment = Alignment.Center,
            ) {
                // Only the chevron is dropped while loading. The surrounding Box keeps its fixed
                // EmployeeIconSize by PhotoSizeMedium size, so the card layout does not shift when
                // the data arrives.
                if (!data.isLoadingData) {
                    Icon(
                        imageVector = HaloIcons.X24.chevron1Right,
                        tint = HaloTheme.colors.onSurfaceVariant,
                        contentDescription = null,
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
                // StoreTeamMemberShift adds its own spacer below the text. When shifts are
                // disabled, the label row therefore starts directly at the top of the bottom
                // content.
                if (areShiftsEnabled) {
                    StoreTeamMemberShift(data = data)
                }
                // Labels wrap onto new lines when they exceed the card width, with an m2 gap both
                // horizontally and vertically.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    // The temporary label is emitted first, so it always comes before any
                    // department or no-departments label.
                    if (data.isTemporary) {
                        HaloSmallLabel(
                            backgroundColor = HaloTheme.colors.ext.color2Lowest,
                            contentColor = HaloTheme.colors.ext.color2Highest,
                            content = {
                                Text(
                                    text = stringResource(Res.string.features_employees_store_team__temporary_member),
                                    style = HaloTheme.typography.labelMedium
                                )
                            },
                        )
                    }
                    // One tinted label per department, in list order. Each label is covered by a
                    // placeholder while loading, and its name is highlighted against the query
                    // like the name and position.
                    data.departments.forEach { department ->
                        HaloSmallLabel(
                            contentColor = HaloTheme.colors.onSurfaceVariant,
                            backgroundColor = HaloTheme.colors.onSurfaceVariant.copy(LABEL_STYLE_LIGHT_ALPHA),
                            modifier = Modifier.placeholder(data.isLoadingData),
                            content = {
                                Text(
                                    text = department.name.buildQueriedAnnotatedString(
                                        queryString = searchQuery,
                                        color = HaloTheme.colors.ext.color3,
                                    ),
                                )
                            },
                        )
                    }
                    // This outlined label replaces the department labels when the list is empty. A
                    // temporary member without departments therefore shows two labels. The
                    // localized text is also run through query highlighting, so a query matching
                    // it is highlighted too.
                    if (data.departments.isEmpty()) {
                        HaloOutlinedLabel(
                            contentColor = HaloTheme.colors.onSurfaceVariant,
                            borderColor = HaloTheme.colors.outline,
                            content = {
                                Text(
                                    stringResource(Res.string.features_employees_store_team__no_departments_assigned)
                                        .buildQueriedAnnotatedString(
                                            queryString = searchQuery,
                                            color = HaloTheme.colors.ext.color3,
                                        ),
                                    style = HaloTheme.typography.labelMedium,
                                    modifier = Modifier.padding(
                                        horizontal = HaloTheme.spacings.m4,
                                        vertical = HaloTheme.spacings.m1,
                                    ),
                                )
                            },
                        )
                    }
                }
                // Closes the bottom content with an m6 gap beneath the label row.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            }
        },
        onClick = { if (!data.isLoadingData) onClick() },
    )
}

/**
 * The text and the colour come from two when expressions over the same state. Neither has an else
 * branch, so together they must cover every value of UiMemberOnTodayShiftState. ON_SHIFT uses
 * color2, the same colour as the photo badge.
 */
@Composable
private fun StoreTeamMemberShift(data: UiStoreTeamMember) {
    Text(
        text = when (data.onTodayShiftState) {
            UiMemberOnTodayShiftState.NOT_ON_SHIFT -> stringResource(Res.string.features_employees_store_team__not_on_shift)
            UiMemberOnTodayShiftState.ON_SHIFT -> stringResource(Res.string.features_employees_store_team__on_shift)
        },
        style = HaloTheme.typography.labelLarge,
        color = when (data.onTodayShiftState) {
            UiMemberOnTodayShiftState.NOT_ON_SHIFT -> HaloTheme.colors.onSurfaceVariant
            UiMemberOnTodayShiftState.ON_SHIFT -> HaloTheme.colors.ext.color2
        },
        modifier = Modifier.placeholder(data.isLoadingData),
    )
    // Separates the shift line from the label row that follows it in the card.
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
}

/**
 * The three cards show a regular member with shifts enabled, then a temporary member with shifts
 * disabled (no shift line, no badge), then a temporary member with shifts enabled.
 */
@Preview
@Composable
private fun StoreTeamMembersPreview() {
    // Wraps the cards in HaloTheme so the HaloTheme colours, spacings and typography used by the
    // card are available in the preview.
    HaloTheme {
        Column {
            StoreTeamMemberCard(
                data = previewMember(),
                areShiftsEnabled = true,
                onClick = {},
            )
            StoreTeamMemberCard(
                data = previewMember(true),
                areShiftsEnabled = false,
                onClick = {},
            )
            StoreTeamMemberCard(
                data = previewMember(true),
                areShiftsEnabled = true,
                onClick = {},
            )
        }
    }
}

/**
 * isTemporary switches the id (2 or 1) and the names. Every sample has an empty department list
 * and is ON_SHIFT, so each card shows the no-departments label, and the badge and on-shift text
 * show whenever shifts are enabled.
 */
private fun previewMember(
    isTemporary: Boolean = false,
) = UiStoreTeamMember(
    id = if (isTemporary) 2L else 1L,
    username = "employee",
    fullName = if (isTemporary) "Мария Кузнецова" else "Алексей Смирнов",
    firstName = if (isTemporary) "Мария" else "Алексей",
    lastName = if (isTemporary) "Кузнецова" else "Смирнов",
    middleName = null,
    photoUrl = null,
    position = "Продавец-кассир",
    departments = emptyList(),
    onTodayShiftState = UiMemberOnTodayShiftState.ON_SHIFT,
    isTemporary = isTemporary,
)
