/*
 * Provides small private composables for the incident info section and a function that renders
 * sample incident content. The pieces are a spacer for lazy list items, and a plus icon and an
 * "add" label, each of which is defined twice. IncidentInfoPreviewContent builds one State holding
 * a single read-only inventory with one product. It wraps that State in IncidentInfoContentState
 * with an empty expanded set and no-op callbacks, and lets it emit its rows into a LazyColumn. The
 * store date and time are read from the current clock, so the sample shows different values on
 * each run.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__add

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventoryProduct
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.platform.core.formatting.time.now
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * As an extension on LazyItemScope, it can only be called inside a lazy list item, where it adds a
 * vertical gap of the theme's m10 spacing.
 */
@Composable
private fun LazyItemScope.ItemSpacer() {
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
}

@Composable
private fun PlusIcon() {
    Icon(HaloIcons.X16.plus)
}

/**
 * stringResource looks up the localized "add" string from the generated Compose resources, so the
 * label follows the current locale.
 */
@Composable
private fun AddText() {
    Text(text = stringResource(Res.string.features_sap_police_reports__add))
}

/**
 * Renders the same icon as PlusIcon.
 */
@Composable
private fun PlusIconSecond() {
    Icon(HaloIcons.X16.plus)
}

@Composable
private fun AddTextSecond() {
    Text(text = stringResource(Res.string.features_sap_police_reports__add))
}

@Composable
private fun IncidentInfoPreviewContent() {
    // Only horizontal padding is set. This value is both the remember key and the argument to
    // content, so a different padding rebuilds the list lambda.
    val contentPadding = PaddingValues(
        horizontal = HaloTheme.spacings.m8,
    )

    Surface {

        // The content lambda is remembered with contentPadding as its key, so recomposition reuses
        // it until the padding changes. The sample state and both clock reads inside it are
        // therefore captured once per key.
        LazyColumn(
            content = remember<LazyListScope.() -> Unit>(contentPadding) {
                {
                    // with makes the IncidentInfoContentState the receiver for content below. Its
                    // callbacks do nothing, so toggling or removing an item here has no effect.
                    with(
                        IncidentInfoContentState(
                            state = IncidentInfoComponent.State(
                                stepAccess = ReportStepAccess.ReadOnly,
                                storeDate = LocalDate.now(),
                                storeTime = LocalDateTime.now().time,
                                incidentInventories = listOf(
                                    UiIncidentInventory(
                                        "1",
                                        "Кража от 23 апр ЛИ для заявления",
                                        "23.04.2025",
                                        true,
                                        listOf(
                                            UiIncidentInventoryProduct(
                                                "1",
                                                emptyImage,
                                                "Кража от 23 апр ЛИ для заявления",
                                                8.0,
                                                8.0,
                                                "8",
                                                null,
                                                true,
                                                false,
                                                true,
                                                false,
                                                "шт.",
                                                -360.0,
                                            ),
                                        ),
                                    ),
                                ),
                            ),
                            expandedItems = emptySet(),
                            toggleItemFlow = {},
                            removeIncidentInventory = {},
                        ),
                    ) {
                        // The LazyColumn gets no contentPadding of its own, and the padding is
                        // handed to content instead.
                        content(contentPadding)
                    }
                }
            },
        )

    }

}
