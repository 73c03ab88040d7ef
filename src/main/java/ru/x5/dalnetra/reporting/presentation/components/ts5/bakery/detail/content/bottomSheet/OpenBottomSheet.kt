/*
 * Picks and draws the body of a bakery-detail bottom sheet from a string key and an optional
 * product. OpenBottomSheet compares the key with four fixed strings: a match shows InfoSheet with
 * a localized title and description, and any other key, null included, shows ProductTechSheet for
 * the product. ProductTechSheet lays out product fields as label/value pairs through InfoRow. Both
 * sheets end in the same button, which only calls onClose, so dismissing the sheet is up to the
 * caller. Each text gets a semantics content description built from a title, product name or
 * label.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_apply
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_baking_program
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_defrosting
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_order_execution
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_pieces_on_baking_sheet
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_plu_gp
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_plu_materials
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_sub_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_bottom_sheet_suppler
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_bottom_sheet_fact_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_bottom_sheet_plan_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_bottom_sheet_sales_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_bottom_sheet_writeoff_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_fact_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_sales_last_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_writeoff_last_week
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailCategoryUI

/**
 * Holds no state of its own, so what is drawn depends only on the arguments passed in on each
 * recomposition.
 */
@Composable
fun OpenBottomSheet(
    name: String?,
    product: BakeryDetailCategoryUI?,
    onClose: () -> Unit
) {
    // Matching is exact, case-sensitive string equality against the private constants at the end
    // of the file, so a key with any other spelling or extra whitespace falls through to the
    // product branch.
    when (name) {
        // Each of the four matching branches resolves a title resource and a description resource
        // at composition time and hands both to InfoSheet unchanged.
        KEY_SALES_LAST_WEEK -> {
            InfoSheet(
                stringResource(Res.string.bakery_detail_table_sales_last_week),
                stringResource(Res.string.bakery_detail_table_bottom_sheet_sales_description),
                onClose
            )
        }

        KEY_FACT_TODAY -> {
            InfoSheet(
                stringResource(Res.string.bakery_detail_table_fact_today),
                stringResource(Res.string.bakery_detail_table_bottom_sheet_fact_description),
                onClose
            )
        }

        KEY_WRITEOFF_LAST_WEEK -> {
            InfoSheet(
                stringResource(Res.string.bakery_detail_table_writeoff_last_week),
                stringResource(Res.string.bakery_detail_table_bottom_sheet_writeoff_description),
                onClose
            )
        }

        KEY_PLAN -> {
            InfoSheet(
                stringResource(Res.string.bakery_detail_table_plan),
                stringResource(Res.string.bakery_detail_table_bottom_sheet_plan_description),
                onClose
            )
        }

        else -> {
            // With an unmatched or null key and a null product, this branch emits no content at
            // all.
            product?.let { ProductTechSheet(it, onClose); }
        }
    }
}

/**
 * The title is reused in all three content descriptions, so each sheet gets its own tags; for a
 * title "X" they are "InfoSheet_title_X", "InfoSheet_text_description_X" and
 * "InfoSheet_text_button_X".
 */
@Composable
private fun InfoSheet(title: String, description: String, onClose: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .semantics { contentDescription = "InfoSheet_title_$title" },
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .semantics { contentDescription = "InfoSheet_text_description_$title" },
            textAlign = TextAlign.Center
        )
        // A fixed 36 dp gap before the button bar, the same gap that ProductTechSheet uses.
        Spacer(modifier = Modifier.height(36.dp))
        // The bar holds a single full-width button whose click goes straight to onClose, with no
        // other change of state here.
        HaloFixedButtonBar {
            HaloPrimaryLargeButton(
                onClick = onClose,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    stringResource(Res.string.bakery_detail_bottom_sheet_apply),
                    modifier = Modifier.semantics { contentDescription = "InfoSheet_text_button_$title" },
                )
            }
            // Sits after the button inside the bar, so it adds 12 dp below the button rather than
            // above it.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * The modifier parameter is applied only to the outer column; the inner rows build their own
 * modifiers.
 */
@Composable
private fun ProductTechSheet(
    product: BakeryDetailCategoryUI,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // verticalScroll lets the content scroll when the rows are taller than the space given to the
    // sheet, and rememberScrollState keeps the offset across recompositions.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {

        Text(
            text = product.name,
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .semantics { contentDescription = "ProductTechSheet_title_${product.name}" },
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // This inner column is full width and aligned to the start, so each InfoRow can stretch
        // across it while the outer column still centers the title and the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.Start
        ) {
            // These three rows show the identifiers and the vendor exactly as passed in, because
            // InfoRow takes the String values without any formatting.
            InfoRow(label = stringResource(Res.string.bakery_detail_bottom_sheet_plu_gp), value = product.pluId)
            InfoRow(label = stringResource(Res.string.bakery_detail_bottom_sheet_plu_materials), value = product.rawMaterialId)
            InfoRow(label = stringResource(Res.string.bakery_detail_bottom_sheet_suppler), value = product.pluVendorNm)

            Spacer(modifier = Modifier.height(20.dp))

            // fillMaxWidth combined with TextAlign.Center keeps the subtitle centered even though
            // this column aligns its children to the start.
            Text(
                text = stringResource(Res.string.bakery_detail_bottom_sheet_sub_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = "ProductTechSheet_sub_title_${product.name}" },
                style = HaloTheme.typography.titleSmall,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The four baking fields are shown as raw strings with no units or formatting added
            // here; defrostingTimeMin, for example, appears exactly as given.
            InfoRow(label = stringResource(Res.string.bakery_detail_bottom_sheet_order_execution), value = product.bakingOrderNo)
            InfoRow(label = stringResource(Res.string.bakery_detail_bottom_sheet_defrosting), value = product.defrostingTimeMin)
            InfoRow(label = stringResource(Res.string.bakery_detail_bottom_sheet_baking_program), value = product.bakingProgramCode)
            InfoRow(label = stringResource(Res.string.bakery_detail_bottom_sheet_pieces_on_baking_sheet), value = product.pluOnBakingSheetCnt)
        }

        Spacer(modifier = Modifier.height(36.dp))

        HaloFixedButtonBar {
            HaloPrimaryLargeButton(
                onClick = onClose,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The tag is keyed by product.name, so two products with the same name produce
                // identical content descriptions.
                Text(
                    stringResource(Res.string.bakery_detail_bottom_sheet_apply),
                    modifier = Modifier.semantics { contentDescription = "ProductTechSheet_text_button_${product.name}" },
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Puts a label and its value in one row, in the same color and style.
 */
@Composable
private fun InfoRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // SpaceBetween together with fillMaxWidth pushes the label to the start edge and the value to
    // the end edge, and the 8 dp vertical padding spaces consecutive rows apart.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            modifier = Modifier.semantics { contentDescription = "InfoRow_title_$label" }
        )
        // The 8 dp start padding keeps a gap from the label, and TextAlign.End keeps a wrapped
        // value flush right. The tag is keyed by the label, not the value, so it stays the same
        // whatever the value is.
        Text(
            text = value,
            modifier = Modifier
                .padding(start = 8.dp)
                .semantics { contentDescription = "InfoRow_value_$label" },
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
            textAlign = TextAlign.End
        )
    }
}

/**
 * These are literal texts in code rather than resources, so the name passed to OpenBottomSheet
 * must equal one of them character for character to open an InfoSheet.
 */
private const val KEY_SALES_LAST_WEEK = "Продажи аналог. день прош. недели"
private const val KEY_FACT_TODAY = "Факт сегодня"
private const val KEY_WRITEOFF_LAST_WEEK = "Списания аналог. день прош. недели"
private const val KEY_PLAN = "План"
