/*
 * Holds fixed composable lambdas for the store team member card: a row slot showing the temporary
 * member label, and a preview layout that stacks two StoreTeamMemberCard items with a divider
 * between them. Each is an object property, so every access returns the same lambda instance.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import aura.features.storeteam.presentation.generated.resources.Res
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__temporary_member

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeContentPadding
import ru.x5.dalnetra.aura.common.features.employees.presentation.PhotoSizeMedium
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyTop

internal object `ComposableSingletons$StoreTeamMemberCardKt` {

    /**
     * Runs in a RowScope, so it can only be placed in a slot that provides one.
     */
    val `lambda$1828682891`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(
                text = stringResource(Res.string.features_employees_store_team__temporary_member),
                style = HaloTheme.typography.labelMedium
            )
        }

    /**
     * Preview content: its clicks do nothing and both items come from previewMember.
     */
    val `lambda$_382872996`: @Composable (() -> Unit) =
        @Composable {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top card takes the large shape through onlyTop and the bottom card takes it
                // through onlyBottom, so the pair is styled as one stacked group.
                StoreTeamMemberCard(
                    onClick = {},
                    item = previewMember(),
                    hideStoreName = true,
                    shape = HaloTheme.shapes.large.onlyTop()
                )
                // The start inset is twice EmployeeContentPadding plus PhotoSizeMedium, so the
                // divider starts that far in instead of spanning the full width.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = EmployeeContentPadding * 2 + PhotoSizeMedium
                    ),
                    color = HaloTheme.colors.outlineVariant
                )
                // This is the same card setup as above, except that previewMember gets true and
                // the shape is onlyBottom.
                StoreTeamMemberCard(
                    onClick = {},
                    item = previewMember(true),
                    hideStoreName = true,
                    shape = HaloTheme.shapes.large.onlyBottom()
                )
            }
        }
}
