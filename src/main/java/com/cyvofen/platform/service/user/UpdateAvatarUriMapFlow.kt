/*
 * Turns each Uri from the upstream flow into a request body backed by the file it names. It emits
 * one body per Uri, in upstream order.
 */
package com.cyvofen.platform.service.user

import android.net.Uri
import androidx.core.net.toFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class UpdateAvatarUriMapFlow(
    private val upstream: Flow<Uri>
): Flow<RequestBody> {

    override suspend fun collect(
        collector: FlowCollector<RequestBody>
    ) {
        upstream.collect {
            // toFile accepts only file: Uris and otherwise throws IllegalArgumentException, which
            // ends the collection.
            val file = it.toFile()
            // The body reads the file only when it is written out, not now.
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            collector.emit(requestBody)
        }
    }
}
