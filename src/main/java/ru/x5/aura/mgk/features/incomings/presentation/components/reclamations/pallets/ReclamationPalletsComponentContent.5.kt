package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_attachments_action
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_finish_action
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_info_action
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_apply_to_all
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIconVector
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIconSet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Renders the title, then only the actions whose flags are true, always in the order apply,
 * finish, info, attachments. With every flag false, only the title is shown.
 */
@Composable
internal fun AdditionalMenuContent(
    showFinishAction: Boolean,
    showApplyAction: Boolean,
    showSecondaryActions: Boolean,
    onApply: () -> Unit,
    onFinish: () -> Unit,
    onInfo: () -> Unit,
    onAttachments: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bottom padding separates the title from the first action below it.
        Text(
            text = stringResource(Res.string.reclamation_additional_menu_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m10),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Start,
        )
        // Apply and finish are checked independently, so both, either or neither may appear.
        if (showApplyAction) {
            HaloLinkListButton(
                onClick = onApply,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_pallets_apply_to_all))
            }
        }
        if (showFinishAction) {
            HaloLinkListButton(
                onClick = onFinish,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_additional_menu_finish_action))
            }
        }
        // Info and attachments are shown or hidden together under one flag. The spacers sit inside
        // this branch, so hiding them leaves no extra gap. If apply and finish are both hidden,
        // the first spacer still adds m4 on top of the title's m10 bottom padding.
        if (showSecondaryActions) {
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            HaloLinkListButton(
                onClick = onInfo,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_additional_menu_info_action))
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            HaloLinkListButton(
                onClick = onAttachments,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.reclamation_additional_menu_attachments_action))
            }
        }
    }
}

/**
 * Only forwards the back tap to onBackClick; any navigation happens in the caller.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_pallets_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m4,
                    ),
            ) {
                HaloIconVector(
                    vector = HaloIconSet.Outlined.arrowBack,
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            containerColor = HaloTheme.colors.surface,
            titleColor = HaloTheme.colors.onSurface,
            dividerColor = HaloTheme.colors.outlineVariant,
        ),
    )
}
