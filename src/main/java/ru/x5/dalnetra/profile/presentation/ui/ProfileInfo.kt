/*
 * Renders a profile card from the given UiProfile: a rounded themed surface holding the avatar,
 * then account, departments and position sections split by dividers, and closing with a bottom
 * spacer. The composable keeps no state of its own, so it redraws from whatever profile and flag
 * the caller passes in. User actions go out only through onIntent, which is handed to
 * ProfileAvatar. Each label is one ellipsized line in the muted variant color, while values may
 * wrap. Test tags on labels and values let UI tests find each node.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.features_profile__account
import aura.features.profile.presentation.generated.resources.features_profile__departments
import aura.features.profile.presentation.generated.resources.features_profile__dummy
import aura.features.profile.presentation.generated.resources.features_profile__position
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.profile.presentation.components.ProfileComponent
import ru.x5.dalnetra.profile.presentation.model.UiProfile

/**
 * The caller's modifier styles only the outer Surface, and top padding m8 is added after the
 * caller's own modifiers, so that gap is always present.
 */
@Composable
fun ProfileInfo(
    profile: UiProfile,
    onIntent: (ProfileComponent.Intent) -> Unit,
    areShiftsEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // contentColor sets the default color for children, but every Text here sets its own color
    // explicitly.
    Surface(
        modifier = modifier.padding(top = HaloTheme.spacings.m8),
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        contentColor = HaloTheme.colors.onSurface,
    ) {
        // Horizontal padding m8 sits on this inner column, so the avatar, all sections and the
        // dividers share one start edge inside the surface.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The avatar is the only child given onIntent and areShiftsEnabled, so any intent
            // raised from this card comes from there.
            ProfileAvatar(profile,areShiftsEnabled, onIntent = onIntent)
            Column {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m8)
                        .testTag("ProfileInfo_AccountLabel"),
                    text = stringResource(Res.string.features_profile__account),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.textLineLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The account value has no maxLines, so a long account wraps instead of being cut.
                // Padding m0 keeps it right under its label.
                Text(
                    text = profile.account,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m0)
                        .testTag("ProfileInfo_Account"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.textLineLarge,
                )
            }

            ProfileDivider()
            Column {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m6)
                        .testTag("ProfileInfo_DepartmentsLabel"),
                    text = stringResource(Res.string.features_profile__departments),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.textLineLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // An empty departments list shows a placeholder string instead. That Text has no
                // test tag, no top padding and no fillMaxWidth, so it differs from the department
                // rows.
                if (profile.departments.isEmpty()) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(Res.string.features_profile__dummy),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.textLineLarge,
                    )
                } else {
                    // One Text is drawn per department in list order, and every row has the same
                    // tag ProfileInfo_Department. For example, two departments give two nodes with
                    // that tag, so tests must tell them apart by index or text.
                    profile.departments.forEach { department ->
                        Text(
                            text = department.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = HaloTheme.spacings.m6)
                                .testTag("ProfileInfo_Department"),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.textLineLarge,
                        )
                    }
                }
            }
            ProfileDivider()
            Column {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m6)
                        .testTag("ProfileInfo_PositionLabel"),
                    text = stringResource(Res.string.features_profile__position),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.textLineLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // When position is null, only the label is drawn and no value line follows. Unlike
                // departments, there is no placeholder here.
                profile.position?.let { position ->
                    Text(
                        text = position,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m0)
                            .testTag("ProfileInfo_Position"),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.textLineLarge,
                    )
                }
            }
            // This bottom spacer gives the last section space above the surface's lower edge,
            // matching the m8 horizontal padding.
            Spacer(Modifier.height(HaloTheme.spacings.m8))
        }
    }
}

@Preview
@Composable
private fun ProfileInfoPreview() {
    HaloThemeFlowColumnPreview {
    }
}
