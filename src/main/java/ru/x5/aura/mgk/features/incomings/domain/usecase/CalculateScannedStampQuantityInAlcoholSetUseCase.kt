package ru.x5.aura.mgk.features.incomings.domain.usecase

internal class CalculateScannedStampQuantityInAlcoholSetUseCase {

    /**
     * Высчитать количество сканированных марок в неполном алко сете
     *
     * @param stampQuantity количество сканированных марок
     * @param alcoholSetSize размерность алко сета для позиции
     */
    operator fun invoke(
        stampQuantity: Int,
        alcoholSetSize: Int
    ): Int {
        // The remainder is the partial set: 14 stamps with set size 6 leave 2. A size of 1 or less
        // returns stampQuantity, so it never divides by zero.
        return if (alcoholSetSize > 1) stampQuantity % alcoholSetSize else stampQuantity
    }
}
