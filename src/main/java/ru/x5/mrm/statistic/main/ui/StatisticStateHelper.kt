/*
 * Builds the five progress cards of the statistics screen: write-off and markdown cards from the
 * check-expiration part of a Statistic, and replaced, printed and correct price-tag cards from
 * plain done/total counts. Each builder fills a ProgressCardItem the same way: the done count as
 * the value, "0" to the total as the range, and a percent text and bar color both derived through
 * getPercent. Each card also gets StatisticDetailParameters with a type, a total-then-done subtype
 * pair and the date range for the detail request. Titles and dimensions are read through
 * resourceDelegate, while colors are kept as resource ids.
 */
package ru.x5.mrm.statistic.main.ui

import androidx.annotation.ColorRes
import kotlin.math.roundToInt
import ru.x5.mrm.core.adapter.localDelegates.statistic.ProgressCardItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.view.progressIndicatorBar.ProgressIndicatorBarData
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.main.domain.Statistic
import ru.x5.mrm.statistic.main.ui.model.StatisticCheckExpirationSubType
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType
import ru.x5.mrm.statistic.main.ui.model.StatisticType

/**
 * Хэлпер для построения карточек статистики
 */
class StatisticStateHelper(resourceDelegate: ResourceDelegate) {

    /**
     * Card titles, delegated to resourceDelegate so each string comes from the string resource
     * named beside it.
     */
    private val submittedToMarkdown by resourceDelegate.lazyString(R.string.submitted_to_markdown)
    private val submittedToWriteOff by resourceDelegate.lazyString(R.string.submitted_to_write_off)
    private val correctPriceTags by resourceDelegate.lazyString(R.string.correct_price_tags)
    private val printedPriceTags by resourceDelegate.lazyString(R.string.printed_price_tags)
    private val replacedPriceTags by resourceDelegate.lazyString(R.string.replaced_price_tags)

    private val pinkColor = R.color.lightPink
    private val orangeColor = R.color.lightOrangeFF
    private val greenColor = R.color.greenLight
    private val greyColor = R.color.greyEA

    /**
     * Dimensions from resourceDelegate used for card margins; start and end always use
     * defaultMargin, and the bottom is either 0 or cardsBottomMargin depending on the card.
     */
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val cardsBottomMargin by resourceDelegate.lazyDimension(R.dimen.cards_bottom_margin)

    /**
     * Конфигурация карточки "Отправлено на списание"
     */
    fun getWriteOffProgressCardItem(
        statistic: Statistic,
        fromDate: Long,
        toDate: Long
    ): ProgressCardItem {
        // Shows writeOffProcessed as the value and writeOff as the total; with a 0 total the card
        // reads "0%", the range is 0 to 0 and the bar is grey. The bottom margin is 0, unlike the
        // markdown card.
        return ProgressCardItem(
            title = submittedToWriteOff,
            value = statistic.checkExpiration.writeOffProcessed.toString(),
            percentCount = getPercent(
                statistic.checkExpiration.writeOffProcessed,
                statistic.checkExpiration.writeOff
            ).toPercentString(),
            minValue = DEFAULT_VALUE,
            maxValue = statistic.checkExpiration.writeOff.toString(),
            progressBarData = ProgressIndicatorBarData(
                color = getColorByValues(
                    value = statistic.checkExpiration.writeOffProcessed,
                    maxValue = statistic.checkExpiration.writeOff
                ),
                value = statistic.checkExpiration.writeOffProcessed,
                maxValue = statistic.checkExpiration.writeOff
            ),
            margins = Margins(
                start = defaultMargin,
                end = defaultMargin,
                bottom = 0
            ),
            params = StatisticDetailParameters(
                type = StatisticType.CHECK_EXPIRATION.type,
                subtype = listOf(
                    StatisticCheckExpirationSubType.WRITE_OFF.type,
                    StatisticCheckExpirationSubType.WRITE_OFF_PROCESSED.type
                ),
                dateFrom = fromDate,
                dateTo = toDate
            )
        )
    }

    /**
     * Конфигурация карточки "Отправлено на уценку"
     */
    fun getMarkdownProgressCardItem(
        statistic: Statistic,
        fromDate: Long,
        toDate: Long
    ): ProgressCardItem {
        // Same layout as the write-off card, but built from markdownProcessed out of markdown,
        // with cardsBottomMargin below it.
        return ProgressCardItem(
            title = submittedToMarkdown,
            value = statistic.checkExpiration.markdownProcessed.toString(),
            percentCount = getPercent(
                statistic.checkExpiration.markdownProcessed,
                statistic.checkExpiration.markdown
            ).toPercentString(),
            minValue = DEFAULT_VALUE,
            maxValue = statistic.checkExpiration.markdown.toString(),
            progressBarData = ProgressIndicatorBarData(
                color = getColorByValues(
                    value = statistic.checkExpiration.markdownProcessed,
                    maxValue = statistic.checkExpiration.markdown
                ),
                value = statistic.checkExpiration.markdownProcessed,
                maxValue = statistic.checkExpiration.markdown
            ),
            margins = Margins(
                start = defaultMargin,
                end = defaultMargin,
                bottom = cardsBottomMargin
            ),
            params = StatisticDetailParameters(
                type = StatisticType.CHECK_EXPIRATION.type,
                subtype = listOf(
                    StatisticCheckExpirationSubType.MARKDOWN.type,
                    StatisticCheckExpirationSubType.MARKDOWN_PROCESSED.type
                ),
                dateFrom = fromDate,
                dateTo = toDate
            )
        )
    }

    /**
     * Конфигурация карточки "Заменено ценников"
     */
    fun getReplacedPriceTagsProgressCardItem(
        replacedDone: Int,
        replacedTotal: Int,
        fromDate: Long,
        toDate: Long
    ): ProgressCardItem {
        // The counts are passed in rather than read from Statistic; a done count above the total
        // still shows as its raw number while the percent is capped, e.g. 12 of 10 gives value
        // "12", "100%" and a green bar.
        return ProgressCardItem(
            title = replacedPriceTags,
            value = replacedDone.toString(),
            percentCount = getPercent(
                replacedDone,
                replacedTotal
            ).toPercentString(),
            minValue = DEFAULT_VALUE,
            maxValue = replacedTotal.toString(),
            progressBarData = ProgressIndicatorBarData(
                color = getColorByValues(
                    value = replacedDone,
                    maxValue = replacedTotal
                ),
                value = replacedDone,
                maxValue = replacedTotal
            ),
            margins = Margins(
                start = defaultMargin,
                end = defaultMargin,
                bottom = 0
            ),
            params = StatisticDetailParameters(
                type = StatisticType.PRICE_TAGS.type,
                subtype = listOf(
                    StatisticPriceTagsSubType.REPLACED_TOTAL.type,
                    StatisticPriceTagsSubType.REPLACED_DONE.type
                ),
                dateFrom = fromDate,
                dateTo = toDate
            )
        )
    }

    /**
     * Конфигурация карточки "Напечатано ценников"
     */
    fun getPrintedPriceTagsProgressCardItem(
        wrongDone: Int,
        wrongTotal: Int,
        fromDate: Long,
        toDate: Long
    ): ProgressCardItem {
        // Fed by wrongDone and wrongTotal under the printed price tags title, and requests details
        // with the WRONG_TOTAL and WRONG_DONE subtypes.
        return ProgressCardItem(
            title = printedPriceTags,
            value = wrongDone.toString(),
            percentCount = getPercent(
                wrongDone,
                wrongTotal
            ).toPercentString(),
            minValue = DEFAULT_VALUE,
            maxValue = wrongTotal.toString(),
            progressBarData = ProgressIndicatorBarData(
                color = getColorByValues(
                    value = wrongDone,
                    maxValue = wrongTotal
                ),
                value = wrongDone,
                maxValue = wrongTotal
            ),
            margins = Margins(
                start = defaultMargin,
                end = defaultMargin,
                bottom = cardsBottomMargin
            ),
            params = StatisticDetailParameters(
                type = StatisticType.PRICE_TAGS.type,
                subtype = listOf(
                    StatisticPriceTagsSubType.WRONG_TOTAL.type,
                    StatisticPriceTagsSubType.WRONG_DONE.type
                ),
                dateFrom = fromDate,
                dateTo = toDate
            )
        )

    }

    /**
     * Конфигурация карточки "Корректные ценники"
     */
    fun getCorrectPriceTagsProgressCardItem(
        correctDone: Int,
        correctTotal: Int,
        fromDate: Long,
        toDate: Long
    ): ProgressCardItem {
        // Correct price tags card: correctDone over correctTotal, with cardsBottomMargin at the
        // bottom.
        return ProgressCardItem(
            title = correctPriceTags,
            value = correctDone.toString(),
            percentCount = getPercent(
                correctDone,
                correctTotal
            ).toPercentString(),
            minValue = DEFAULT_VALUE,
            maxValue = correctTotal.toString(),
            progressBarData = ProgressIndicatorBarData(
                color = getColorByValues(
                    value = correctDone,
                    maxValue = correctTotal
                ),
                value = correctDone,
                maxValue = correctTotal
            ),
            margins = Margins(
                start = defaultMargin,
                end = defaultMargin,
                bottom = cardsBottomMargin
            ),
            params = StatisticDetailParameters(
                type = StatisticType.PRICE_TAGS.type,
                subtype = listOf(
                    StatisticPriceTagsSubType.CORRECT_TOTAL.type,
                    StatisticPriceTagsSubType.CORRECT_DONE.type
                ),
                dateFrom = fromDate,
                dateTo = toDate
            )
        )
    }

    /**
     * Перевод [Float] числа в строки с показом процентов
     */
    private fun Float.toPercentString(): String {
        // roundToInt rounds halves upward, so 33.3 gives "33%" and 49.5 gives "50%";
        // getColorByValues uses the same rounding, so the text and the color band agree.
        return "${roundToInt()}%"
    }

    /**
     * Расчёт процента
     */
    private fun getPercent(currentValue: Int, totalValue: Int): Float {
        // A zero on either side yields 0, which also avoids dividing by a zero total.
        if (currentValue == 0 || totalValue == 0) {
            return 0f
        }
        // Float division, then scaling, e.g. 3 of 8 gives 37.5.
        var percent = currentValue.toFloat() / totalValue.toFloat() * PERCENTAGE_100
        // Caps the result at 100 when the done count exceeds the total, so the percent text stays
        // at most "100%".
        if (percent > PERCENTAGE_100) {
            percent = PERCENTAGE_100.toFloat()
        }
        return percent
    }

    /**
     * Получение цвета для заполнения прогрессбара
     */
    @ColorRes
    private fun getColorByValues(value: Int, maxValue: Int): Int {
        // Rounded the same way as the percent text, so a ratio of 24.6 that displays as "25%"
        // falls in the orange band.
        val percentage = getPercent(value, maxValue).roundToInt()
        return when {
            // Checked first so that empty data is grey rather than pink, even though getPercent
            // returns 0 for it.
            value == 0 || maxValue == 0 -> greyColor
            // Bands on the rounded percent: 0–24 is pink, 25–49 is orange (the bound is 49 + 1, so
            // 49 is still orange), and 50 and above is green. For example, 1 of 5 is 20 and pink,
            // 12 of 48 is 25 and orange, and 99 of 200 rounds to 50 and is green.
            percentage >= 0 && percentage < PERCENTAGE_25 -> pinkColor
            percentage >= PERCENTAGE_25 && percentage < PERCENTAGE_49 + 1 -> orangeColor
            else -> greenColor
        }
    }

}

/**
 * Дефолтный текст
 */
private const val DEFAULT_VALUE = "0"
/**
 * Thresholds for getPercent and getColorByValues; getPercent multiplies by PERCENTAGE_100 and also
 * caps its result at it.
 */
private const val PERCENTAGE_100 = 100
private const val PERCENTAGE_24 = 24
private const val PERCENTAGE_49 = 49
private const val PERCENTAGE_25 = 25
