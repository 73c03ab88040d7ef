/*
 * Loads the widget reply from ServiceSpeedApi and reduces it to one domain ServiceSpeed through
 * ServiceSpeedMapper.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget

import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.ServiceSpeed
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.ServiceSpeedRepository

class ServiceSpeedRepositoryImpl(
    private val serviceSpeedApi: ServiceSpeedApi
) : ServiceSpeedRepository {

    override suspend fun serviceSpeed(): ServiceSpeed {
        // An empty reply still yields a ServiceSpeed, with null periodDate and scanSpeed.
        return ServiceSpeedMapper(serviceSpeedApi.getServiceSpeed())
    }
}
