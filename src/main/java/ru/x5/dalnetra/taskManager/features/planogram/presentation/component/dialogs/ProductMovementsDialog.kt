/*
 * Shows a modal bottom sheet with a product's stock movements: a header with a title, the product
 * photo, name, PLU and stock, then a scrollable list with one row per movement.
 * ProductMovementsDialog builds the header and hands each UiMovement to MovementItem, which lays
 * out date, signed quantity, resulting stock and type. The caller handles dismissal and photo taps
 * through the onDismiss and onPhotoClick callbacks.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import evmebex.features.planogram.presentation.generated.resources.Res
import evmebex.features.planogram.presentation.generated.resources.features_planogram__movements_title
import evmebex.features.planogram.presentation.generated.resources.features_planogram__plu
import evmebex.features.planogram.presentation.generated.resources.features_planogram__product_count
import org.jetbrains.compose.resources.stringResource
import ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold.ProductPhoto
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiMovement
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiProduct
import kotlin.math.abs

/**
 * Prefix shared by every test tag in this sheet, so UI tests can find elements by tags such as
 * "MovementsBottomSheet_ProductName".
 */
private const val MOVEMENTS_BOTTOM_SHEET = "MovementsBottomSheet"

private val PRODUCT_ICON_MAX_SIZE = 64.dp

@Composable
fun ProductMovementsDialog(
    product: UiProduct,
    movements: List<UiMovement>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onPhotoClick: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded instead of stopping at a
    // half-height state.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        false,
        onDismiss = onDismiss,
    ) {
        // The caller's modifier is applied to this inner content column, not to the sheet itself.
        Column(
            modifier = modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m10)
        ) {
            Text(
                text = stringResource(Res.string.features_planogram__movements_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {

                // A null thumbnail is passed on as an empty string, because ProductPhoto takes a
                // non-null URL.
                ProductPhoto(
                    size = PRODUCT_ICON_MAX_SIZE,
                    photoUrl = product.photoThumbnail.orEmpty(),
                    onClick = onPhotoClick,
                )
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                Column {
                    // A null product name shows as empty text rather than failing.
                    Text(
                        text = product.name.orEmpty(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium,
                        modifier = Modifier.testTag("${MOVEMENTS_BOTTOM_SHEET}_ProductName")
                    )
                    Row {
                        Text(
                            text = stringResource(
                                Res.string.features_planogram__plu,
                                product.plu
                            ),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodyMedium,
                            modifier = Modifier.testTag("${MOVEMENTS_BOTTOM_SHEET}_ProductPlu")
                        )
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                        Text(
                            text = stringResource(
                                Res.string.features_planogram__product_count,
                                product.stock
                            ),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodyMedium,
                            modifier = Modifier.testTag("${MOVEMENTS_BOTTOM_SHEET}_ProductCount")
                        )
                    }
                }
            }

            // Rows are keyed by movement id. Compose throws if two items share a key, so ids must
            // be unique within the list.
            LazyColumn {
                items(
                    movements,
                    key = { it.id }
                ) { movement ->
                    MovementItem(
                        movement = movement,
                    )
                }
            }
        }
    }
}

/**
 * Only the Column below carries the modifier and the MovementItem test tag. The trailing Spacer
 * and divider are emitted as its siblings, outside the tagged block.
 */
@Composable
private fun MovementItem(
    movement: UiMovement,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag("${MOVEMENTS_BOTTOM_SHEET}_MovementItem")
    ) {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        Row {
            Text(
                text = movement.dateTime,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )

            // The weighted spacer takes all free width, pushing the quantity to the right end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))

            // No quantity text is shown when quantity is null. The sign is built separately and
            // only the absolute value is formatted, so a negative number is not shown with two
            // minus signs. For example, -2 with unit "kg" renders as "- 2 kg". A zero quantity
            // gets no sign, so its text starts with a space.
            movement.quantity?.let {
                val sign = when {
                    it > 0f -> "+"
                    it < 0f -> "-"
                    else -> ""
                }

                // Zero and positive quantities use the primary colour, and only negative
                // quantities use the error colour.
                Text(
                    text = "$sign ${decimalFormatter(0, true).format(abs(it))} ${movement.unit}",
                    color = if (it >= 0f) HaloTheme.colors.primary else HaloTheme.colors.error,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        }

        Row {
            // When resultStock is null it is left out, and the spacer still keeps the type text
            // aligned to the right.
            movement.resultStock?.let {
                Text(
                    text = "${decimalFormatter(0, true).format(it)} ${movement.unit}",
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // A null type shows as empty text.
            Text(
                text = movement.type.orEmpty(),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }

    // Spacing and a full-width divider follow every movement row, including the last one.
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surfaceContainer,
    )
}
