/*
 * Shows the list of quality disagreement acts and connects the component's MVI state and intents
 * to a Compose screen. The Content extension reads uiState and messageHostState inside
 * ScreenMviComponentContent. It passes down plain lambdas that post an ActClick or DeleteClick
 * intent carrying an act id. ActDisagreementQualityListContent picks a loader, an empty-state
 * message chosen by list type, or a lazy list of ActItem cards, and lays a message host over the
 * bottom. Each card shows the act number, the date, an optional supplier, the TTN number and an
 * optional position type. Below that comes a status line from StatusRow and, in some cases, a
 * delete icon.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__list_closed_dummy_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__list_open_dummy_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_format
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ttn_number_short_format

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreement
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.utils.getStatusColor
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.utils.getStatusIcon
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.utils.getStatusName

/**
 * Entry point on the component: it turns the component's state and intent API into the stateless
 * private content function, so that function can render from a State value alone.
 */
@Deprecated("")
@Composable
fun ActDisagreementQualityListComponent.Content(
    modifier: Modifier = Modifier
) {
    // Inside this block uiState, messageHostState and postIntent resolve against the component
    // receiver, which is why the lambdas below name this@Content explicitly.
    ScreenMviComponentContent {
        // The click lambdas are remembered with the component as key, so recompositions reuse the
        // same instances and only a different component instance creates new ones; each passes the
        // act id unchanged into its intent.
        ActDisagreementQualityListContent(
            state = uiState.value,
            auraHostMessage = messageHostState,
            onActClick = remember(this@Content) {
                { this@Content.postIntent(ActDisagreementQualityListComponent.Intent.ActClick(it)) }
            },
            onDeleteClick = remember(this@Content) {
                { this@Content.postIntent(ActDisagreementQualityListComponent.Intent.DeleteClick(it)) }
            },
            modifier = modifier
        )
    }
}

/**
 * Stateless screen body: everything comes from state and the callbacks, so any State value can
 * drive it without the component.
 */
@Composable
private fun ActDisagreementQualityListContent(
    state: ActDisagreementQualityListComponent.State,
    auraHostMessage: AuraMessageHostState,
    onActClick: (Long) -> Unit,
    onDeleteClick: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // While state.isLoading is true the loader is shown; the Box below is the content it wraps.
    LegacyFullScreenLoader(
        state.isLoading,
        modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.background)
        ) {
            // An empty item list shows a message instead of the list, chosen by state.type. The
            // when has no else branch, so as an expression it must cover every
            // UnaMigrationActDisagreementTypeStatus value to compile.
            if (state.items.isEmpty()) {
                HaloEmptyState(
                    text = when (state.type) {
                        UnaMigrationActDisagreementTypeStatus.OPENED -> stringResource(Res.string.features_processes_acts_disagreement__list_open_dummy_message)
                        UnaMigrationActDisagreementTypeStatus.CLOSED -> stringResource(Res.string.features_processes_acts_disagreement__list_closed_dummy_message)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(HaloTheme.spacings.m8)
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        vertical = HaloTheme.spacings.m4
                    )
                ) {
                    // Rows are keyed by act id, so ids must be unique within state.items, because
                    // a lazy list rejects duplicate keys. The key also keeps per-row remembered
                    // values, such as the formatted date, attached to the right act when the list
                    // reorders.
                    items(
                        items = state.items,
                        key = { it.id }
                    ) { item ->
                        ActItem(
                            item = item,
                            isActWithPositionType = state.isActWithPositionType,
                            onClick = { onActClick(item.id) },
                            onDeleteClick = { onDeleteClick(item.id) }
                        )
                    }
                }
            }
            // Declared after the list inside the same Box, so it is drawn on top of the list or
            // the empty state, aligned to the bottom centre.
            AuraMessageHost(
                modifier = Modifier.align(Alignment.BottomCenter),
                hostState = auraHostMessage
            )
        }
    }
}

/**
 * One card per act: a tap anywhere on the card calls onClick, while the trash icon has its own
 * clickable that calls onDeleteClick.
 */
@Composable
private fun ActItem(
    item: ActDisagreement,
    isActWithPositionType: Boolean,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__number_format, item.number),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )
            // The formatted date is cached per creationDate, so it is formatted again only when
            // that value changes, not on every recomposition.
            val date = remember(item.creationDate) {
                LocalDateTimeFormat.dd_MM_yyyy.format(item.creationDate)
            }
            Text(
                text = date,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }

        // When supplier is null the supplier line is left out entirely rather than shown empty.
        item.supplier?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }

        Text(
            text = stringResource(Res.string.features_processes_acts_disagreement__ttn_number_short_format, item.ttnNumber),
            modifier = Modifier.padding(top = HaloTheme.spacings.m2),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium
        )

        // The position type is shown by its enum constant name, and only when the screen state
        // says acts carry a position type.
        if (isActWithPositionType) {
            Text(
                text = item.positionType.name,
                modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StatusRow(item.status)
            // Delete is offered when the act has isUpdate set or its status is CREATED. For
            // example, an act with isUpdate false and any other status gets no trash icon and
            // cannot be deleted from this card.
            if (item.isUpdate || item.status == UnaMigrationActDisagreementStatus.CREATED) {
                Icon(
                    imageVector = HaloIcons.X24.trashBin,
                    modifier = Modifier.clickable(onClick = onDeleteClick),
                    tint = HaloTheme.colors.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * Renders the status as an optional icon followed by its name, both tinted with the same colour
 * from getStatusColor.
 */
@Composable
private fun StatusRow(status: UnaMigrationActDisagreementStatus) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val statusIcon = getStatusIcon(status)
        // getStatusIcon can return null; then only the text is shown, with no leading gap, since
        // the end padding belongs to the icon.
        if (statusIcon != null) {
            Icon(
                imageVector = statusIcon,
                modifier = Modifier.padding(end = HaloTheme.spacings.m3),
                tint = getStatusColor(status)
            )
        }
        Text(
            text = getStatusName(status),
            color = getStatusColor(status),
            style = HaloTheme.typography.bodyMedium
        )
    }
}
