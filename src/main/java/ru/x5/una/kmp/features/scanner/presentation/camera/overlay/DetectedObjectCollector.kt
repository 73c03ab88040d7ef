/*
 * Buffers objects passed to add and, while objectsFlow is collected, emits every flowEmitDelay
 * milliseconds (200 by default) one object per distinct data value, then empties the buffer.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.overlay

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DetectedObjectCollector<T>(
    private val flowEmitDelay: Long = 200L
) {
    private val currentDetectedObjects = ArrayList<UiDetectedObject<T>>()

    val objectsFlow: Flow<List<UiDetectedObject<T>>> = flow {
        while (true) {
            val resultBarcodes = processDetectedObjects()
            // Clearing before emit means each emission covers only objects added since the
            // previous one; an empty buffer yields an empty list.
            currentDetectedObjects.clear()
            emit(resultBarcodes)
            delay(flowEmitDelay)
        }
    }

    fun add(objects: List<UiDetectedObject<T>>) {
        currentDetectedObjects.addAll(objects)
    }

    // Keeps one object per distinct data value: the one with the largest rect area
    private fun processDetectedObjects(): List<UiDetectedObject<T>> =
        currentDetectedObjects.map { it.data }.distinct().map { distinctDetectedObjectData ->
            currentDetectedObjects.filter { it.data == distinctDetectedObjectData }.maxBy {
                it.rect.width * it.rect.height
            }
        }
}
