/*
 * Defines serializable navigation routes under the sealed PlatformRoute type; PriceTagV2 is only
 * the item payload and is not a route itself.
 */
package ru.x5.dalnetra.aura.common.navigation.platform

import kotlinx.serialization.Serializable

@Serializable
sealed interface PlatformRoute {

    /**
     * taskId may be omitted and then defaults to null.
     */
    @Serializable
    class PriceTagsV2(
        val taskId: String? = null,
        val items: List<PriceTagV2>,
    ): PlatformRoute

    @Serializable
    class RootProductPriceTag(
        val plu: String,
        val name: String,
        val photoUrl: String?,
        val layout: RootLayout?,
    ): PlatformRoute

    /**
     * countCopy becomes 1 when it is absent from serialized input.
     */
    @Serializable
    class PriceTagV2(
        val id: String,
        val name: String,
        val plu: String,
        val status: RootVerificationStatus,
        val stock: String?,
        val price: String,
        val photoUrl: String?,
        val productUnit: String?,
        val scanTime: String,
        val isPromo: Boolean,
        val countCopy: Int = 1
    )
}
