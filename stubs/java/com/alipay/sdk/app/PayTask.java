// Stand-in for the AliPay SDK's PayTask (com.alipay.sdk.app): pay() would open the AliPay app or its
// web cashier on the payment provider's servers. Here no payment is made: pay() answers as the user
// cancelling ("6001") unless a test has chosen another answer with setResult.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String CANCELLED = "resultStatus={6001};memo={操作已经取消。};result={}";

    private static volatile String result = CANCELLED;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The answer that pay() gives from now on (tests only). */
    public static void setResult(String answer) {
        result = answer;
    }

    public synchronized String pay(String orderInfo, boolean showPayLoading) {
        return result;
    }
}
