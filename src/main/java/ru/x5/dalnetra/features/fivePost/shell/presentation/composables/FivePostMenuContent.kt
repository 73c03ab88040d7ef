/*
 * Renders the five-post menu screen for UnaMigrationFivePostMenuComponent: a top bar with back
 * navigation, a scrollable list of grouped section cards and a conditional retry button, all read
 * from the component's uiState. User actions become intents posted to the component (BackClicked,
 * OpenSection, Retry), and effects coming back from the component open error dialogs. Content
 * hands the groups to FivePostMenuGroups, which draws one card per group. Each card draws its
 * section rows, and each row's title, inventory description and badges are chosen by matching on
 * the section's type. Previews feed fixed sample groups straight into the list without a
 * component.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.composables

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuGroup
import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuSection
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostShellStrings
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.UnaMigrationFivePostMenuComponent
import ru.x5.dalnetra.features.fivePost.shell.presentation.locators.FivePostShellLocators

@Composable
fun UnaMigrationFivePostMenuComponent.Content(
    modifier: Modifier = Modifier
) {
    // The block runs in BaseScreenComponentContent's scope, which supplies UiEffect, uiState and
    // snackbar used below; this@Content is used to reach the component receiver explicitly.
    BaseScreenComponentContent(this) {
        // Both strings are resolved up front, so the dialog config built inside the effect handler
        // receives plain strings.
        val invalidConfigTitle = stringResource(FivePostShellStrings.invalid_configuration_five_post)
        val retryLabel = stringResource(FivePostShellStrings.retry)
        // An invalid-configuration effect opens an error dialog whose confirm action posts the
        // same Retry intent as the bottom button; a refresh error shows its own error dialog.
        UiEffect { effect ->
            when (effect) {
                is UnaMigrationFivePostMenuComponent.Effect.InvalidConfiguration -> this@Content.showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = invalidConfigTitle,
                        onDismissRequest = this@Content::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(retryLabel, {
                                // The dialog is hidden before Retry is posted, so it does not stay
                                // open over the retried load.
                                this@Content.hideDialog()
                                this@Content.postIntent(UnaMigrationFivePostMenuComponent.Intent.Retry)
                            })
                        )
                    )
                )
                is UnaMigrationFivePostMenuComponent.Effect.RefreshError -> with(this@Content) {
                    // showErrorDialog is called with the component as receiver, which is why the
                    // call is wrapped in with(this@Content).
                    effect.error.showErrorDialog()
                }
            }
        }
        // The loader wraps the whole Scaffold and is shown while uiState.isLoading is true.
        LegacyFullScreenLoader(visible = uiState.value.isLoading) {
            Scaffold(
                modifier = modifier.testTag("FivePostMenuContent_Screen"),
                topBar = {
                    FivePostMenuTopBar(
                        onBackClick = { this@Content.postIntent(UnaMigrationFivePostMenuComponent.Intent.BackClicked) }
                    )
                },
                snackbarHost = snackbar,
                containerColor = HaloTheme.colors.surfaceContainerLow
            ) { contentPadding ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The list is placed first in the Box, so the retry button declared after it
                    // is drawn on top of the list at the bottom edge.
                    FivePostMenuGroups(
                        groups = uiState.value.groups,
                        contentPadding = contentPadding,
                        onSectionClick = { section ->
                            this@Content.postIntent(UnaMigrationFivePostMenuComponent.Intent.OpenSection(section))
                        }
                    )

                    // The retry button shows only when properties are not ready and no load is
                    // running. For example, isPropertiesReady=false with isLoading=true hides it
                    // while the loader is up. It appears once loading ends with properties still
                    // not ready.
                    if (!uiState.value.isPropertiesReady && !uiState.value.isLoading) {
                        // The bottom padding adds the scaffold's bottom inset to an m8 gap,
                        // keeping the button clear of whatever the scaffold reserves at the
                        // bottom.
                        HaloPrimaryLargeButton(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(
                                    start = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m8,
                                    top = 0.dp,
                                    bottom = contentPadding.calculateBottomPadding() + HaloTheme.spacings.m8
                                ),
                            onClick = {
                                this@Content.postIntent(UnaMigrationFivePostMenuComponent.Intent.Retry)
                            }
                        ) {
                            // This uses the same retry string and posts the same Retry intent as
                            // the invalid-configuration dialog button.
                            Text(text = stringResource(FivePostShellStrings.retry))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun FivePostMenuTopBar(
    onBackClick: () -> Unit
) {
    // The Surface gives the top bar its own surface colour and a 1.dp shadow, setting it apart
    // from the surfaceContainerLow scaffold background.
    Surface(
        color = HaloTheme.colors.surface,
        shadowElevation = 1.dp
    ) {
        HaloTopBar(
            title = stringResource(FivePostShellStrings.five_post_title),
            navigationIcon = {
                HaloIconButton(
                    modifier = Modifier.testTag("FivePostMenuContent_BackButton"),
                    onClick = onBackClick
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.chevron1Left,
                        contentDescription = null
                    )
                }
            }
        )
    }
}

@Composable
private fun FivePostMenuGroups(
    groups: List<FivePostMenuGroup>,
    contentPadding: PaddingValues,
    onSectionClick: (FivePostMenuSection) -> Unit
) {
    // The layout direction is needed because start and end padding are resolved per direction; in
    // right-to-left layouts, start maps to the right edge.
    val layoutDirection = LocalLayoutDirection.current
    // The scaffold's padding is passed through to the list, with an extra m4 at the top and m8 at
    // the bottom. This keeps the first and last cards off the bars while the padding area still
    // scrolls.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("FivePostMenuContent_List"),
        contentPadding = PaddingValues(
            start = contentPadding.calculateStartPadding(layoutDirection),
            top = contentPadding.calculateTopPadding() + HaloTheme.spacings.m4,
            end = contentPadding.calculateEndPadding(layoutDirection),
            bottom = contentPadding.calculateBottomPadding() + HaloTheme.spacings.m8
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Each group becomes one card, and no item key is given, so items are identified by
        // position.
        itemsIndexed(items = groups) { _, group ->
            FivePostMenuGroupCard(
                group = group,
                onSectionClick = onSectionClick
            )
        }
    }
}

@Composable
private fun FivePostMenuGroupCard(
    group: FivePostMenuGroup,
    modifier: Modifier = Modifier,
    onSectionClick: (FivePostMenuSection) -> Unit
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface,
        shadowElevation = 1.dp
    ) {
        Column {
            // A divider goes between rows but not after the last one. A group with three sections
            // gets two dividers, and a group with no sections renders an empty card.
            group.sections.forEachIndexed { index, section ->
                FivePostMenuSectionRow(
                    section = section,
                    onClick = { onSectionClick(section) }
                )
                if (index != group.sections.lastIndex) {
                    LegacyContentDivider(
                        color = HaloTheme.colors.surfaceContainer,
                        modifier = Modifier.padding(start = HaloTheme.spacings.m8)
                    )
                }
            }
        }
    }
}

@Composable
private fun FivePostMenuSectionRow(
    section: FivePostMenuSection,
    onClick: () -> Unit
) {
    // arrowTopOffset is used for both top and bottom padding, so each row gets m8 at the start,
    // m12 at the end and m12 above and below.
    val contentStartPadding = HaloTheme.spacings.m8
    val contentHorizontalPadding = HaloTheme.spacings.m12
    val arrowTopOffset = HaloTheme.spacings.m12
    // The test tag comes from the section's class simple name, for example "Shipment", and falls
    // back to an empty string when simpleName is null.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                start = contentStartPadding,
                top = arrowTopOffset,
                end = contentHorizontalPadding,
                bottom = arrowTopOffset
            )
            .testTag(FivePostShellLocators.sectionRow(section::class.simpleName ?: "")),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the text column take all remaining width, which pushes the badges and
        // chevron to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = sectionTitle(section),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface
            )
            // Only Inventory sections get a second text line, describing the active inventory
            // type.
            if (section is FivePostMenuSection.Inventory) {
                Text(
                    text = inventoryDescription(section.activeType),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            }
        }
        FivePostMenuSectionBadges(section = section)
        Icon(
            modifier = Modifier.padding(start = HaloTheme.spacings.m6),
            imageVector = HaloIcons.X24.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }
}

@Composable
private fun FivePostMenuSectionBadges(section: FivePostMenuSection) {
    // count is read from every section type; null means no count label is shown.
    val count = section.count
    // Only the two return-to-distribution-center sections can carry the attention flag; every
    // other section type is treated as false.
    val needAttention = when (section) {
        is FivePostMenuSection.ReturnToDistributionCenterPrepare -> section.needToShowAttention
        is FivePostMenuSection.ReturnToDistributionCenterReturn -> section.needToShowAttention
        else -> false
    }
    // When there is neither a count nor an attention flag, no Row is emitted, so its m4 start
    // padding adds no gap. For example, Shipment(null) shows only the chevron, while
    // ReturnToDistributionCenterReturn(1, false) shows a "1" label.
    if (count != null || needAttention) {
        Row(
            modifier = Modifier.padding(start = HaloTheme.spacings.m4),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top
        ) {
            if (count != null) {
                HaloMediumLabel(
                    backgroundColor = HaloTheme.colors.surfaceContainerHigh,
                    contentColor = HaloTheme.colors.onSurface
                ) {
                    // A count of 0 is still shown as "0", because only null hides the label.
                    Text(text = count.toString())
                }
            }
            if (needAttention) {
                // The attention badge is a fixed "!" string in the red badge colours, placed after
                // the count label when both are present.
                HaloBadge(
                    state = HaloBadgeState.CustomString("!"),
                    colors = HaloBadgeDefaults.redColor()
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every section type; adding a new type means adding
 * a title here.
 */
@Composable
private fun sectionTitle(section: FivePostMenuSection): String = when (section) {
    is FivePostMenuSection.ReceiveBags -> stringResource(
        FivePostShellStrings.five_post_receive_bags_title
    )

    is FivePostMenuSection.ObtainBags -> stringResource(
        FivePostShellStrings.five_post_obtain_bags_title
    )

    is FivePostMenuSection.ObtainCargoes -> stringResource(
        FivePostShellStrings.five_post_obtain_cargoes_title
    )

    is FivePostMenuSection.Shipment -> stringResource(
        FivePostShellStrings.five_post_shipment_title
    )

    // Status is matched by equality rather than with is, because it is used as a single object
    // with no constructor arguments.
    FivePostMenuSection.Status -> stringResource(
        FivePostShellStrings.five_post_status_section_title
    )

    is FivePostMenuSection.ReturnToDistributionCenterPrepare -> stringResource(
        FivePostShellStrings.five_post_return_to_distribution_center_prepare_title
    )

    is FivePostMenuSection.ReturnToDistributionCenterReturn -> stringResource(
        FivePostShellStrings.five_post_return_to_distribution_return_title
    )

    is FivePostMenuSection.Inventory -> stringResource(FivePostShellStrings.inventory)
}

@Composable
private fun inventoryDescription(activeType: Inventory.Type?): String {
    // A non-null type selects the "continue" text with the type's name filled in; null selects the
    // "start new" text.
    if (activeType != null) {
        val typeText = when (activeType) {
            Inventory.Type.LOCAL -> stringResource(FivePostShellStrings.inventory_type_local)
            Inventory.Type.PLANNED -> stringResource(
                FivePostShellStrings.five_post_inventory_type_planned
            )
        }
        // The localized type name is passed as the format argument of the continue description.
        return stringResource(
            FivePostShellStrings.five_post_inventory_description_continue,
            typeText
        )
    } else {
        return stringResource(
            FivePostShellStrings.five_post_inventory_description_start_new
        )
    }
}

/**
 * The loading preview draws the loader over an empty list, matching the screen's state before any
 * groups arrive.
 */
@Preview
@Composable
private fun FivePostMenuGroupsLoadingPreview() {
    HaloThemeFlowColumnPreview {
        LegacyFullScreenLoader(visible = true) {
            FivePostMenuGroups(
                groups = emptyList(),
                contentPadding = PaddingValues(),
                onSectionClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun FivePostMenuGroupsPopulatedPreview() {
    HaloThemeFlowColumnPreview {
        FivePostMenuGroups(
            groups = previewGroups(),
            contentPadding = PaddingValues(),
            onSectionClick = {}
        )
    }
}

/**
 * The sample data covers present and null counts, multi-section groups that show dividers, the
 * Status object and an inventory with an active type. Every attention flag is false, so no "!"
 * badge appears in the preview.
 */
private fun previewGroups(): List<FivePostMenuGroup> = listOf(
    FivePostMenuGroup(
        listOf(
            FivePostMenuSection.ReceiveBags(2),
            FivePostMenuSection.ObtainBags(3)
        )
    ),
    FivePostMenuGroup(listOf(FivePostMenuSection.Shipment(null))),
    FivePostMenuGroup(
        listOf(
            FivePostMenuSection.ReturnToDistributionCenterPrepare(null, false),
            FivePostMenuSection.ReturnToDistributionCenterReturn(1, false)
        )
    ),
    FivePostMenuGroup(listOf(FivePostMenuSection.Status)),
    FivePostMenuGroup(listOf(FivePostMenuSection.Inventory(Inventory.Type.LOCAL)))
)
