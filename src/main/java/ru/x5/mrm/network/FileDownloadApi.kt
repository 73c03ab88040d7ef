/*
 * Retrofit API that fetches a file from a full URL and streams the body without buffering it.
 */
package ru.x5.mrm.network

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
    @Streaming
    @GET
    suspend fun downloadByUrlSuspend(@Url url: String): Response<ResponseBody>
}
