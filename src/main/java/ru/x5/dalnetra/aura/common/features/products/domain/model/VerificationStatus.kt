/*
 * Three outcomes of checking a price tag, with no numeric id attached.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.model

@Deprecated("")
enum class VerificationStatus {
    PRICE_TAG_CORRECT,
    PRICE_TAG_INCORRECT,
    NOT_FOUND,
}
