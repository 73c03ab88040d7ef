/*
 * Supplies a factory that turns platform params into a Koin module registering one
 * AndroidPushManager singleton. The singleton's factory reads AppConfig and the Android context,
 * builds the SDK config and the notification UI config, and wraps the latter in a dispatcher aimed
 * at params.targetActivity. It then hands both to the manager. Because this is a getter, each
 * access yields a fresh lambda, and each invocation builds a new module.
 */
package ru.x5.dalnetra.aura.common.push

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.common.push.R
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType

val pushNotificationsCommonModule: (PlatformPushNotificationsParams) -> Module
    get() = { params ->
        module {
            single<AndroidPushManager> {
                val appConfig: AppConfig = get()
                val context: Context = androidContext()
                // isDebug is true for every build type except RELEASE. It also switches on the
                // third config argument, which the debug inspector flag can enable alone.
                val isDebug = appConfig.buildType != BuildType.RELEASE

                val ucpConfig = UcpSdkConfig(
                    BuildKonfig.ucpSdkApiKey,
                    PushVendorConfig.Gms,
                    isDebug || appConfig.isDebugInspectorEnabled,
                    isDebug,
                    7,
                    1000,
                    300000,
                    2.0f,
                    0.1f,
                    0.4f,
                    10000,
                    300000,
                    0.1f,
                    0.4f,
                    15,
                )

                // Создаем UI-конфигурацию здесь, где доступен контекст.
                val targetActivity = params.targetActivity
                // The channel id is a fixed literal, while the name and description come from
                // string resources.
                val channelConfig = NotificationChannelConfig(
                    id = "aura_ucp_channel",
                    name = context.getString(R.string.channel_name),
                    description = context.getString(R.string.channel_description),
                )
                val notificationConfig = PushNotificationConfig(
                    channel = channelConfig,
                    smallIconResId = R.drawable.ic_push,
                    colorResId = R.color.push_background,
                )

                // Создаем диспатчер, внедряя ему контекст и UI-конфигурацию из DSL модуля.
                val dispatcher = NotificationDispatcherImpl(
                    context = context,
                    targetActivityClass = targetActivity,
                    config = notificationConfig,
                )

                // Through the bind below, requests for PushManager resolve to this same singleton
                // instance.
                AndroidPushManager(
                    context = context,
                    config = ucpConfig,
                    notificationDispatcher = dispatcher,
                )
            } bind PushManager::class
        }
    }
