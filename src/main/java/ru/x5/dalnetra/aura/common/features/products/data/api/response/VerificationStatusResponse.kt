/*
 * Price-tag verification result, serialized by constant name, with NOT_FOUND as a separate
 * outcome.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.Serializable

@Serializable
enum class VerificationStatusResponse {
    PRICE_TAG_CORRECT, PRICE_TAG_INCORRECT, NOT_FOUND
}
