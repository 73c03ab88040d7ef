/*
 * Builds UiWriteOffProduct values from an injectable Random, so a seeded Random repeats the same
 * positions. Every field is drawn on its own, so two positions may share a name, a PLU or even an
 * id.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.components

import kotlin.random.Random
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.model.UiWriteOffProduct

/**
 * Makes positions with random data for the previews of the position screen.
 */
internal class FakePositionGenerator(private val random: Random = Random.Default) {

    private val names = listOf("Bananas", "Milk 3.2%", "Rye bread", "Apples", "Sour cream 20%")

    fun getRandomPosition(): UiWriteOffProduct {
        val unit = ProductUnit.entries[random.nextInt(ProductUnit.entries.size)]
        // Upper bounds are exclusive: ids fall in 1..99_999, PLUs are six digits from 100000 to
        // 999998, quantity is a whole 1..49 and stock a whole 0..499.
        return UiWriteOffProduct(
            positionId = random.nextLong(1, 100_000),
            plu = random.nextInt(100_000, 999_999).toString(),
            name = names[random.nextInt(names.size)],
            unit = unit,
            quantity = random.nextInt(1, 50).toFloat(),
            stock = random.nextInt(0, 500).toFloat(),
        )
    }
}
