package ru.x5.dalnetra.aura.common.features

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle

/** Screen telemetry that records nothing; screens only start and end their traces in these tests. */
internal object NoTelemetry : ScreenLifecycleTelemetryTraceRecorder {
    override fun start(screenName: String) = Unit
    override fun end() = Unit
    override fun subTrace(name: String, attributes: Map<String, String>): TraceHandle = error("no sub-traces in tests")
    override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T): T =
        error("no sub-traces in tests")
    override fun currentTraceHandle(): TraceHandle? = null
}

/** The signed-in user as the user-info storage holds it. */
internal class StoredUser(private val user: UserInfo?) : UserInfoStorage {
    override suspend fun save(userInfo: UserInfo) = Unit
    override suspend fun get(): UserInfo? = user
    override suspend fun clear() = Unit
}

internal fun user(departments: List<Int> = emptyList(), permissions: List<String> = emptyList()) = UserInfo(
    id = 7, username = "ivanov", employeeNumber = "100", primaryPersonNumber = "200",
    firstName = "Ivan", lastName = "Ivanov", middleName = null, role = null, position = null, photo = null,
    permissions = permissions, departments = departments, orangeReferralUrl = null, commercialNetwork = "TS5",
)

/**
 * Runs the main looper ([step]) until [done] holds; work moved to other dispatchers gets real time to finish.
 * Fails when [done] still does not hold after a minute.
 */
internal fun idleUntil(step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        step()
        if (done()) return
        check(System.currentTimeMillis() < end) { "waited a minute for a state that never came" }
        Thread.sleep(10)
    }
}
