/*
 * Suspending Retrofit endpoints for the planogram list and one planogram's details.
 */
package ru.x5.mrm.planogramList.data

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API для планограмм
 */
interface PlanogramListApi {

    /**
     * Получить список планограмм
     */
    @GET("/api/v1/planograms/")
    suspend fun getPlanograms(): List<PlanogramResponse>

    /**
     * The id fills the path segment before the trailing slash.
     */
    @GET("/api/v1/planograms/{id}/")
    suspend fun getPlanogramDetails(@Path("id") id:String): PlanogramDetailsResponse
}
