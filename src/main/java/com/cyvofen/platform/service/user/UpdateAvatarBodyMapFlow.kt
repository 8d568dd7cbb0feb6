/*
 * Wraps each upstream request body in a multipart form part and emits it, one part per body, once
 * collected.
 */
package com.cyvofen.platform.service.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class UpdateAvatarBodyMapFlow(
    private val upstream: Flow<RequestBody>
): Flow<MultipartBody.Part> {
    override suspend fun collect(
        collector: FlowCollector<MultipartBody.Part>
    ) {
        upstream.collect {
            // Every part uses field name "image" and the fixed file name "nothing"; only the body
            // varies.
            val part = MultipartBody.Part.createFormData("image", "nothing", it)
            collector.emit(part)
        }
    }
}
