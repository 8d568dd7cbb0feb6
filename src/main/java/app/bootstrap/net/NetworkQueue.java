package app.bootstrap.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public abstract class NetworkQueue {
    public static RequestQueue requestQueue;

    /**
     * Synchronized and idempotent, so only the first call creates the queue.
     */
    public static synchronized void initQueue(Context context) {
        if (null != requestQueue) {
            return;
        }
        requestQueue = Volley.newRequestQueue(context, new HurlStack(NetworkQueue::local));
    }

    /**
     * The system property "app.thirdparty" (e.g. http://127.0.0.1:8080) stands in for the sign-in
     * web API hosts graph.qq.com and api.weixin.qq.com; unset, the given hosts stay.
     */
    static String local(String url) {
        String base = System.getProperty("app.thirdparty");
        return base == null ? url : url.replaceFirst("^https://(graph\\.qq\\.com|api\\.weixin\\.qq\\.com)", base);
    }

    public static void addRequest(Request<?> request) {
        // Volley starts at a 10000 ms timeout, allows 2 retries and doubles the timeout with
        // multiplier 1: up to 10 s, 20 s and 40 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1));
        // initQueue must have run first, because requestQueue is null until then.
        requestQueue.add(request);
    }
}
