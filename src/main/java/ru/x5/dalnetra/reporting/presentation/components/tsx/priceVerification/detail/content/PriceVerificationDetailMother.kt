/*
 * Most states derive from STATE_CONTENT_MOTHER, either by copying it or by taking its header.
 * Changing its header or table data therefore also changes the no-weeks and empty-table previews.
 * The initial and error states are built from the state's constructor defaults and share nothing
 * with it. All values are preformatted display strings, so the previews run no formatting code.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content

import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationWeeksState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailHeaderUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailTableUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailWeekUI

/**
 * Fixed screen states for the previews of the price verification detail: content, the first
 * loading, no weeks, an empty table and every section failed.
 */
internal object PriceVerificationDetailMother {

    /**
     * Week numbers in descending order. The content state selects the first, 36, and offers all
     * three.
     */
    private val weeks = listOf(36, 35, 34)

    /**
     * The sample figures agree with each other. The groups' pluFact values 420 + 820 give the
     * header's correct 1 240, and their wrong values 16 + 20 give 36. Each group's total is
     * pluFact plus wrong, for example 420 + 16 = 436. shareWrong is wrong over total, 16 / 436 ≈
     * 3,7 %, and percentCompletion is pluFact over total, 420 / 436 ≈ 96,3 %.
     */
    val STATE_CONTENT_MOTHER = PriceVerificationDetailState(
        headerState = PriceVerificationHeaderState.Content(
            PriceVerificationDetailHeaderUI(correct = "1 240", wrong = "36")
        ),
        weeksState = PriceVerificationWeeksState.Content,
        tableState = PriceVerificationTableState.Content(
            PriceVerificationDetailTableUI(
                items = listOf(
                    PriceVerificationDetailWeekUI(
                        groupName = "Молочная продукция",
                        pluFact = "420",
                        total = "436",
                        wrong = "16",
                        shareWrong = "3,7 %",
                        percentCompletion = "96,3 %",
                    ),
                    PriceVerificationDetailWeekUI(
                        groupName = "Бакалея",
                        pluFact = "820",
                        total = "840",
                        wrong = "20",
                        shareWrong = "2,4 %",
                        percentCompletion = "97,6 %",
                    ),
                )
            )
        ),
        selectedWeek = weeks.first(),
        weeks = weeks,
    )

    /**
     * Built from the constructor defaults alone, so this preview shows whatever the state starts
     * with.
     */
    val STATE_INITIAL_MOTHER = PriceVerificationDetailState()

    /**
     * Keeps the content header and marks weeks as content, but passes no weeks list or selected
     * week, so those stay at their defaults. The table is empty.
     */
    val STATE_WEEKS_EMPTY = PriceVerificationDetailState(
        headerState = STATE_CONTENT_MOTHER.headerState,
        weeksState = PriceVerificationWeeksState.Content,
        tableState = PriceVerificationTableState.Empty,
    )

    /**
     * A copy of the content state. The header, weeks and selected week stay, and only the table
     * becomes empty.
     */
    val STATE_TABLE_EMPTY_MOTHER = STATE_CONTENT_MOTHER.copy(
        tableState = PriceVerificationTableState.Empty,
    )

    /**
     * Header, weeks and table are all in Error. The remaining fields keep their defaults.
     */
    val STATE_ERROR_MOTHER = PriceVerificationDetailState(
        headerState = PriceVerificationHeaderState.Error,
        weeksState = PriceVerificationWeeksState.Error,
        tableState = PriceVerificationTableState.Error,
    )
}
