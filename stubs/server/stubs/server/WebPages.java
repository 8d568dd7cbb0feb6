// The stand-in's web pages (stand-in only): small pages at the paths the app's web hosts give
// (DomainServiceImpl's course, learning, feedback and privacy pages) and a bridge page whose buttons
// call the app's JS bridge (window.bcz_system, bcz_alipay, bcz_weixinpay) and show what comes back.
package stubs.server;

import java.util.Map;

final class WebPages {
    private WebPages() {
    }

    private static final String BRIDGE_BODY = """
            <p id="log"></p>
            <script>
            function log(s) { document.getElementById('log').innerText += s + '\\n'; }
            bcz_system.onDialogClick = function (which) { log('dialog: ' + which); };
            bcz_system.onNavigatorResult = function (json) { log('navigator: ' + json); };
            bcz_alipay.onPayResult = function (r) { log('alipay: ' + r); };
            bcz_weixinpay.onPayResult = function (r) { log('weixinpay: ' + r); };
            </script>
            <button onclick="bcz_system.setTitle(JSON.stringify({title: 'Bridge'}))">title</button>
            <button onclick="bcz_system.showDialog(JSON.stringify({title: 'Hi', content: 'Go on?', positive: 'Yes', negative: 'No'}))">dialog</button>
            <button onclick="bcz_system.copyToClipboard('copied from the page')">copy</button>
            <button onclick="bcz_alipay.pay('app_id=stub&amp;biz_content={}')">alipay</button>
            <button onclick="bcz_weixinpay.pay(JSON.stringify({partnerid: 'p', prepayid: 'wx1', package: 'Sign=WXPay', noncestr: 'n', timestamp: '1', sign: 's'}))">weixinpay</button>
            <button onclick="bcz_system.navigatorTo(JSON.stringify({url: 'bczclass://user/role/grade?grade=3&role=1', isReplace: false, requestCode: 12001}))">grade</button>
            <button onclick="confirm('Sure?') ? log('confirm: yes') : log('confirm: no')">confirm</button>
            <button onclick="bcz_system.back()">back</button>
            <button onclick="bcz_system.exit()">exit</button>
            """;

    /** path (as the route table keys it) to page. */
    static final Map<String, String> PAGES = Map.of(
            "app", page("Courses", "<p>The course list.</p>"),
            "app/study", page("Learning", "<p>What you are learning.</p>"),
            "pages/feedback", page("Feedback", "<p>Tell us what you think.</p>"),
            "privacy/course/agreement.html", page("User agreement", "<p>The user agreement.</p>"),
            "privacy/course/privacy.html", page("Privacy policy", "<p>The privacy policy.</p>"),
            "privacy/course/children-privacy.html", page("Children's privacy policy", "<p>The children's privacy policy.</p>"),
            "stub/web/bridge.html", page("Bridge", BRIDGE_BODY));

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }
}
