/*
 * Models a coded, named layout with a default flag and a list of sizes.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model

data class HmLayout(
    val code: String,
    val name: String,
    val defaultFlag: Boolean,
    val sizes: List<HmLayoutSize>
) {
    /**
     * Each size carries its own default flag, separate from the layout's flag.
     */
    data class HmLayoutSize(
        val code: String,
        val name: String,
        val defaultFlag: Boolean
    )
}
