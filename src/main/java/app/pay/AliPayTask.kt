/*
 * Runs an Alipay payment for one order string and wraps the SDK's result in an ApiResponse,
 * turning any exception into an ErrorResponse.
 */
package app.pay

import android.app.Activity
import app.bootstrap.log.Logger
import app.net.call.adapter.ApiResponse
import app.net.call.adapter.ErrorResponse
import app.net.call.adapter.SuccessResponse
import com.alipay.sdk.app.PayTask

class AliPayTask(
    private val manager: PayManager,
    private val activity: Activity,
    private val orderInfo: String
) : () -> ApiResponse<String> {

    override fun invoke(): ApiResponse<String> {
        return try {
            val alipayTask = PayTask(activity)
            Logger.info(manager.tag, "ali %s", orderInfo)

            // 发起请求，调起支付宝支付页面
            val response = alipayTask.pay(orderInfo, true)
                .replace("\\", "\\\\").replace("'", "\\'")

            // Backslashes were doubled before single quotes were escaped, so the added quote
            // escapes are not doubled again: a'b\c becomes a\'b\\c.
            SuccessResponse(response)
        } catch (e: Exception) {
            // Any Exception from the SDK or the escaping becomes an ErrorResponse; the cast only
            // adjusts the generic type.
            ErrorResponse(e) as ApiResponse<String>
        }
    }
}
