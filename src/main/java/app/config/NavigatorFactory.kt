package app.config

import com.cyvofen.platform.service.webcontainer.nav.Navigator
import j1.a.c.j.a
import j1.a.c.m.c

object NavigatorFactory {
    // definition lambda: receives the scope and its parameters, creates a new Navigator
    val instance: c.(a) -> Navigator = {
        Navigator()
    }
}
