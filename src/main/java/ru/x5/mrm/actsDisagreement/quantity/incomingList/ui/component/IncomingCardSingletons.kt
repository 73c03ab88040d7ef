/*
 * Provides a composable that stacks five quantity-disagreement cards in a Column. Each card is
 * built from a fixed UIIncomingListItem that differs only in its four boolean flags and its
 * status, and each gets a click handler that does nothing, so the cards side by side show how
 * those inputs change the card.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus

internal object IncomingCardSingletons {
    /**
     * Each composition reads LocalDateTime.now() again, so every card's date and time follow the
     * moment of drawing rather than a fixed value.
     */
    val cardPreview: @Composable () -> Unit = {
        Column {
            // The no-op handler taking two Longs is wrapped in remember, so this call site keeps
            // the same lambda instance across recompositions.
            ActDisagreementQuantityCard(
                item = UIIncomingListItem(
                    0,
                    "1241",
                    "15125",
                    12401024,
                    LocalDateTime.now(),
                    "Рога копыта",
                    true,
                    true,
                    false,
                    true,
                    null,
                ),
                itemClicked = remember { { _: Long, _: Long -> } }
            )

            // Has the same flags as the last card but a null status, so those two differ only in
            // the status passed.
            ActDisagreementQuantityCard(
                item = UIIncomingListItem(
                    0,
                    "1241",
                    "15125",
                    12401024,
                    LocalDateTime.now(),
                    "Рога копыта",
                    false,
                    true,
                    true,
                    false,
                    null,
                ),
                itemClicked = remember { { _: Long, _: Long -> } }
            )

            // Differs from the first card only in the second and third flags, swapped from
            // true,false to false,true.
            ActDisagreementQuantityCard(
                item = UIIncomingListItem(
                    0,
                    "1241",
                    "15125",
                    12401024,
                    LocalDateTime.now(),
                    "Рога копыта",
                    true,
                    false,
                    true,
                    true,
                    null,
                ),
                itemClicked = remember { { _: Long, _: Long -> } }
            )

            // Differs from the second card only in the second flag, here false.
            ActDisagreementQuantityCard(
                item = UIIncomingListItem(
                    0,
                    "1241",
                    "15125",
                    12401024,
                    LocalDateTime.now(),
                    "Рога копыта",
                    false,
                    false,
                    true,
                    false,
                    null,
                ),
                itemClicked = remember { { _: Long, _: Long -> } }
            )

            // The only card with a non-null status, PART.
            ActDisagreementQuantityCard(
                item = UIIncomingListItem(
                    0,
                    "1241",
                    "15125",
                    12401024,
                    LocalDateTime.now(),
                    "Рога копыта",
                    false,
                    true,
                    true,
                    false,
                    ActDisagreementStatus.PART,
                ),
                itemClicked = remember { { _: Long, _: Long -> } }
            )

        }
    }

}
