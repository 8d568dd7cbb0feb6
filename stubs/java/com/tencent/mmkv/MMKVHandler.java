/* Stand-in for Tencent MMKV's handler type (see MMKV.java): the app hands one over and the stand-in needs none of its callbacks. */
package com.tencent.mmkv;

public interface MMKVHandler {
}
