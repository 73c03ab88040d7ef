/*
 * Domain model of a product found during a marking check, built as a sealed interface with three
 * variants: Simple, Alcohol and Marking. Because the interface is sealed, callers can branch
 * exhaustively with when over the variants. Alcohol and Marking are built from data-layer objects
 * by the mapper objects, which copy plain fields and convert each nested enum or class through its
 * own mapper.
 */
package ru.x5.mrm.checks.markingCheck.domain.model

import java.time.LocalDateTime

sealed interface Product {

    /**
     * Nullable at the interface so Marking can omit it; Simple and Alcohol override it as a
     * non-null String, which narrows the type when a variant is known.
     */
    val plu: String?
    val name: String?

    class Simple(
        override val plu: String,
        override val name: String?,
        val hasAlcoholStamp: Boolean,
        val hasCis: Boolean
    ) : Product

    class Alcohol(
        override val plu: String,
        override val name: String?,
        val status: Status,
        val supplier: String?,
        val supplierNumber: String?,
        val orderNumber: String?,
        val ttnNumber: String?,
        val ttnDate: LocalDateTime?,
        val accountingType: AccountingType?,
        val checkingState: CheckingState,
        val marks: List<Mark>
    ) : Product {

        /**
         * The code is nullable apart from the message, so a status can carry only text, only a
         * code, or both.
         */
        class Status(
            val code: AmcCode?,
            val message: String?
        ) {

            enum class AmcCode {
                IN_INCOMING, AVAILABLE_FOR_SALE, WRITTEN_OFF, IN_SHIPMENT_REQUEST,
                SHIPPED, IN_RECEIPT, SOLD, EXISTING, UNKNOWN
            }
        }

        enum class AccountingType {
            MARK_ACCOUNTING, BATCH_ACCOUNTING, UNKNOWN_ACCOUNTING
        }

        enum class CheckingState {
            DONE, NEED_TO_SCAN_AM, NEED_TO_SCAN_BOX, NEED_TO_INPUT_BOTTLING_DATE, UNKNOWN
        }

        class Mark(
            val series: String,
            val number: String
        )
    }

    class Marking(
        override val plu: String?,
        override val name: String?,
        val message: String,
        val status: MarkStatus,
        val infoList: List<Info>
    ) : Product {

        class Info(
            val name: String,
            val value: String?
        )

        enum class MarkStatus {
            NOT_MARKED, SALE_ALLOWED, SALE_FORBIDDEN, UNKNOWN
        }
    }
}
