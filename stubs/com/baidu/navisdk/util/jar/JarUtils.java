/*
 * Stand-in for the navigation SDK's resource access: the SDK's drawables ship in the app here, so
 * its resources are the running application's.
 */
package com.baidu.navisdk.util.jar;

import android.app.Application;
import android.content.res.Resources;

public class JarUtils {

    public static Resources getResources() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getResources();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
