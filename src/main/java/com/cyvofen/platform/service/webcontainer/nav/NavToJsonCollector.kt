/*
 * Turns each (requestCode, resultCode, Intent?) triple into a NavToResult serialized with the
 * navigator's Gson, carrying the Intent extras as a nested JSON string, and emits that downstream.
 */
package com.cyvofen.platform.service.webcontainer.nav

import android.content.Intent
import com.cyvofen.platform.service.webcontainer.contract.NavToResult
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class NavToJsonCollector(
    private val downstream: FlowCollector<String>,
    private val navigator: Navigator
) : FlowCollector<Triple<Int, Int, Intent?>> {
    override suspend fun emit(value: Triple<Int, Int, Intent?>) {
        // Gson is resolved on first use and reused for every later emission.
        val gson = navigator.gsonLazy.value
        val json = value.let { triple ->
            // Intent 的 extras 转为 JSON 字符串, 无 extras 时为 null
            val data: String? = triple.third?.extras?.let { extras ->
                JSONObject().apply {
                    extras.keySet().forEach {
                        // Values that wrap cannot convert become null, and putting null leaves
                        // that key out.
                        put(it, JSONObject.wrap(extras.get(it)))
                    }
                }.toString()
            }

            gson.toJson(NavToResult(
                triple.first,
                triple.second,
                data
            ))
        }

        downstream.emit(json)
    }
}
