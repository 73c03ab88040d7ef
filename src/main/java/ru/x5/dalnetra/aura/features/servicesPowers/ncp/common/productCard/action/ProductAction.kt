package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

sealed interface ProductAction {

    val enabled: Boolean

    data class AddToCart(override val enabled: Boolean) : ProductAction

    data class AmountCounter(
        val amount: Double,
        val unitName: String?,
        val onOperation: (Operation) -> Unit,
        override val enabled: Boolean,
    ) : ProductAction {

        enum class Operation {
            INCREMENT, DECREMENT;

            /**
             * Rounds to two decimals with half-even ties: 0.125 becomes 12.5, rint gives 12, so
             * the result is 0.12.
             */
            private fun round(amount: Double): Double = Math.rint(amount * 100) / 100

            operator fun invoke(value: Int, amount: Int): Int = when (this) {
                INCREMENT -> value + amount
                DECREMENT -> value - amount
            }

            /**
             * Rounding drops binary drift, so 0.1 + 0.2 returns 0.3, not 0.30000000000000004.
             */
            operator fun invoke(value: Double, amount: Double): Double {
                val result = when (this) {
                    INCREMENT -> value + amount
                    DECREMENT -> value - amount
                }

                return round(result)
            }
        }
    }
}
