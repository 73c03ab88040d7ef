/*
 * Registers the calendar data layer in Koin as two singletons. The repository is bound to its
 * domain interface and takes one injected argument, and the API is built on a named HTTP client.
 */
package ru.x5.dalnetra.reporting.data.tsAll.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsAll.calendar.api.CalendarApi
import ru.x5.dalnetra.reporting.data.tsAll.calendar.api.CalendarApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.calendar.repository.CalendarRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.repository.CalendarRepository

val calendarDataModule = module {
    single<CalendarRepository> { CalendarRepositoryImpl(get()) }
    // The qualifier selects one specific HttpClient definition. A plain get<HttpClient>() would
    // not match a client that is registered only under this name.
    single<CalendarApi> { CalendarApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient"))) }
}
