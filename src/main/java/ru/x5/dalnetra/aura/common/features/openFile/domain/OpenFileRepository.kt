/*
 * Declares a suspend operation that opens a file described by view parameters.
 */
package ru.x5.dalnetra.aura.common.features.openFile.domain

import model.ViewFileParameters

@Deprecated("")
interface OpenFileRepository {
    suspend fun openFile(viewFileParameters: ViewFileParameters)
}
