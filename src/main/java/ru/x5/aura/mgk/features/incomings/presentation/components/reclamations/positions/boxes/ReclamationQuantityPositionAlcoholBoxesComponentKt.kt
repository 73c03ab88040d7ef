/*
 * Holds a helper that returns a copy of a position with its boxes reordered; the file name
 * annotation fixes the JVM class name.
 */
@file:JvmName("ReclamationQuantityPositionAlcoholBoxesComponentKt")

package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

/**
 * Сортирует коробки.
 * - Отсканированная коробка — первая
 * - Остальные коробки упорядочены по статусу
 */
internal fun ReclamationPalletPosition.sortBoxes(
    scannedBox: ReclamationPalletBox?,
): ReclamationPalletPosition {
    return copy(boxes = boxes.sortedWith(
        compareBy<ReclamationPalletBox> {
            // Non-scanned boxes get true and the scanned one gets false, which sorts first. With
            // ids [1,2,3] and box 2 scanned, box 2 leads. Ties keep input order.
            !(scannedBox != null && it.id == scannedBox.id)
        }.thenBy { box ->
            box.status
        }
    ))
}
