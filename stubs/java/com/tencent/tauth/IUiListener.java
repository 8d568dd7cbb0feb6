// Stand-in for the QQ connect SDK's com.tencent.tauth.IUiListener (the SDK is not served): the
// listener a login reports to.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
