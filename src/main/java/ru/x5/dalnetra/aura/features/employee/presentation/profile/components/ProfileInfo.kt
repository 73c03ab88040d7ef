/*
 * Renders the employee profile card: a themed surface holding the avatar block, then three
 * labelled sections (account, departments and position) separated by dividers. ProfileInfo reads
 * everything from one UiEmployeeProfile and keeps no state of its own. The shift flag and the
 * intent callback pass unchanged into ProfileAvatar, so any user action inside the card reaches
 * the caller through onIntent. The preview shows the card inside the theme preview container with
 * a default profile.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__account
import aura.features.employee.presentation.generated.resources.features_employee__departments
import aura.features.employee.presentation.generated.resources.features_employee__position

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent

/**
 * Stateless composable that recomposes whenever profile or areShiftsEnabled changes. The caller's
 * modifier is applied to the outer Surface, and the top padding is chained after it.
 */
@Composable
fun ProfileInfo(
    profile: UiEmployeeProfile,
    areShiftsEnabled: Boolean,
    onIntent: (EmployeeProfileComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.padding(top = HaloTheme.spacings.m8),
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        contentColor = HaloTheme.colors.onSurface
    ) {
        // This horizontal padding is shared by every section, which is why the individual Text
        // rows set only top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // The avatar comes first and gets the shift flag and callback as they are; this card
            // does not act on either itself.
            ProfileAvatar(profile, areShiftsEnabled, onIntent)

            Column {
                // Section labels are clipped to one line with an ellipsis, while the value rows
                // under them have no line limit and can wrap.
                Text(
                    text = stringResource(Res.string.features_employee__account),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m8),
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.textLineLarge,
                )
                // Zero top spacing keeps the account value tight under its label, unlike the
                // department rows, which use the m6 gap.
                Text(
                    text = profile.account,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m0),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.textLineLarge,
                )
            }

            ProfileDivider()

            Column {
                Text(
                    text = stringResource(Res.string.features_employee__departments),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m6),
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.textLineLarge,
                )
                // An empty list shows a single placeholder row, so the section never consists of
                // its label alone.
                if (profile.departments.isEmpty()) {
                    // Placeholder dash when the employee has no departments
                    Text(
                        text = "\u2014",
                        modifier = Modifier,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.textLineLarge,
                    )
                } else {
                    // One row per department, in list order, each with its own m6 top gap; for
                    // example, three departments produce three stacked rows under the label.
                    profile.departments.forEach { department ->
                        Text(
                            text = department.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = HaloTheme.spacings.m6),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.textLineLarge,
                        )
                    }
                }
            }

            ProfileDivider()

            Column {
                Text(
                    text = stringResource(Res.string.features_employee__position),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m6),
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.textLineLarge,
                )
                // When position is null only the label is drawn and no placeholder appears, unlike
                // the empty-departments case above.
                profile.position?.let { position ->
                    Text(
                        text = position,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m0),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.textLineLarge,
                    )
                }
            }

            // Gives the last section m8 of space before the lower edge of the surface.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        }
    }
}

@Preview
@Composable
private fun ProfileInfoPreview() {
    // The preview passes a default-constructed profile and a no-op onIntent, so any intent raised
    // from the preview is discarded; shifts are enabled.
    HaloThemeFlowColumnPreview {
        ProfileInfo(
            profile = UiEmployeeProfile(),
            onIntent = {},
            areShiftsEnabled = true
        )
    }
}
