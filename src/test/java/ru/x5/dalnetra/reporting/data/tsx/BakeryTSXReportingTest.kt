/*
 * Checks that the TSX bakery widget, loaded for a store and mapped by toUI, puts each text from
 * the response into its own UI field. The 1x1 and 2x1 annotations come from the config's body
 * block, and the other texts come from the data block.
 */
package ru.x5.dalnetra.reporting.data.tsx

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.ok
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.data.tsx.di.bakeryTSXDataModule
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.usecase.LoadBakeryTSXWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.mapper.toUI

@RunWith(RobolectricTestRunner::class)
class BakeryTSXReportingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the TSX bakery widget shows each of the store's texts in its own place`() = runBlocking {
        // Every text in the response is distinct, so the ordered comparison below catches any
        // field read from the wrong key.
        val backend = ReportingBackend(mapOf("bakery-tsx/widget" to ok("""
            {"result": {"config": {"base": {"has_detail": true}, "header": {"title": "Выпечка", "period": "14.12"},
              "body": {"annotation_1x1": "1x1", "annotation_2x1": "2x1"}},
              "data": {"primary_text": "92 %", "secondary_text": "46 000 ₽", "secondary_summary_text": "план", "annotation_1x2_text": "1x2",
                "annotation_1x3_text": "1x3", "annotation_1x3_summary_text": "1x3 итог", "annotation_2x2_text": "2x2", "annotation_2x3_text": "2x3",
                "annotation_2x3_summary_text": "2x3 итог", "bread_rtl_txn_pct_fmt": "11 %", "bread_turnover_pct_fmt": "4,5 %", "main_color": "green"}}}""")))
        val koin = backend.koin(store("5001"), bakeryTSXDataModule)

        // The use case result goes straight into toUI, and only the UI model is checked.
        val ui = LoadBakeryTSXWidgetUseCase(koin.get())().toUI()

        assertEquals(
            listOf("план", "1x1", "1x2", "1x3", "1x3 итог", "2x1", "2x2", "2x3", "2x3 итог", "11 %", "4,5 %"),
            with(ui) {
                // These are read in the same order as the expected list, mixing config-sourced
                // fields (annotation1x1Text, annotation2x1Text) with data-sourced ones.
                listOf(secondarySummaryText, annotation1x1Text, annotation1x2Text, annotation1x3Text, annotation1x3SummaryText, annotation2x1Text,
                    annotation2x2Text, annotation2x3Text, annotation2x3SummaryText, breadRtlTxnPctFmt, breadTurnoverPctFmt)
            },
        )
    }
}
