/*
 * Exposes the isAxerServerRunning status flow as is, with no mapping.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.AxerServerStatus
import io.github.evvenex.isAxerServerRunning
import kotlinx.coroutines.flow.Flow

fun getAxerServerStatus(): Flow<AxerServerStatus> = isAxerServerRunning()
