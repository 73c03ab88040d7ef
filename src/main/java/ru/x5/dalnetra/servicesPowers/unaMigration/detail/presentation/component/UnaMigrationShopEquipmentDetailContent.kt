/*
 * Renders a shop equipment detail screen from a component's MVI state. The Content extension reads
 * the component's current uiState and passes it, with the message host state and the component's
 * postIntent, to the stateless EquipmentDetailContent. That function builds a top bar, a snackbar
 * host and a body that shows either a loader or a lazy list. The list holds a detail card, a
 * products section and a controls section, and each section falls back to an empty message. The
 * shown code never changes state itself: user taps only become Intent values (Back,
 * CreateNewCheckDtoTask, PrintPassport) sent back through onIntent, and private helpers turn enum
 * values into localized strings and theme colors and format dates.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import evnetra.features.shopequipment.detail.presentation.generated.resources.Res
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__category
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__control_result_not_passed
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__control_result_on_check
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__control_result_passed
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__controls_count
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__date_range
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__equipment_card_title
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__name
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__product_plu
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__state
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__state_active
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__state_inactive
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__state_planned
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__supplier
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__title
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__title_mask
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__type
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentControl
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentControlResultType
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetail
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetailStateType
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentProduct
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__products_title
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__products_empty
import evnetra.features.shopequipment.detail.presentation.generated.resources.features_equipment_detail__controls_empty
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Back
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DocumentPlus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer

/**
 * Connects the component to the stateless UI. Inside the ScreenMviComponentContent block, uiState,
 * messageHostState and postIntent come from the receiver, and only their values are handed down.
 */
@Composable
fun UnaMigrationShopEquipmentDetailComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent {
    // remember without keys keeps one function reference for the life of this composition, so
    // onIntent keeps the same identity on every recomposition instead of a new bound reference
    // each time.
    EquipmentDetailContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onIntent = remember { this@Content::postIntent },
        modifier = modifier,
    )
}

/**
 * Depends only on its parameters, so all displayed data comes from state and every action leaves
 * through onIntent.
 */
@Composable
private fun EquipmentDetailContent(
    state: UnaMigrationShopEquipmentDetailComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (UnaMigrationShopEquipmentDetailComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's paddingValues are applied to the body Box so the content starts below the top
    // bar rather than under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(state = state, onIntent = onIntent)
        },
        snackbarHost = {
            AuraMessageHost(messageHostState)
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order matters: isLoading is tested first, so the loader replaces the list
            // even when equipmentDetail is already set. When not loading and equipmentDetail is
            // null, neither branch matches and the body stays blank, leaving only the top bar and
            // message host.
            when {
                state.isLoading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        HaloLoader()
                    }
                }

                // The list order is fixed: card, products heading, products or their empty
                // message, controls heading, then controls or their empty message.
                state.equipmentDetail != null -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // The branch condition already found equipmentDetail non-null on this same
                        // state object, which is what the !! below relies on.
                        item(key = KEY_CARD) {
                            EquipmentDetailCard(
                                detail = state.equipmentDetail!!,
                                onPrintPassportClick = {
                                    onIntent(UnaMigrationShopEquipmentDetailComponent.Intent.PrintPassport)
                                },
                            )
                        }
                        // Lazy keys must be unique across the whole list. The constant keys,
                        // product ids and control ids share one key space, so a product id equal
                        // to a control id, or to one of these constants, would give duplicate
                        // keys.
                        item(key = KEY_PRODUCTS_TITLE) {
                            ProductsTitle()
                        }
                        if (state.products.isEmpty()) {
                            // This item has no key, so LazyColumn gives it a default key based on
                            // its position.
                            item {
                                ProductsEmptyMessage()
                            }
                        } else {
                            // Keying rows by id lets the list keep each row's identity when
                            // products are added, removed or reordered, rather than matching rows
                            // by index.
                            items(
                                items = state.products,
                                key = { it.id },
                            ) { product ->
                                ProductItem(product = product)
                            }
                        }
                        item(key = KEY_CONTROLS_TITLE) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The count is passed twice: once to choose the plural form and
                                // once as the format argument. For example, 3 controls picks the
                                // form for 3 and inserts "3", and the text is uppercased after
                                // formatting. Padding, color and style match ProductsTitle so both
                                // headings look the same.
                                Text(
                                    text = pluralStringResource(
                                        Res.plurals.features_equipment_detail__controls_count,
                                        state.controls.size,
                                        state.controls.size,
                                    ).uppercase(),
                                    modifier = Modifier.padding(
                                        vertical = HaloTheme.spacings.m6,
                                        horizontal = HaloTheme.spacings.m8,
                                    ),
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.labelLarge,
                                )
                                HorizontalDivider()
                            }
                        }
                        // Same empty-or-rows pattern as the products section, keyed by control id.
                        if (state.controls.isEmpty()) {
                            item {
                                ControlsEmptyMessage()
                            }
                        } else {
                            items(
                                items = state.controls,
                                key = { it.id },
                            ) { control ->
                                ControlItem(control = control)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the title, the back button and an optional create-task action from state.
 */
@Composable
private fun TopBar(
    state: UnaMigrationShopEquipmentDetailComponent.State,
    onIntent: (UnaMigrationShopEquipmentDetailComponent.Intent) -> Unit
) {
    // When state.title is non-null it is inserted into the title mask. Otherwise the generic title
    // resource is used.
    HaloTopBar(
        title = state.title?.let {
            stringResource(Res.string.features_equipment_detail__title_mask, it)
        } ?: stringResource(Res.string.features_equipment_detail__title),
        navigationIcon = { HaloIconButton(
            onClick = { onIntent(UnaMigrationShopEquipmentDetailComponent.Intent.Back) },
        ) { BackIcon() }
        },
        actions = {
            if (state.equipmentDetail?.state != UnaMigrationEquipmentDetailStateType.INACTIVE) {
                HaloIconButton(
                    onClick = {
                        onIntent(UnaMigrationShopEquipmentDetailComponent.Intent.CreateNewCheckDtoTask)
                    },
                ) { CreateTaskIcon() }
            }
        },
    )
}

/**
 * Name, date range and state are always shown. Supplier, category and type rows appear only when
 * non-null. The print icon in the header row calls onPrintPassportClick, which the caller turns
 * into the PrintPassport intent.
 */
@Composable
private fun EquipmentDetailCard(
    detail: UnaMigrationEquipmentDetail,
    onPrintPassportClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m4),
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        ) {
            // SpaceBetween pushes the card title to the start and the print button to the end of
            // the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.features_equipment_detail__equipment_card_title),
                    style = HaloTheme.typography.titleMedium,
                )
                HaloIconButton(
                    onClick = onPrintPassportClick,
                ) { PrintPassportIcon() }
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            InfoRow(
                label = stringResource(Res.string.features_equipment_detail__name),
                value = detail.name,
            )
            val startDate = detail.startDate
            val endDate = detail.endDate
            // The date range resource carries its own wording, so it is shown whole, not as a label.
            Text(
                text = formatDateRange(startDate, endDate),
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m1),
                style = HaloTheme.typography.bodyMedium,
            )
            // Each optional field renders its row only through let, so a null value leaves no
            // label behind.
            detail.supplierName?.let {
                InfoRow(
                    label = stringResource(Res.string.features_equipment_detail__supplier),
                    value = it,
                )
            }
            detail.category?.let {
                InfoRow(
                    label = stringResource(Res.string.features_equipment_detail__category),
                    value = it,
                )
            }
            detail.type?.let {
                InfoRow(
                    label = stringResource(Res.string.features_equipment_detail__type),
                    value = it,
                )
            }
            // Extra space sets the state row apart from the descriptive rows above it.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            InfoRow(
                label = stringResource(Res.string.features_equipment_detail__state),
                value = getStateString(detail.state),
            )
        }
    }
}

/**
 * One product row with a name and a PLU line. The name is limited to two lines with an ellipsis,
 * so long names do not grow the row further.
 */
@Composable
private fun ProductItem(
    product: UnaMigrationEquipmentProduct,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m6,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) makes the text column take the width the row has left.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = product.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = HaloTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
                // The PLU is inserted into a formatted resource string rather than joined to a
                // label by hand.
                Text(
                    text = stringResource(
                        Res.string.features_equipment_detail__product_plu,
                        product.plu
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * One control entry: the formatted date on the left and the result on the right, colored by result
 * type. A comment line, with its spacer, appears only when the comment is non-null.
 */
@Composable
private fun ControlItem(
    control: UnaMigrationEquipmentControl,
) {
    Surface(
        modifier = Modifier.padding(HaloTheme.spacings.m2),
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m6),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Result text and color come from two parallel mappings over the same enum value,
                // so they always match each other.
                Text(
                    text = formatControlDate(control.date),
                    style = HaloTheme.typography.bodyLarge,
                )
                Text(
                    text = getControlResultString(control.result),
                    color = getControlResultColor(control.result),
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            control.comment?.let { comment ->
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
                Text(
                    text = comment,
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Draws a label and value as two Texts so they can use different colors. The label gets ": "
 * appended, so label "Name" with value "Pump" shows "Name: Pump".
 */
@Composable
private fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.padding(vertical = HaloTheme.spacings.m1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "$label: ",
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        Text(
            text = value,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * Composable because stringResource is. The when covers every enum constant with no else, so a new
 * state constant will not compile until it is mapped here.
 */
@Composable
private fun getStateString(state: UnaMigrationEquipmentDetailStateType): String {
    return when (state) {
        UnaMigrationEquipmentDetailStateType.PLANNED -> stringResource(Res.string.features_equipment_detail__state_planned)
        UnaMigrationEquipmentDetailStateType.ACTIVE -> stringResource(Res.string.features_equipment_detail__state_active)
        UnaMigrationEquipmentDetailStateType.INACTIVE -> stringResource(Res.string.features_equipment_detail__state_inactive)
    }
}

/**
 * Formats the control timestamp with the shared LocalDateTimeFormat pattern dd_MMM_yyyy_hh_mm,
 * keeping both date and time, unlike formatDateRange.
 */
@Composable
private fun formatControlDate(date: LocalDateTime): String {
    return LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(date)
}

/**
 * COMPLETED is shown with the "passed" resource, so a completed control reads as passed. Like
 * getStateString, the when is exhaustive with no else branch.
 */
@Composable
private fun getControlResultString(result: UnaMigrationEquipmentControlResultType): String {
    return when (result) {
        UnaMigrationEquipmentControlResultType.NOT_PASSED -> stringResource(Res.string.features_equipment_detail__control_result_not_passed)
        UnaMigrationEquipmentControlResultType.ON_CHECK -> stringResource(Res.string.features_equipment_detail__control_result_on_check)
        UnaMigrationEquipmentControlResultType.COMPLETED -> stringResource(Res.string.features_equipment_detail__control_result_passed)
    }
}

/**
 * NOT_PASSED uses the theme's error color, while ON_CHECK and COMPLETED use two colors from the
 * extended palette. Keep these cases in step with getControlResultString.
 */
@Composable
private fun getControlResultColor(result: UnaMigrationEquipmentControlResultType): Color {
    return when (result) {
        UnaMigrationEquipmentControlResultType.NOT_PASSED -> HaloTheme.colors.error
        UnaMigrationEquipmentControlResultType.ON_CHECK -> HaloTheme.colors.ext.color4Highest
        UnaMigrationEquipmentControlResultType.COMPLETED -> HaloTheme.colors.ext.color2Highest
    }
}

/**
 * Fixed keys for the single header items. They must stay distinct from each other and from every
 * product and control id used as a key in the same list.
 */
private const val KEY_CARD = "key_card"
private const val KEY_PRODUCTS_TITLE = "key_products_title"
private const val KEY_CONTROLS_TITLE = "key_controls_title"

/**
 * Only the date part of each LocalDateTime is formatted, with the dd_MM pattern, so time and year
 * are dropped. A range across two years shows only days and months. Start goes in as the first
 * resource argument and end as the second.
 */
@Composable
private fun formatDateRange(
    startDateTime: LocalDateTime,
    endDateTime: LocalDateTime,
): String {
    val isoFormat = LocalDateTimeFormat.dd_MM
    val startDate = isoFormat.format(startDateTime.date)
    val endDate = isoFormat.format(endDateTime.date)
    return stringResource(Res.string.features_equipment_detail__date_range, startDate, endDate)
}

// The products section's heading, styled as the controls heading below it.
@Composable
private fun ProductsTitle() {
    // Uppercased after loading, like the controls heading, so the resource text itself can stay in
    // normal case.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.features_equipment_detail__products_title).uppercase(),
            modifier = Modifier.padding(
                vertical = HaloTheme.spacings.m6,
                horizontal = HaloTheme.spacings.m8,
            ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelLarge,
        )
        HorizontalDivider()
    }
}

/**
 * Shown instead of product rows when the product list is empty.
 */
@Composable
private fun ProductsEmptyMessage() {
    EmptySectionMessage(stringResource(Res.string.features_equipment_detail__products_empty))
}

/**
 * Shown instead of control rows when the control list is empty.
 */
@Composable
private fun ControlsEmptyMessage() {
    EmptySectionMessage(stringResource(Res.string.features_equipment_detail__controls_empty))
}

/**
 * Uses the same padding as the section headings, so the empty message lines up with the heading
 * text above it.
 */
@Composable
private fun EmptySectionMessage(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(
            vertical = HaloTheme.spacings.m6,
            horizontal = HaloTheme.spacings.m8,
        ),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodyMedium,
    )
}

/**
 * This and the two wrappers below each fix one HaloIcons.X24 icon for the back, create-task and
 * print buttons.
 */
@Composable
private fun BackIcon() {
    HaloIcon(icon = HaloIcons.X24.Back)
}

@Composable
private fun CreateTaskIcon() {
    HaloIcon(icon = HaloIcons.X24.DocumentPlus)
}

@Composable
private fun PrintPassportIcon() {
    HaloIcon(icon = HaloIcons.X24.Printer)
}
