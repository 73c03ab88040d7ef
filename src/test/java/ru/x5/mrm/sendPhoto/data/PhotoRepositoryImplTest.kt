/*
 * One test builds PhotoRepositoryImpl with a recording API and a store provider with a fixed SAP
 * code. It writes two small photo files into the cache directory, sends them, and checks the
 * single request the API received. The recording API answers with a fixed message, and the test
 * expects the repository to return that message.
 */
package ru.x5.mrm.sendPhoto.data

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.domain.photo.SendPhotosRequest
import ru.x5.mrm.domain.photo.SendPhotosResponse
import ru.x5.mrm.sendPhoto.data.model.SuppliesExtraDataRequest

/** Sending photos: the files go out as one request, in order, with the store's code. */
@RunWith(RobolectricTestRunner::class)
class PhotoRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Keeps only the last request; it stays null if sendPhotos is never called, so the !! below
     * fails.
     */
    private class RecordingApi : SendPhotoApi {
        var request: SendPhotosRequest<SuppliesExtraDataRequest>? = null
        override suspend fun sendPhotos(request: SendPhotosRequest<SuppliesExtraDataRequest>): SendPhotosResponse {
            this.request = request
            return SendPhotosResponse(state = "ok", message = "Фото отправлены")
        }
    }

    /**
     * Returns the given SAP code; every setter is ignored.
     */
    private class Store(private val sapCode: String?) : StoreProvider {
        override fun setId(id: Long?) = Unit
        override fun getId(): Long? = 1
        override fun setSapCode(sapId: String?) = Unit
        override fun getSapCode(): String? = sapCode
        override fun setStoreName(name: String?) = Unit
        override fun getStoreName(): String? = "Магазин"
        override fun clear() = Unit
    }

    /**
     * Writes the bytes into the cache directory, replacing any file with the same name.
     */
    private fun photoFile(name: String, bytes: ByteArray) =
        File(context.cacheDir, name).apply { writeBytes(bytes) }

    @Test
    fun `sends each file as base64 data in its order with the store code`() = runBlocking {
        val api = RecordingApi()
        val first = photoFile("first.jpg", byteArrayOf(1, 2, 3))
        val second = photoFile("second.png", byteArrayOf(4, 5))

        // The paths go in order: first, then second.
        val message = PhotoRepositoryImpl(api, context, Store("S123")).sendPhotos("supplies", listOf(first.path, second.path))

        val request = api.request!!
        assertEquals("Фото отправлены", message)
        assertEquals("supplies", request.type)
        assertEquals("S123", request.storeSapId)
        // The same SAP code is also expected as dcName in the extra data.
        assertEquals("S123", request.extraData?.dcName)
        // Sequence numbers start at 0 and follow the order of the paths.
        assertEquals(listOf(0, 1), request.photo.map { it.sequence })
        // NO_WRAP keeps the Base64 on one line; the .jpg file is expected with an image/jpeg data
        // prefix.
        val expected = Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP)
        assertEquals("data:image/jpeg;base64,$expected", request.photo[0].data)
    }
}
