/*
 * Buffers detections as they are added and, on each pass of a cold loop, emits one detection per
 * distinct data value, then waits flowEmitDelay milliseconds.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class DetectedObjectCollector<T>(private val flowEmitDelay: Long = 200) {
    private val currentDetectedObjects = arrayListOf<UiDetectedObject<T>>()

    fun add(objects: List<UiDetectedObject<T>>) {
        with(currentDetectedObjects) {
            addAll(objects)
        }
    }

    // For each distinct data value keeps the detection with the largest area
    private fun processDetectedObjects() =
        currentDetectedObjects
            .map { it.data }
            .distinct()
            .map {
                // When areas tie, maxBy keeps the first match.
                currentDetectedObjects
                    .filter { elem -> elem.data == it }
                    .maxBy { elem -> elem.rect.width * elem.rect.height }
            }

    val objectsFlow = flow {
        while (true) {
            val collectedDetectedObjects = processDetectedObjects()
            // Clearing the buffer right after taking the snapshot limits each emission to
            // detections added since the previous pass. An empty buffer emits an empty list.
            currentDetectedObjects.clear()
            emit(
                collectedDetectedObjects
            )
            delay(flowEmitDelay)
        }
    }
}
