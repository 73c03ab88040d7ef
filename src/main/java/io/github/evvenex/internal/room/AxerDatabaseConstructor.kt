/*
 * Gives Room a fresh AxerDatabase_Impl each time initialize is called.
 */
package io.github.evvenex.internal.room

import androidx.room.RoomDatabaseConstructor

internal object AxerDatabaseConstructor : RoomDatabaseConstructor<AxerDatabase> {
    override fun initialize(): AxerDatabase = AxerDatabase_Impl()
}
