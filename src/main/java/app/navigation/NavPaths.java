/*
 * Lists the host-plus-path strings that BczClassUrlRewriter accepts; any other rebuilt path is
 * rejected.
 */
package app.navigation;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class NavPaths {
    public static final ArrayList<String> allowedPaths = CollectionsKt.arrayListOf(new String[]{
            "/user/login/request" ,
            "/user/role/grade"
    });
}
