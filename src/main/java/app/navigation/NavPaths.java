package app.navigation;

import f1.g.j;

import java.util.ArrayList;

public abstract class NavPaths {
    /**
     * Each entry must start with "/" and match "/" + host + path of a bczclass URL exactly.
     */
    public static final ArrayList<String> allowedPaths = j.d(new String[]{
            "/user/login/request" ,
            "/user/role/grade"
    });
}
