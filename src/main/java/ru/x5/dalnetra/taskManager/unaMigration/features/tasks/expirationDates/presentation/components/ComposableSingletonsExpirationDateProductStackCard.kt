/*
 * Keeps one composable lambda in an object so it is built once, and that lambda lays out sample
 * cards in a column for ExpirationDateProductStackCard. Every sample is dated relative to
 * LocalDateTime.now(), shifting only the calendar date by whole days and keeping the time of day.
 * The samples therefore cover a spread of past, present and future dates that moves with the day
 * they are rendered. Each card's state is set by hand next to its date, not computed from it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProductStack

/**
 * Preview content of the expiration date product stack card.
 */
object `ComposableSingletons$ExpirationDateProductStackCardKt` {
    
    /**
     * Dates run five and two days back, then the current moment, then one, three and six days
     * ahead; for example, at 10:30 on the 20th the first card gets the 15th at 10:30. The three
     * earliest cards use WRITE_OFF, the next three use MARKDOWN, and the last repeats the six-day
     * date with NORM, so the final pair differs only in state, unit and pritmenn. Units alternate
     * between ProductUnit.ST with 999.00 and ProductUnit.KG with 999.999. A divider follows every
     * card except the last.
     */
    internal val `lambda$995697428`: @Composable FlowColumnScope.() -> Unit = {
        val past = LocalDateTime.now().let { LocalDateTime(it.date.minus(5, DateTimeUnit.DAY), it.time) }
        val card = UiExpirationDateProductStack(imageUrl = "", expirationDate = past, pritmenn = 999.00f, unit = ProductUnit.ST, state = TaskItemStackState.WRITE_OFF)
        ExpirationDateProductStackCard(card)
        HorizontalDivider()
        val recent = LocalDateTime.now().let { LocalDateTime(it.date.minus(2, DateTimeUnit.DAY), it.time) }
        val card_1 = UiExpirationDateProductStack(imageUrl = "", expirationDate = recent, pritmenn = 999.999f, unit = ProductUnit.KG, state = TaskItemStackState.WRITE_OFF)
        ExpirationDateProductStackCard(card_1)
        HorizontalDivider()
        val card_2 = UiExpirationDateProductStack(imageUrl = "", expirationDate = LocalDateTime.now(), pritmenn = 999.00f, unit = ProductUnit.ST, state = TaskItemStackState.WRITE_OFF)
        ExpirationDateProductStackCard(card_2)
        HorizontalDivider()
        val soon = LocalDateTime.now().let { LocalDateTime(it.date.plus(1, DateTimeUnit.DAY), it.time) }
        val card_3 = UiExpirationDateProductStack(imageUrl = "", expirationDate = soon, pritmenn = 999.999f, unit = ProductUnit.KG, state = TaskItemStackState.MARKDOWN)
        ExpirationDateProductStackCard(card_3)
        HorizontalDivider()
        val card_4 = UiExpirationDateProductStack(imageUrl = "", expirationDate = LocalDateTime.now().let { LocalDateTime(it.date.plus(3, DateTimeUnit.DAY), it.time) }, pritmenn = 999.00f, unit = ProductUnit.ST, state = TaskItemStackState.MARKDOWN)
        ExpirationDateProductStackCard(card_4)
        HorizontalDivider()
        val card_5 = UiExpirationDateProductStack(imageUrl = "", expirationDate = LocalDateTime.now().let { LocalDateTime(it.date.plus(6, DateTimeUnit.DAY), it.time) }, pritmenn = 999.999f, unit = ProductUnit.KG, state = TaskItemStackState.MARKDOWN)
        ExpirationDateProductStackCard(card_5)
        HorizontalDivider()
        val card_6 = UiExpirationDateProductStack(imageUrl = "", expirationDate = LocalDateTime.now().let { LocalDateTime(it.date.plus(6, DateTimeUnit.DAY), it.time) }, pritmenn = 999.00f, unit = ProductUnit.ST, state = TaskItemStackState.NORM)
        ExpirationDateProductStackCard(card_6)
    }
}
