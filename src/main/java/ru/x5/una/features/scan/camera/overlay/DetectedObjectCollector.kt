/*
 * Buffers detected objects passed to add and, every flowEmitDelay milliseconds, emits one object
 * per distinct data value, then empties the buffer. A shared mutex keeps add and the emit loop
 * from touching the list at once.
 */
package ru.x5.una.features.scan.camera.overlay

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DetectedObjectCollector<T>(
    private val flowEmitDelay: Long = 200L
) {
    private val currentDetectedObjects = arrayListOf<UiDetectedObject<T>>()
    private val mutex = Mutex()

    /**
     * The flow is cold, so each collector runs its own loop and drains the same shared buffer.
     */
    val objectsFlow: Flow<List<UiDetectedObject<T>>> = flow {
        while (true) {
            val resultBarcodes = mutex.withLock {
                // Clearing under the same lock as the read puts each buffered object into at most
                // one batch; an empty buffer emits an empty list.
                processDetectedObjects().also { currentDetectedObjects.clear() }
            }
            emit(resultBarcodes)

            delay(flowEmitDelay)
        }
    }

    suspend fun add(objects: List<UiDetectedObject<T>>) {
        mutex.withLock { currentDetectedObjects.addAll(objects) }
    }

    // Keeps, for each distinct data value, the detected object with the largest rect area.
    private fun processDetectedObjects(): List<UiDetectedObject<T>> {
        val uniqueObjects = currentDetectedObjects.map { it.data }.distinct()

        return uniqueObjects.map { uniqueObject ->
            currentDetectedObjects
                .filter { it.data == uniqueObject }
                .maxBy {
                    (it.rect.right - it.rect.left) * (it.rect.bottom - it.rect.top)
                }
        }
    }
}
