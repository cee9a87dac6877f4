/*
 * Checks how failed calls become ErrorEntity values. ErrorParser reads a JSON error body into an
 * SPayErrorDto. The DTO mappers turn that DTO into an ApiError, or into Unknown when no DTO was
 * read. The throwable mapper sorts exceptions by their type.
 */
package spay.sdk.internal

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.ErrorEntity

class ErrorMappingTest {

    private val json = "application/json".toMediaType()

    @Test
    fun errorBodyIsReadAndMappedToApiError() {
        val body = """{"errorCode":"7","description":"Order is expired"}""".toResponseBody(json)
        val dto = ErrorParser.parseError(body)
        assertEquals(SPayErrorDto("7", "Order is expired"), dto)
        assertEquals(ErrorEntity.ApiError("7", "Order is expired"), ErrorResultFactory(StorageModule2()).get().map(dto))
    }

    @Test
    fun emptyBodyGivesNoDtoAndAnUnknownError() {
        val dto = ErrorParser.parseError("".toResponseBody(json))
        assertNull(dto)
        assertEquals(ErrorEntity.Unknown, SPayErrorDtoMapper().map(dto))
    }

    @Test
    fun throwablesMapByKind() {
        val mapper = ErrorThrowableFactory(StorageModule2()).get()
        // A SocketTimeoutException is itself an IOException, so TimeOut here means the mapper
        // tests the narrower type before it falls back to NoInternet.
        assertEquals(ErrorEntity.TimeOut, mapper.map(SocketTimeoutException("slow")))
        assertEquals(ErrorEntity.NoInternet, mapper.map(IOException("offline")))
        assertEquals(ErrorEntity.Unknown, mapper.map(IllegalStateException("bug")))
    }
}
